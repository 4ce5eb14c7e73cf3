/*
 * Shows a watch-time ranking for one date, passed in the intent as a "yyyy-MM-dd" string together
 * with a NewRank record. Rank JSON is read from SpHelper under a key made of the date plus the
 * user id. If that key is empty or its JSON fails to parse, the list is fetched through
 * VideoRepository. updateView fills the top three slots and the list, then finds the current user
 * by phone. Once the user is found or not, it writes a summary into the NewRank, marks it with
 * status 1 and saves it to the database.
 */
package tech.dg.telravik.ui.rank

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.evmerix.base.db.AppDatabase
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.NewRank
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.telravik.server.data.rx.video.Rank
import com.telravik.server.data.rx.video.Ranks
import com.telravik.server.data.rx.video.VideoRepository
import com.google.gson.reflect.TypeToken
import com.braneria.IEmptyController
import com.braneria.SystemBarConfig
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kv_cache.SpHelper
import com.braneria.util.GsonHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityRankBinding

/**
 * 排行榜
 */
class RankActivity : BaseViewBindingActivity<ActivityRankBinding>() {

    /**
     * Stays null when the intent carries no item; then the personal avatar, the summary text and
     * the database update in updateView are all skipped.
     */
    private var newRank: NewRank? = null

    companion object {
        /**
         * The date must be in "yyyy-MM-dd" form: onCreate parses it with that pattern, and
         * loadData uses it both as the request argument and as the cache key prefix.
         */
        fun getOpenIntent(
            context: Context,
            date: String,
            item: NewRank
        ): Intent {
            val intent = Intent(context, RankActivity::class.java)
            intent.putExtra(KEY_ITEM, item)
            intent.putExtra("date", date)
            return intent
        }

        private const val KEY_ITEM = "RankActivity.Item"
    }

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig.Builder()
            .setStatusBarImmersed(true)
            .setNavigationBarColor(Color.WHITE)
            .setNavigationBarStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .build()
    }

    override val bindingInflater: (LayoutInflater) -> ActivityRankBinding get() = ActivityRankBinding::inflate

    val adapter =
        RankAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a nullable type, so a missing extra yields null instead of throwing.
        newRank = intent.getSerializableExtra(KEY_ITEM) as NewRank?
        val date = intent.getStringExtra("date")
        // A null or unparsable date throws inside parse, and the exception is swallowed, so the
        // label keeps whatever text the layout gives it.
        try {
            binding.tvCurrentDay.text = "排行日期: " + (SimpleDateFormat(
                "yyyy年MM月dd日",
                Locale.getDefault()
            ).format(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(date).time
            ))
        } catch (e: Exception) {

        }
        // initViews must run first so the adapter is attached before updateView fills it.
        initViews()
        loadData()
    }

    private fun loadData() {
        val date = intent.getStringExtra("date") ?: ""
        val userId = AccountRepository.getUser()?.id?.toString()
        // The key is the date string plus the user id string; with no logged-in user the id is
        // null and the text "null" is appended.
        val value = SpHelper.getString(date + userId,"")
        if (TextUtils.isEmpty(value)) {
            loadDataWithNetwork(date)
        } else {
            // The cached JSON is parsed on an io thread; a null parse result becomes an empty
            // list, so updateView still runs and shows the "not ranked" state.
            val disposable = Single.create<ArrayList<Rank>> {
                val itemList = GsonHelper.fromJson<ArrayList<Rank>?>(
                    value,
                    object : TypeToken<ArrayList<Rank>>(){}.type
                ) ?: ArrayList()
                it.onSuccess(itemList)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val items = ArrayList<Rank>()
                    if (it != null && it.isNotEmpty()) {
                        items.addAll(it)
                    }
                    updateView(items)
                }, {
                    // A parse failure clears the cache entry to an empty string, so later loads go
                    // straight to the network, and then refetches now.
                    SpHelper.saveData(date + AccountRepository.getUser()?.id?.toString(),"")
                    loadDataWithNetwork(date)
                })
            addDisposable(disposable)
        }
    }

    private fun loadDataWithNetwork(date: String) {
        val disposable = VideoRepository
            .getWatchRankList(date)
            .subscribe({ response: ApiResponseBean<Ranks>? ->
                response?.data?.let { it ->

                    val itemList = GsonHelper.fromJson<ArrayList<Rank>?>(
                        it.jsonData,
                        object : TypeToken<ArrayList<Rank>>(){}.type
                    )

                    val items = ArrayList<Rank>()
                    // Only a non-empty list is cached, so an empty ranking for a date is requested
                    // again on every load.
                    if (itemList != null && itemList.isNotEmpty()) {

                        val userId = AccountRepository.getUser()?.id?.toString()
                        SpHelper.saveData(date + userId,it.jsonData)

                        items.addAll(itemList)
                    }

                    updateView(items)
                }

            }) { throwable ->
                toast(throwable.message)
                // Every error shows a toast, but the empty view with a retry button appears only
                // when ApiException.isError accepts the throwable; retrying calls loadData, which
                // checks the cache again first.
                if (ApiException.isError(throwable)){
                    showEmpty(model = IEmptyController.Model(throwable.message, R.drawable.empty_home,
                        btnText = "刷新重试",listener = View.OnClickListener {
                            loadData()
                        }))
                }

            }
        addDisposable(disposable)
    }

    private fun updateView(items: ArrayList<Rank>) {
        // Each podium slot is filled only if the list has that many entries, so with two entries
        // the third slot keeps its layout content.
        if (items.size > 0) {
            binding.tvTitle.text = "排行榜前${items.size}名"
            loadHead(binding.ivAvatarOne, binding.tvNameOne, binding.tvTimeOne, items[0])
        }
        // 第二名
        if (items.size > 1) {
            loadHead(binding.ivAvatarTwo, binding.tvNameTwo, binding.tvTimeTwo, items[1])
        }
        // 第三名
        if (items.size > 2) {
            loadHead(binding.ivAvatarThree, binding.tvNameThree, binding.tvTimeThree, items[2])
        }
        // 加载自己的排名
        var index = 1
        var order = -1
        var currentItem: Rank? = null
        for (item in items) {
            if (item.phone == AccountRepository.getUser()?.phone ?: "") {
                order = index
                currentItem = item
                break;
            }
            index++
        }
        // order keeps its initial -1 when no entry matched.
        if (order <= 0) {
            binding.tvTime.visibility = View.GONE
            binding.tvOrder.text = "您今天未上榜"
            newRank?.let { newRank ->
                GlideApp.with(binding.ivAvatar)
                    .load(AccountRepository.getUser()?.faceImage ?: "")
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(binding.ivAvatar)

                // The text is set on the shared NewRank and then saved through updateContent.
                newRank.content = "您今天未上榜，点击查看其它工友排行。"

                updateContent(newRank)
            }
        } else {
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = getTimeString((currentItem?.watchTime ?: 0))
            binding.tvOrder.text = "第${order}名"

            newRank?.let { newRank ->
                GlideApp.with(binding.ivAvatar)
                    .load(currentItem?.headimg ?: "")
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(binding.ivAvatar)

                newRank.content = "您今天学习时长${
                    getTimeString(
                        (currentItem?.watchTime ?: 0)
                    )
                }，排名第${order}。"

                updateContent(newRank)
            }
        }

        // The adapter gets the full list, including the three entries already shown at the top.
        adapter.enties = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Converts seconds to minutes and seconds; for example 125 gives second 5 and minute 2, so
     * "2分5秒", while 45 gives "45秒". Zero, or a negative value (whose remainder is not above zero),
     * falls through to "0分0秒".
     */
    private fun getTimeString(secondCount: Int): String {
        val second = secondCount % 60
        val minute = (secondCount - second) / 60
        var time = ""
        if (minute > 0) {
            time = minute.toString() + "分" + second + "秒"
        } else if (second > 0) {
            time = second.toString() + "秒"
        }
        return if (TextUtils.isEmpty(time)) "0分0秒" else time
    }

    /**
     * Runs only when a logged-in user id is above zero; it sets status to 1 and updates the row on
     * an io thread, and any failure is only logged.
     */
    private fun updateContent(nk: NewRank){
        val userId = AccountRepository.getUser()?.id ?:0
        if (userId > 0){
            Single.create<Any> {
                nk.status = 1
                AppDatabase.getInstance(application).rankDao().update(nk)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({}, {
                    AppLogger.e("TelravikApplicationLike",it)
            })
        }
    }

    /**
     * A blank username is shown as a fixed anonymous label, and a missing watchTime is shown as 0.
     */
    private fun loadHead(
        ivAvatar: ImageView,
        tvName: TextView,
        tvTime: TextView,
        item: Rank
    ) {
        val name = item.username
        tvName.text = if (TextUtils.isEmpty(name)) "匿名用户" else name
        GlideApp.with(ivAvatar)
            .load(item.headimg)
            .error(R.drawable.default_avatar)
            .placeholder(R.drawable.default_avatar)
            .into(ivAvatar)
        tvTime.setText(getTimeString(item.watchTime ?: 0))
    }

    /**
     * Row clicks are routed to a listener whose onClick does nothing.
     */
    private fun initViews() {
        binding.ibtBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.listener = object : RankAdapter.Listener {
            override fun onClick(
                item: Rank,
                position: Int
            ) {
            }
        }
    }

}
