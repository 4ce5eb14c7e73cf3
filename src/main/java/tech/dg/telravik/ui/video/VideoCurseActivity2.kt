/*
 * Shows a list of course videos for one filter category, with a filter overlay that chooses the
 * category. onCreate installs a customized category adapter on the list and opens the overlay at
 * once, and the top bar's right item reopens it. Choosing a filter calls loadData, which fetches
 * every video of that category in one request and replaces the adapter's items. The list stays
 * empty until the first choice.
 */
package tech.dg.telravik.ui.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityVideoCurse2Binding
import tech.dg.telravik.ui.safe.InnerVideoAdapter2
import tech.dg.telravik.ui.safe.InnerVideoCategoryAdapter
import tech.dg.telravik.ui.safe.SafeVideoCategoryItem
import tech.dg.telravik.ui.safe.SafeVideoItem
import tech.dg.telravik.widget.PinterestFilterTextViewGroup

class VideoCurseActivity2 : BaseViewBindingActivity<ActivityVideoCurse2Binding>() {
    companion object {
        fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, VideoCurseActivity2::class.java))
        }
    }


    override val bindingInflater: (LayoutInflater) -> ActivityVideoCurse2Binding get() {
        return ActivityVideoCurse2Binding::inflate
    }

    /**
     * Assigned in onCreate before showMenu runs, so it is initialized by the time any filter
     * choice reaches loadData.
     */
    private lateinit var innerVideoCategoryAdapter: InnerVideoCategoryAdapter
    /**
     * One helper instance serves both the overlay opened in onCreate and each reopening from the
     * top bar.
     */
    private val filterCoverHelper = FilterCourseCoverHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        innerVideoCategoryAdapter = object : InnerVideoCategoryAdapter() {
            override fun onViewCreated(parent: ViewGroup?, holder: LazyRecyclerViewHolder) {
                super.onViewCreated(parent, holder)
                val titleView = holder.findViewById<TextView>(R.id.tv_title)!!
                // Clears all four compound drawables on each category title when its view is
                // created.
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }

            override fun innerAdapter(): InnerVideoAdapter2 {
                // Each call makes a new InnerVideoAdapter2 whose only change is hiding the check
                // box on every bound video row.
                return object : InnerVideoAdapter2() {
                    override fun onBindView(
                        holder: LazyRecyclerViewHolder,
                        item: SafeVideoItem,
                        position: Int
                    ) {
                        super.onBindView(holder, item, position)
                        val checkBox = holder.get(R.id.iv_check_box) as ImageView
                        checkBox.visibility = View.GONE
                    }
                }
            }

        }
        binding.rvData.adapter = innerVideoCategoryAdapter
        showMenu()
    }

    override fun getTopBar(): TopBar {
        // The right item only reopens the filter overlay; a choice made there reloads the list
        // through the listener in showMenu.
        return titleBuilder("课程大纲").right(
            TopBarItem.Builder()
                .textColor(Color.parseColor("#06CAFB"))
                .text("目录")
                .listener {
                    showMenu()
                }.build(this, 0)
        ).build(this)
    }

    private fun showMenu() {
        // The overlay receives the window's decor view as its container. Of the three callbacks,
        // only onSelectFilter acts: it logs the choice and reloads the list.
        filterCoverHelper.show(window.decorView as ViewGroup, object : FilterCourseCoverHelper.OnFilterListener {
            override fun onSelectFilter(item: PinterestFilterTextViewGroup.LabelFilter) {
                AppLogger.i("onSelectFilter", item)
                loadData(item)
            }

            override fun onFilterDone(videoIds: String, helper: FilterCourseCoverHelper) {

            }

            override fun onFilterReset(helper: FilterCourseCoverHelper) {

            }
        })
    }

    private fun loadData(item: PinterestFilterTextViewGroup.LabelFilter) {
        // The dialog is dismissed only in the success or error callback below.
        showLoadingDialog("加载中...")
        val options = HashMap<String, Any?>()
        // The filter id is sent as categoryId. pageNo 1 with pageSize 10000 asks for the whole
        // category in a single request, and no later page is ever requested.
        options["categoryId"] = item.filterId
        options["pageNo"] = 1
        options["pageSize"] = 10000
        val disposable = UserRepository.safeVideoNew(options).subscribe({
            hideLoadingDialog()
            val categories = ArrayList<SafeVideoCategoryItem>()
            // Each returned video becomes its own category entry holding only that video, with the
            // video's id and title reused as the entry's id and title. Example: three videos give
            // three entries of one video each. A null data list gives an empty list.
            it.data?.forEach { video ->
                val videos = ArrayList<SafeVideoItem>()
                videos.add(
                    SafeVideoItem.Impl(
                        video.videoId.toString(),
                        video.videoTitle ?: "",
                        video.videoCoverUrl
                            ?: "",
                        video.videoUrl ?: ""
                    )
                )
                categories.add(
                    SafeVideoCategoryItem.Impl(
                        video.videoId.toString(),
                        video.videoTitle ?: "",
                        true,
                        videos
                    )
                )
            }
            // Assigning items replaces the whole list rather than appending, so each filter choice
            // shows only its own videos.
            innerVideoCategoryAdapter.items = categories

        }, {
            // On failure the dialog is closed and the error is logged, and the list keeps whatever
            // it showed before.
            hideLoadingDialog()
            AppLogger.e("SafeSelectVideoActivity", it)
        })
        addDisposable(disposable)
    }
}
