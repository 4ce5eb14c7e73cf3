/*
 * Shows a four-page onboarding pager of full-screen images, then hands off to MainActivity.
 * WelcomeActivity builds one WelcomeFragment per Item, gives them to a fragment pager adapter, and
 * on each page change tells the selected fragment whether it is the fourth page. Each fragment
 * gets its Item from its arguments bundle and loads its image once the view is about to draw. Only
 * the fragment whose Item has last set watches for an upward drag. The skip button and that drag
 * both start MainActivity and finish this screen, while back presses are ignored.
 */
package tech.dg.telravik.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.braneria.SystemBarConfig
import com.braneria.adapter.BaseFragmentPagerAdapter
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.imageloader.glide.GlideApp
import com.braneria.topnavbar.TopBar
import java.io.Serializable
import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityWelcomeBinding
import tech.dg.telravik.ui.main.MainActivity

class WelcomeActivity: BaseViewBindingActivity<ActivityWelcomeBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        }
    }

    /**
     * Holds a drawable resource id in one, which the fragment loads with Glide, and last marks the
     * page that reacts to a swipe up; it is Serializable so it can travel in the fragment
     * arguments Bundle.
     */
    data class Item(var one:Int,var last:Boolean = false) : Serializable

    override val bindingInflater: (LayoutInflater) -> ActivityWelcomeBinding
        get() = ActivityWelcomeBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppStarter(application).onCreate()
        // Four pages are built in order and only the fourth passes last = true, which matches
        // index 3 checked in onPageSelected.
        val adapter = BaseFragmentPagerAdapter<WelcomeFragment>(supportFragmentManager)
        val list: ArrayList<WelcomeFragment> = arrayListOf()
        list.add(WelcomeFragment.start(Item(R.drawable.ic_welcome_new_1)))
        list.add(WelcomeFragment.start(Item(R.drawable.ic_welcome_new_2)))
        list.add(WelcomeFragment.start(Item(R.drawable.ic_welcome_new_3)))
        list.add(WelcomeFragment.start(Item(R.drawable.ic_welcome_new_4, true)))
        binding.cpWelcome.adapter = adapter
        adapter.data = list

        binding.cpWelcome.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Index 3 is the fourth page, so only that fragment is asked to show its jump button
            // and every other selected page is asked to hide it.
            override fun onPageSelected(position: Int) {
                val item = adapter.getItem(position)
                item.setJumpButtonVisibility(position == 3)
            }
        })

        // MainActivity is started before finish, and overridePendingTransition right after finish
        // sets a fade in and fade out for this switch instead of the default animation.
        binding.btnSkip.setOnClickListener{
            startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
        }


    }

    override fun getTopBar(): TopBar
        = TopBar.NO_ACTION_BAR

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig.Builder()
            .setStatusBarImmersed(true)
            .setNavigationBarStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .setStatusBarFontStyle(SystemBarConfig.SystemBarFontStyle.DARK).build()
    }

    /**
     * Left empty so back does nothing, keeping the user here until skip or the swipe on the last
     * page.
     */
    override fun onBackPressed() {
    }




    class WelcomeFragment: Fragment() {

        lateinit var item: Item
        private var tvJump: TextView? = null
        private var mInitialMotionX = 0f
        private var mInitialMotionY = 0f
        private var mLastMotionX = 0f
        private var mLastMotionY = 0f

        companion object {
            private const val KEY_ITEM = "WelcomeFragment.item"
            /**
             * The Item goes into the arguments Bundle rather than a field so the system can
             * restore it when it recreates the fragment; onAttach reads it back.
             */
            fun start(item: Item): WelcomeFragment {
                val fragment = WelcomeFragment()
                val bundle = Bundle()
                bundle.putSerializable(KEY_ITEM, item)
                fragment.arguments = bundle
                return fragment
            }
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // onAttach runs before onViewCreated, so item is set by the time the image load and
            // the last check use it; a fragment made without start would throw here.
            item = arguments!!.getSerializable(KEY_ITEM) as Item
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.welcome_fragment, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val ivWelcome = view.findViewById<ImageView>(R.id.iv_one)
            // The load waits for the first pre-draw, when the view has been laid out. The listener
            // then removes itself so the load happens once, and returning false skips that single
            // frame.
            ivWelcome.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    GlideApp.with(ivWelcome).load(item.one).into(ivWelcome)
                    ivWelcome.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })

            if (item.last){
                ivWelcome.setOnTouchListener { v, event ->
                    when (event!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Remember where we started
                            mInitialMotionX = event.x
                            mLastMotionX = mInitialMotionX
                            mInitialMotionY = event.y
                            mLastMotionY = mInitialMotionY
                            // Returning true claims the gesture so the view keeps receiving the
                            // later MOVE events.
                            return@setOnTouchListener true
                        }
                        MotionEvent.ACTION_UP -> {

                        }
                        MotionEvent.ACTION_MOVE -> {
                            // mLastMotionY is only set on DOWN, so this is the distance from where
                            // the touch started. For example, a touch down at y=500 and a move to
                            // y=480 gives -20, an upward drag, which opens the main screen.
                            val yDiff = event.y - mLastMotionY
                            AppLogger.d("onTouch",yDiff)
                            // Swiping up on the last page opens the main screen
                            if (yDiff < 0 && context is Activity && !(context as Activity).isFinishing) {
                                // The isFinishing check stops later MOVE events of the same drag
                                // from launching MainActivity again once finish has been called.
                                startActivity(Intent(context, MainActivity::class.java))
                                (context as Activity).finish()
                            }
                            return@setOnTouchListener false
                        }
                        MotionEvent.ACTION_CANCEL -> {//滑动滑动到其它域

                        }
                    }

                    return@setOnTouchListener false
                }
            }
        }

        /**
         * Does nothing while tvJump is null; otherwise it uses GONE rather than INVISIBLE so the
         * hidden button takes no layout space.
         */
        fun setJumpButtonVisibility(visible: Boolean) {
            if (tvJump != null)
                tvJump!!.visibility = (if (visible) View.VISIBLE else View.GONE)
        }
    }
}
