/*
 * Opens a player screen for a list of videos. Static builders put the position, task item, source
 * code and icon flag into an Intent, while the list itself is kept in a companion field. onCreate
 * reads these back, installs PlayListFragment into csContent synchronously, and posts the list and
 * start position into the fragment's live data. onNext forwards "play next" to that fragment.
 * Because the list sits in one shared static field that onDestroy clears, an activity created
 * without a preceding builder call, or after process recreation, gets a null list.
 */
package com.solvario.sdk.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.video.VideoDetail
import com.telravik.server.data.rx.video.VideoItem
import com.solvario.sdk.R
import com.solvario.sdk.databinding.ActivityPlayListBinding
import com.braneria.SystemBarConfig
import com.braneria.base.BaseViewBindingActivity
import java.io.Serializable

/**
 * 视频播放列表Activity
 */
class PlayListActivity : BaseViewBindingActivity<ActivityPlayListBinding>(),
    OnListFragmentInteractionListener {
    /**
     * Restored from the Intent extras in onCreate and passed to the fragment; null for every
     * builder except a direct openIntent call with a task.
     */
    private var taskItem: TaskItem? = null
    /**
     * 下一个数据
     */
    override fun onNext() {
        // Looks up whatever fragment currently fills csContent; when none is there or it is
        // another type, the call does nothing.
        val fragment = supportFragmentManager.findFragmentById(R.id.csContent)
        if (fragment is PlayListFragment) {
            fragment.onPlayNext()
        }
    }

    companion object {
        /**
         * Source codes passed to the fragment through KEY_FROM; FROM_TASK is the default in
         * openIntent and when the extras bundle is missing.
         */
        const val FROM_COLLECTED = 4
        const val FROM_HISTORY = 2
        const val FROM_SEARCH = 5
        const val FROM_SORT = 6
        const val FROM_TASK = 3
        const val FROM_UNKNOWN = -1

        private const val KEY_TASK_ITEM = "key.task.item"
        private const val KEY_FROM = "key.from"
        private const val KEY_WITHOUT_ICON = "key.without.icons"

        // The video list is handed over through this field instead of the Intent extras
        private var videoDetails: ArrayList<VideoDetail>? = null

        /**
         * Every builder ends here; the list is assigned to the static field right away, so calling
         * another builder before this Intent is started replaces the list this Intent will show.
         */
        fun openIntent(
            context: Context,
            taskItem: TaskItem?,
            detail: ArrayList<VideoDetail>,
            position: Int = 0,
            from: Int = FROM_TASK,
            withoutIcon:Int = 0
        ): Intent {
            val newIntent = Intent(context, PlayListActivity::class.java)
            videoDetails = detail
            newIntent.putExtra("position", position)
            // The cast selects the Serializable overload of putExtra, so a null taskItem is stored
            // as a null extra and read back as null.
            newIntent.putExtra(KEY_TASK_ITEM, taskItem as Serializable?)
            newIntent.putExtra(KEY_FROM, from)
            // An Int flag, 0 or 1 in the builders here, forwarded unchanged to
            // PlayListFragment.newInstance.
            newIntent.putExtra(KEY_WITHOUT_ICON, withoutIcon);
            return newIntent
        }

        /**
         * Wraps one video in a one-element list with no task item, FROM_UNKNOWN, position 0 and
         * withoutIcon = 1.
         */
        fun openIntentByItemWithActionIcons(
            context: Context,
            detail: VideoDetail
        ): Intent {
            val list = ArrayList<VideoDetail>()
            list.add(detail)
            return openIntent(
                context,
                null,
                list,
                from = FROM_UNKNOWN,
                withoutIcon = 1
            )
        }
        /**
         * Same single-item wrapping as the builder above, differing only in withoutIcon = 0.
         */
        fun openIntentByItem(
            context: Context,
            detail: VideoDetail
        ): Intent {
            val list = ArrayList<VideoDetail>()
            list.add(detail)
            return openIntent(
                context,
                null,
                list,
                from = FROM_UNKNOWN,
                withoutIcon = 0
            )
        }

        /**
         * The collected, history, sort and search builders differ only in the source code they
         * pass, and all of them drop the task item.
         */
        fun openIntentByCollected(
            context: Context,
            detail: ArrayList<VideoDetail>,
            position: Int = 0,
        ): Intent {
            return openIntent(context, null, detail, position, FROM_COLLECTED)
        }

        fun openIntentByHistory(
            context: Context,
            detail: ArrayList<VideoDetail>,
            position: Int = 0,
        ): Intent {
            return openIntent(context, null, detail, position, FROM_HISTORY)
        }

        fun openIntentBySort(
            context: Context,
            detail: ArrayList<VideoDetail>,
            position: Int = 0,
        ): Intent {
            return openIntent(context, null, detail, position, FROM_SORT)
        }
        fun openIntentBySearch(
            context: Context,
            detail: ArrayList<VideoDetail>,
            position: Int = 0,
        ): Intent {
            return openIntent(
                context,
                null,
                detail,
                position,
                FROM_SEARCH)
        }
    }

    /**
     * Requests the LIGHT system bar font style for this screen.
     */
    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(true, SystemBarConfig.SystemBarFontStyle.LIGHT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the static field, not from savedInstanceState, so after the process is
        // recreated this is null.
        val detail = videoDetails
        // Falls back to position 0 when the extra is absent.
        val position = intent.getIntExtra("position", 0)
        taskItem = intent?.extras?.getSerializable(KEY_TASK_ITEM) as TaskItem?
        val from= intent?.extras?.getInt(KEY_FROM)
        val withoutIcon = intent?.extras?.getInt(KEY_WITHOUT_ICON)
        // The fallback to FROM_TASK applies only when extras is null; a missing key inside a
        // present bundle makes getInt return 0, and withoutIcon likewise defaults to 0.
        val playFragment = PlayListFragment.newInstance(taskItem, from ?: FROM_TASK, withoutIcon?:0)
        // commitNowAllowingStateLoss runs synchronously, so the fragment exists before its
        // listener and live data are set below, and it is not rejected after state has been saved;
        // setMaxLifecycle caps the fragment at RESUMED.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.csContent,
                playFragment
            )
            .setMaxLifecycle(playFragment, Lifecycle.State.RESUMED)
            .commitNowAllowingStateLoss()
        // The paging callbacks do nothing, because the whole list is supplied at once below.
        playFragment.listener = object : PlayListFragment.Listener {
            override fun firstLoad() {}
            override fun loadMore() {}
        }
        // postValue hands the values to the main thread later, so observers see them after
        // onCreate returns; a null list is posted as it is.
        playFragment.listVideoList.postValue(detail)
        playFragment.listPosition.postValue(position)
    }

    override fun onResume() {
        // Exceptions thrown by the base onResume are logged and not rethrown, so the activity
        // keeps running.
        try {
            super.onResume()
        } catch (ex: Exception) {
            Log.e("PlayListActivity", "onResume failed", ex)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared list when the screen closes; because the field is static, this also
        // clears a list a builder has already set for an activity not yet created.
        videoDetails = null
    }

    /**
     * 点击事件回调
     * @param item List Item
     */
    override fun onListFragmentInteraction(item: VideoItem?, position: Int) {

    }

    /**
     * The activity takes no action on list taps or posted lists; only onNext is forwarded to the
     * fragment.
     */
    override fun postVideoList(detail: ArrayList<VideoItem>?) {

    }

    /**
     * Supplies the generated inflate function as the binding inflater the base class requires.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityPlayListBinding get() = ActivityPlayListBinding::inflate
}
