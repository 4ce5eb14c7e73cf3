/*
 * Shows a user's study statistics: today's play and finished counts, completion rate, today's and
 * total study time, and a line chart of per-period figures. loadData fetches stats from
 * UserRepository, adds today's not-yet-uploaded watch figures from WatchRecordTracker, fills the
 * text views and progress ring, then calls loadCharData("y") to build chart rows. loadCharData
 * posts rows to charData, and the tab strip posts its index to selectTab. initData observes both,
 * and either change redraws through showChart, which picks the plotted metric from the tab index.
 */
package tech.dg.telravik.ui.study

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.telravik.server.data.rx.account.StudyData
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.video.VideoChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.tabs.TabLayout
import com.braneria.SystemBarConfig
import com.braneria.base.BaseViewBindingActivity
import com.braneria.eventtracker.WatchRecordTracker
import com.braneria.extension.toast
import io.reactivex.functions.Consumer
import kotlin.math.roundToInt
import tech.dg.telravik.databinding.ActivityMyStudyBinding

/**
 * 我的学习：当日与累计学习统计及图表
 */
class MyStudyActivity : BaseViewBindingActivity<ActivityMyStudyBinding>() {


    /**
     * Null until the first response arrives; loadData swaps a null body for an empty StudyData, so
     * the watch-time callback always has an object to read.
     */
    var studyData: StudyData? = null

    override val bindingInflater: (LayoutInflater) -> ActivityMyStudyBinding get() {
        return ActivityMyStudyBinding::inflate
    }

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
        loadData()
    }

    /**
     * Each posted list redraws the chart; showChart dereferences its value with !!, which is only
     * reached after a list has been posted.
     */
    val charData = MutableLiveData<List<VideoChart>>()
    val selectTab = MutableLiveData<Int>()
    private fun initData() {
        charData.observe(this) {
            showChart()
        }
        // A tab index is posted in initViews before any chart rows exist, so a tab change only
        // redraws once charData holds a list.
        selectTab.observe(this) {
            if (charData.value != null) {
                showChart()
            }
        }
    }

    /**
     * Builds one entry per row, using the list index as x and choosing y by tab: 0 play count, 1
     * finished count, 2 rate times 100, 3 time; null fields plot as 0. An index outside 0..3, or
     * null, adds no entries. Example: rate 0.25 on tab 2 plots 25.
     */
    private fun showChart() {
        val chartList = charData.value!!
        val tab = selectTab.value
        val entries = arrayListOf<Entry>()
        for (i in chartList.indices) {
            val chart = chartList[i]
            when (tab) {
                0 -> entries.add(Entry(i.toFloat(), chart.playCount ?: 0f))
                1 -> entries.add(Entry(i.toFloat(), chart.playOverCount ?: 0f))
                2 -> entries.add(Entry(i.toFloat(), (chart.playOverRate ?: 0f) * 100))
                3 -> entries.add(Entry(i.toFloat(), chart.time ?: 0f))
            }
        }
        val set = LineDataSet(entries, "")
        set.setDrawValues(true)
        set.setDrawFilled(true)
        set.valueTextSize = 9f
        set.setCircleColors(Color.parseColor("#00C9FF"))
        set.circleRadius = 0f
        set.circleHoleRadius = 0f
        set.color = Color.parseColor("#00C9FF")
        set.isHighlightEnabled = false
        set.fillColor = Color.parseColor("#00C9FF")
        // Reads selectTab each time a value is drawn, so labels follow the current tab: 25 on tab
        // 2 shows "25%", and 125 on tab 3 shows "2分5秒".
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (selectTab.value == 2) {
                    "${value.toInt()}%"
                } else if (selectTab.value == 3) {
                    formatVideoTime2(value.toLong())
                } else {
                    value.toInt().toString()
                }
            }
        }

        val lineData = LineData(set)
        binding.chart.data = lineData

        binding.chart.setDrawGridBackground(false)
        binding.chart.axisLeft.isEnabled = false
        binding.chart.description.isEnabled = false
        binding.chart.legend.isEnabled = false
        binding.chart.isDragXEnabled = true
        binding.chart.setDrawBorders(false)
        val xAxis = binding.chart.xAxis
        xAxis.textSize = 8.5f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        // Keeps x labels on whole positions, so each label maps to a data row.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        // One label per entry, without forcing them to be evenly spread.
        xAxis.setLabelCount(entries.size, false)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val count = charData.value?.size ?: 0
                val index = value.toInt()

                // Guards positions below zero or at or past the list size, which get an empty
                // label instead of an index error.
                return if (index >= 0 && count > index) {
                    // The label is the row field of the VideoChart at that index.
                    charData.value!![index].row.toString()
                } else ""
            }
        }
        binding.chart.axisRight.isEnabled = false

        // Scrolls so the last, rightmost entries are in view.
        binding.chart.moveViewToX(binding.chart.xChartMax)
        binding.chart.isDoubleTapToZoomEnabled = false
        binding.chart.setScaleEnabled(false)
        binding.chart.invalidate()
    }

    private fun loadData() {
        // On success, a null body becomes an empty StudyData with zero totals; on error the
        // throwable's message is shown as a toast. The subscription is registered through
        // addDisposable.
        val disposable = UserRepository.getStatDataNew()
            .subscribe({
                studyData = it?.data
                if (studyData == null) {
                    studyData = StudyData(arrayListOf(), arrayListOf(), 0, 0, 0, 0)
                }
                WatchRecordTracker.getInstance()
                    .getTodayUnUploadWatchTime(Consumer<WatchRecordTracker.WatchTime> { watchTime ->
                        studyData?.let { study ->
                            val todayWatchOverTime = watchTime?.overTime?.takeIf { it > 0 } ?: 0L
                            val todayWatchFinishedCount =
                                watchTime?.playFinishedCount?.takeIf { it > 0 } ?: 0
                            // Today's time is the local unuploaded overTime plus the server's
                            // toDayWatchTime. Example: 90 plus 300 gives 390, which
                            // formatVideoTime shows as "6分钟30秒". The total adds the same local
                            // time to totalWatchTime.
                            val totalWatchOvertime =
                                todayWatchOverTime + (study.toDayWatchTime.takeIf { it > 0 }
                                    ?: 0L)
                            val totalWatchAllTime =
                                todayWatchOverTime + (study.totalWatchTime.takeIf { it > 0 }
                                    ?: 0L)

                            val totalWatchFinishedCount =
                                todayWatchFinishedCount + (study.toDayCompletionCount.takeIf { it > 0 }
                                    ?: 0)

                            // Adds today's local finished count to the server's toDayWatchCount.
                            val totalWatchCount =
                                todayWatchFinishedCount + (study.toDayWatchCount.takeIf { it > 0 }
                                    ?: 0)


                            // Divides by 1 when the count is 0, so the division stays defined and
                            // gives 0.
                            val finishRate = totalWatchFinishedCount.toFloat()
                                .div(if (totalWatchCount == 0) 1 else totalWatchCount)


                            // Example: 3 finished out of 8 gives 0.375, then 37.5, rounded to 38,
                            // so the text reads "38" and the ring shows 38 of 100.
                            val rateStr =
                                if (totalWatchCount == 0) 0.toString() else (finishRate * 100).toDouble().roundToInt()
                                    .toString()

                            binding.tvDayCount.text =
                                "播放量（当日）：${totalWatchCount}\n播放完成量（当日）：${totalWatchFinishedCount}"

                            binding.tvTodayStudyTime.text =
                                formatVideoTime(totalWatchOvertime)
                            binding.tvAllStudyTime.text = formatVideoTime(totalWatchAllTime)
                            // The chart is first built from the monthly list.
                            loadCharData("y")
                            binding.tvTodayRate.text = "完成率：${rateStr}%"
                            binding.circleProgress.setMaxValue(100f)
                            binding.circleProgress.setValue(rateStr.toFloat())
                            binding.emptyArea.visibility = View.GONE
                        }
                    })
            }, {
                toast(it.message)
            })
        addDisposable(disposable)
    }

    /**
     * "y" maps monthList and "w" maps dayList into VideoChart rows. Each rate is completions over
     * watches, or 0 when watches are 0. Any other type, including "d", posts nothing and leaves
     * the chart as it was.
     */
    fun loadCharData(type: String) {
        if (type == "y") {
            val dayDataList = arrayListOf<VideoChart>()
            studyData?.monthList?.forEach {
                val playCount = it.watchCount
                val playOverCount = it.completionCount
                // 完成率为比例，显示时再乘以 100
                val playOverRate =
                    if (playCount == 0f) 0f else playOverCount / playCount
                dayDataList.add(
                    VideoChart(
                        it.watchCount,
                        it.completionCount,
                        playOverRate,
                        it.statisticalMonth,
                        it.watchTime
                    )
                )
            }
            charData.postValue(dayDataList)
        } else if (type == "w") {
            val dayDataList = arrayListOf<VideoChart>()
            studyData?.dayList?.forEach {
                val playCount = it.watchCount
                val playOverCount = it.completionCount
                val playOverRate =
                    if (playCount == 0f) 0f else playOverCount / playCount
                val chart = VideoChart(
                    it.watchCount,
                    it.completionCount,
                    playOverRate,
                    it.statisticalDate,
                    it.watchTime
                )
                dayDataList.add(chart)
            }
            charData.postValue(dayDataList)
        }
    }

    private fun initViews() {
        binding.ibtBack.setOnClickListener {
            finish()
        }

        // Selects tab 0, so the first chart shows play counts; the value is delivered once the
        // observers from initData become active.
        selectTab.postValue(0)

        for (tabName in arrayOf("播放量（个）", "完成量（个）", "完成率（%）", "学习时长（分钟）")) {
            val tab = binding.tabLayout.newTab()
            tab.setText(tabName)
            binding.tabLayout.addTab(tab)
        }

        binding.ragTimeTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radYear.id -> {
                    loadCharData("y")
                }
                binding.radMonth.id -> {
                    loadCharData("w")
                }
                binding.radDay.id -> {
                    loadCharData("d")
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // position can be null here; showChart then draws an empty line.
                selectTab.postValue(tab?.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Splits seconds into minutes and seconds with a "分" suffix, omitting minutes below 60: 59
     * gives "59秒", 60 gives "1分0秒", and 0 or less gives "0秒".
     */
    private fun formatVideoTime2(duration: Long): String {
        if (duration <= 0) {
            return "0秒"
        }
        val durationSeconds = duration % 60
        val durationMinutes = (duration - durationSeconds) / 60

        return (if (durationMinutes > 0) durationMinutes.toString() + "分" else "") + durationSeconds + "秒"
    }

    /**
     * Same split as formatVideoTime2 but with "分钟", used for the study time text views: 390 gives
     * "6分钟30秒".
     */
    fun formatVideoTime(duration: Long): String {
        if (duration <= 0) {
            return "0秒"
        }
        val durationSeconds = duration % 60
        val durationMinutes = (duration - durationSeconds) / 60

        return (if (durationMinutes > 0) durationMinutes.toString() + "分钟" else "") + durationSeconds + "秒"
    }

}
