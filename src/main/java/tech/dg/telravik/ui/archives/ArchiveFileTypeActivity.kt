/*
 * Shows one table fragment built from a train item and its parent item, inside a pager that cannot
 * be swiped. start packs both items as extras. onCreate reads them from the intent on a first
 * launch, or from the saved bundle after recreation. onSaveInstanceState writes them back under
 * the same two keys, so those keys must match in all three places. Selector bar taps move the
 * pager, and the top bar title comes from the item's names.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.telravik.server.data.rx.account.TrainItem
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.databinding.ActivityArchiveFileTypeBinding
import tech.dg.telravik.widget.SelectorBar

class ArchiveFileTypeActivity : BaseViewBindingActivity<ActivityArchiveFileTypeBinding>() {

    companion object {
        /**
         * Both items are needed, because onCreate unwraps the extras and both items with !!;
         * launching this screen any other way than through start throws there.
         */
        fun start(activity: Activity, trainItem: TrainItem, parentTrainItem: TrainItem) {
            val intent = Intent(activity, ArchiveFileTypeActivity::class.java)
            intent.putExtra("ArchivePhotosActivity.train.item", trainItem)
            intent.putExtra("ArchivePhotosActivity.train.category.id", parentTrainItem)
            activity.startActivity(intent)
        }
    }

    private var trainItem: TrainItem? = null
    private var parentTrainItem: TrainItem? = null

    override val bindingInflater: (LayoutInflater) -> ActivityArchiveFileTypeBinding get() {
        return ActivityArchiveFileTypeBinding::inflate
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ArchivePhotosActivity.train.item", trainItem)
        outState.putSerializable("ArchivePhotosActivity.train.category.id", parentTrainItem)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(savedInstanceState == null){
            trainItem = intent.extras!!.getSerializable("ArchivePhotosActivity.train.item") as TrainItem?
            parentTrainItem = intent.extras!!.getSerializable("ArchivePhotosActivity.train.category.id") as TrainItem?
        }else{
            trainItem = savedInstanceState!!.getSerializable("ArchivePhotosActivity.train.item") as TrainItem?
            parentTrainItem = savedInstanceState.getSerializable("ArchivePhotosActivity.train.category.id") as TrainItem?
        }

        // The pager holds a single fragment, built from this item and its parent.
        val adapter = BaseFragmentPagerAdapter<TableFragment>(supportFragmentManager)
        adapter.data = arrayListOf(
            TableFragment.getByPerson(trainItem!!, parentTrainItem!!),
        )
        // With swiping off, only the selector bar listener below can change the page.
        binding.vpTable.setPagingEnabled(false)
        binding.vpTable.setAdapter(adapter)

        binding.selectorBar.setOnSelectedListener(object : SelectorBar.OnSelectedListener{
            override fun onSelected(position: Int) {
                binding.vpTable.setCurrentItem(position)
            }
        })
    }

    override fun getTopBar(): TopBar {
        // TextUtils.isEmpty treats null and empty text alike, so realName is used only when it has
        // text; for example, realName null and name "Li" gives "Li", and both null gives an empty
        // name inside the parentheses.
        val name = if (TextUtils.isEmpty(trainItem?.realName)) "${trainItem?.name ?: ""}" else "${trainItem?.realName ?: ""}"
        return leftBackTopBarBuilder("选择个人签名表类型($name)").build(this)
    }

}
