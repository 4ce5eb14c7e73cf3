/*
 * Shows the current user's rank entries from the local rank table as a pull-to-refresh list with
 * read and unread icons. Each load first asks AppStarter to initialise the rank store, and then
 * always reads the rows from the DAO on an io thread, whatever the callback outcome. Rows are
 * wrapped in Wrapper objects, as IView, and handed to InternalAdapter. Tapping a row opens
 * RankActivity and writes that rank back with status 1. The right top bar item does the same for
 * every rank and then reloads, and onResume reloads again, so read flags appear after returning
 * from RankActivity.
 */
package tech.dg.telravik.ui.main.message

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import cn.evmerix.base.db.AppDatabase
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.NewRank
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.eventtracker.AppEventTracker
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.DateUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityRankListBinding
import tech.dg.telravik.ui.rank.RankActivity

class RankListActivity: BaseViewBindingActivity<ActivityRankListBinding>() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RankListActivity::class.java))
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityRankListBinding = ActivityRankListBinding::inflate
    private var adapter: InternalAdapter? = null

    /**
     * The refresh header is set up before the listener, and the adapter is created here, before
     * any load can run, because loadDataInDb dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val header = ClassicsHeader(this)
        header.setFinishDuration(0)
        val footer = ClassicsFooter(this)
        footer.setFinishDuration(0)

        binding.swipeContent.setRefreshHeader(header)

        // Only pull-down refresh is active. Load-more and auto load-more are switched off, so
        // onLoadMore is never the path that fetches data.
        binding.swipeContent.setEnableRefresh(true)
        binding.swipeContent.setEnableLoadMore(false)
        binding.swipeContent.setEnableAutoLoadMore(false)
        binding.swipeContent.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

        })
        adapter = InternalAdapter()
        binding.listItem.adapter = adapter
        adapter?.setOnItemClickListener { view, item, position ->
            AppEventTracker.getInstance().sendClickRankTrack()
            // Opens the detail screen with the formatted date and the raw NewRank before the read
            // flag is persisted, so the database write runs in the background while RankActivity
            // starts.
            startActivity(RankActivity.getOpenIntent(this, item.date(), item.wrapper()))
           // Wrapper maps a null userId to 0, so ranks with a null or non-positive userId are
           // never written back.
           if (item.userId() > 0) {
               // Mark the opened rank as read
               Single.create<Any> {
                   // This changes the same NewRank object the adapter holds. The in-memory row
                   // therefore reads as read once this runs, even before any reload.
                   item.wrapper().apply {
                       status = 1
                   }.also { rank ->
                       AppDatabase.getInstance(application).rankDao().update(rank)
                   }
               }.subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe({}, {
                       AppLogger.e("RankListActivity", it)
                   })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Callers in this file never pass showLoading, so the loading indicator stays hidden by
     * default. hideLoading is still called on both result paths of loadDataInDb.
     */
    private fun loadData(showLoading: Boolean = false) {
        if (showLoading) showLoading()
        // onRankDone, onFailed and withoutLogin all end in loadDataInDb, so the list shows
        // whatever is stored locally even when initialisation fails or nobody is logged in.
        AppStarter.instance
            .initRankDb(object : AppStarter.Callback {
                override fun onRankDone() {
                    loadDataInDb()
                }

                override fun onFailed() {
                    loadDataInDb()
                }

                override fun withoutLogin() {
                    loadDataInDb()
                }
            })
    }

    private fun loadDataInDb() {
        Single.create<List<NewRank>> { emitter ->
            val dao = AppDatabase.getInstance(this).rankDao()
            // The DAO is queried with the current user's id as a string. If AccountRepository has
            // no user, it falls back to an empty string.
            val ranks = dao.getRanks("${AccountRepository.getUser()?.id ?: ""}")
            emitter.onSuccess(ranks)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ranks ->
                hideLoading()
                // finishRefresh is called on both success and error. Otherwise the pull-down
                // header would stay in its refreshing state.
                binding.swipeContent.finishRefresh()
                val list = arrayListOf<IView>()
                ranks?.forEach {
                    list.add(Wrapper(it))
                }
                // The whole list is replaced on each load. A null result from the DAO gives an
                // empty list.
                adapter!!.items = list
            }, {
                hideLoading()
                binding.swipeContent.finishRefresh()
                AppLogger.e("RankListActivity", it)
            }).also {
                addDisposable(it)
            }
    }
    override fun getTopBar(): TopBar {
        return TopBarItem.Builder().also { builder ->
            builder.text("一键已读").textColor(Color.BLACK).listener {
                // Mark all ranks of the current user as read
                Single.create<Any> {
                    // Runs on an io thread. Each of the user's ranks gets status 1 and is updated
                    // one row at a time, and the emitter then completes with the same list.
                    val dao = AppDatabase.getInstance(application).rankDao()
                    val ranks = dao.getRanks("${AccountRepository.getUser()?.id ?: ""}")
                    ranks?.forEach {
                        it.status = 1
                        dao.update(it)
                    }
                    it.onSuccess(ranks)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    // Reloading goes through loadData, so the adapter picks up the new status
                    // values and the icons switch to the read drawable.
                    loadData()
                }, {
                    AppLogger.e("RankListActivity", it)
                })
            }
        }.build(this, 1)
            .let { item ->
                leftBackTopBarBuilder("排行榜")
                    .right(item)
                    .build(this)
            }
    }

    class InternalAdapter: AbsListAdapter<IView>() {
        override fun onBindView(holder: LazyRecyclerViewHolder, t: IView, position: Int) {
            (holder.get(R.id.tvTime) as TextView).text = t.date()
            (holder.get(R.id.tvContent) as TextView).text = t.content()
            // The icon depends only on isRead, which is status == 1. Any other status value,
            // including 0, shows the unread drawable.
            val isRead = holder.get(R.id.isRead) as ImageView
            if (t.isRead()) {
                isRead.setImageResource(R.drawable.message_read)
            } else {
                isRead.setImageResource(R.drawable.message_unread)
            }
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_message_notify
        }

    }

    interface IView {
        fun date(): String
        fun content(): String
        fun isRead(): Boolean
        fun userId(): Int
        fun wrapper(): NewRank
    }

    /**
     * Adapts a NewRank to IView. date() formats rank.date through DateUtils, and wrapper() returns
     * the same object, not a copy, so writes through it change the bound row.
     */
    class Wrapper(var rank: NewRank): IView {
        override fun date(): String {
            return DateUtils.formatDate(rank.date)
        }

        override fun content(): String {
            // A null content shows as an empty string, so the TextView never receives null.
            return rank.content ?: ""
        }

        override fun isRead(): Boolean {
            return rank.status == 1
        }

        override fun userId(): Int {
            return rank.userId ?: 0
        }

        override fun wrapper(): NewRank {
            return rank
        }
    }
}
