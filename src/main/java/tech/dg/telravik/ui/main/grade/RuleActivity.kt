/*
 * Opens a full-screen page that lists the stages passed in from AchievementFragment, with each
 * stage's name, description and active image. start puts the list into the intent as a
 * Serializable extra, and onCreate reads it back and hands it to the adapter. A LinearSnapHelper
 * makes scrolling settle on a single item, and the close button goes back.
 */
package tech.dg.telravik.ui.main.grade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import com.telravik.server.data.rx.account.Stage
import com.braneria.SystemBarConfig
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.imageloader.glide.GlideApp
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityRuleBinding

class RuleActivity : BaseViewBindingActivity<ActivityRuleBinding>() {
    private var stages:ArrayList<Stage>?=null

    companion object{
        private const val KEY_RULE="key.RuleActivity"
        fun start(activity: Activity, stages:ArrayList<Stage>?){
            val intent=Intent(activity,RuleActivity::class.java)
            // An ArrayList resolves to the Serializable overload of putExtra, so every Stage in it
            // must be serializable. A null list is stored as a null extra.
            intent.putExtra(KEY_RULE,stages)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and a null list both leave stages null, and that null is passed on to
        // setItems.
        stages=intent?.extras?.getSerializable(KEY_RULE) as ArrayList<Stage>?
        binding.flClose.setOnClickListener {
            onBackPressed()
        }
        val adapter= InternalAdapter()
        binding.rvRule.adapter=adapter
        // After a fling, the item nearest the center of the list is scrolled into alignment.
        LinearSnapHelper().attachToRecyclerView(binding.rvRule)
        adapter.setItems(stages)
    }


    class InternalAdapter:AbsListAdapter<Stage>(){
        override fun getLayoutRes(): Int
            = R.layout.item_rule

        override fun onBindView(holder: LazyRecyclerViewHolder, t: Stage, position: Int) {
            val icon=holder.findViewById(R.id.iv_rule_icon) as ImageView
            val name=holder.findViewById(R.id.tv_rule_name) as TextView
            val line:View=holder.findViewById(R.id.view_line)
            val desc=holder.findViewById(R.id.tv_rule_desc) as TextView
            // This screen always shows image_on, whatever isOn holds, unlike the achievement list.
            GlideApp.with(icon).load(t.image_on).into(icon)
            name.text=t.name
            desc.text=t.desc
        }
    }

    override fun getTopBar(): TopBar
        = TopBar.NO_ACTION_BAR

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(true, SystemBarConfig.SystemBarFontStyle.DARK)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityRuleBinding
        get() = ActivityRuleBinding::inflate
}
