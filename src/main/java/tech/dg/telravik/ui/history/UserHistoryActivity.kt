/*
 * Hosts a two-page pager, with a history fragment on page 0 and a collect fragment on page 1, plus
 * a bottom bar for selecting and deleting entries in edit mode. The title bar's right button
 * switches modes. hideBottom gives it a handler that calls showBottom and puts both fragments in
 * mode 1, and showBottom gives it a handler that calls hideBottom and sets mode 0, so each call
 * sets up the button's next press. Select-all and delete go through the Listener interface to
 * whichever fragment the pager is showing, found by its pager tag. Changing pages leaves edit mode
 * and calls firstLoad on the newly shown fragment.
 */
package tech.dg.telravik.ui.history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braneria.base.BaseViewBindingActivity
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityUserHistoryBinding
import tech.dg.telravik.ui.history.collect.UserCollectFragment
import tech.dg.telravik.ui.history.history.UserHistoryFragment

class UserHistoryActivity : BaseViewBindingActivity<ActivityUserHistoryBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityUserHistoryBinding get() = ActivityUserHistoryBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val ivLeft = findViewById<View>(R.id.ivLeft)
        ivLeft.setOnClickListener { finish() }
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val btnRight = findViewById<TextView>(R.id.btnRight)
        tvTitle.text = "历史与收藏"
        ivLeft.setOnClickListener { finish() }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        btnRight.visibility = View.VISIBLE
        // Sets the starting state: the bar is hidden and the right button gets its label and its
        // first click handler for entering edit mode.
        hideBottom()

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state and the other page stops at started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2

            override fun getPageTitle(position: Int): CharSequence? {
                return if (position == 0){
                    "观看历史"
                }
                else{
                    "我的收藏"
                }
            }

            // The adapter calls this only when the fragment manager has no fragment under the
            // page's tag, and each call stores the new instance so the activity can call it
            // directly.
            override fun getItem(position: Int): Fragment {
                return if (position == 0){
                    historyFragment = UserHistoryFragment()
                    historyFragment
                }
                else{
                    collectFragment = UserCollectFragment()
                    collectFragment
                }
            }

        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Changing pages leaves edit mode for both fragments, and the page now shown reloads
            // its first page of data.
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    historyFragment.commonLoadMoreHelp.firstLoad()
                }
                else{
                    collectFragment.commonLoadMoreHelp.firstLoad()
                }
                hideBottom()
                historyFragment.changeMode(0)
                collectFragment.changeMode(0)
            }
        })
        binding.viewPager.setPagingEnabled(false)
        // Both pages stay created, so getItem (or the restore lookup below) has assigned both
        // lateinit fragment fields before page changes or edit-mode clicks touch both of them.
        binding.viewPager.offscreenPageLimit = 2
        (supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? UserHistoryFragment)?.let { historyFragment = it }
        (supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1") as? UserCollectFragment)?.let { collectFragment = it }

        // The button's label serves as the state, and its text decides whether this press selects
        // all or clears. hideBottom and the cancel handler both reset it to the select-all text.
        binding.btnAllSelect.setOnClickListener {
            if (binding.btnAllSelect.text == "全选"){
                binding.btnAllSelect.text = "取消全选"
                (currentFragment as Listener).allSelect()
            }
            else{
                binding.btnAllSelect.text = "全选"
                (currentFragment as Listener).cancelAllSelect()
            }
        }

        binding.btnDelete.setOnClickListener {
            (currentFragment as Listener).submitDelete()
        }
    }

    /**
     * A count of zero or less gives the plain label and makes the button unclickable. A count of
     * 3, for example, shows the label followed by "（3）".
     */
    fun showDeleteCount(count:Int){
        if (count > 0){
            binding.btnDelete.text = "删除（$count）"
            binding.btnDelete.isClickable = true
            binding.btnDelete.setTextColor(Color.parseColor("#FF4C58"))
        }else{
            binding.btnDelete.text = "删除"
            binding.btnDelete.isClickable = false
            binding.btnDelete.setTextColor(Color.parseColor("#FFFF8F96"))
        }
    }

    // FragmentPagerAdapter tags its pages as "android:switcher:<viewId>:<position>"
    private val currentFragment : Listener?
    get() {
        // If currentItem is 1, the tag is "android:switcher:<viewPager id>:1", which is the
        // collect page. If no fragment is registered under the tag, the result is null.
        return supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:${binding.viewPager.currentItem}") as Listener?
    }

    private fun showBottom(){
        binding.llBottom.visibility = View.VISIBLE
        binding.lineBottom.visibility = View.VISIBLE

        val btnRight = findViewById<TextView>(R.id.btnRight)
        btnRight.text = "取消"
        // Cancelling resets the bar, the select-all label and both fragments to mode 0.
        btnRight.setOnClickListener {
            hideBottom()
            binding.btnAllSelect.text = "全选"
            historyFragment.changeMode(0)
            collectFragment.changeMode(0)
        }
    }

    lateinit var historyFragment: UserHistoryFragment
    lateinit var collectFragment: UserCollectFragment

    fun hideBottom(){
        binding.llBottom.visibility = View.GONE
        binding.lineBottom.visibility = View.GONE

        val btnRight = findViewById<TextView>(R.id.btnRight)
        btnRight.text = "编辑"
        binding.btnAllSelect.text = "全选"
        // Entering edit mode first clears any leftover selection on the current page, then
        // switches both fragments to mode 1.
        btnRight.setOnClickListener {
            showBottom()
            (currentFragment as Listener).cancelAllSelect()
            historyFragment.changeMode(1)
            collectFragment.changeMode(1)
        }
    }

    /**
     * The pager's fragments are cast to this contract. The activity passes mode 1 when entering
     * edit mode and mode 0 when leaving it.
     */
    interface Listener{
        fun submitDelete()

        fun allSelect()

        fun cancelAllSelect()

        fun changeMode(mode:Int)
    }
}
