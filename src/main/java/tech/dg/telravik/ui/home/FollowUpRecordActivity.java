/*
 * Shows a month calendar and, below it, the follow-up records of the stored project for one chosen
 * day, opening a detail screen when a record is tapped. Tapping a day, or paging to another month,
 * rewrites the shared searchDate field as year-MM-dd and reloads the list. Each request remembers
 * the date it asked for and drops its reply if searchDate has moved on since. The project name is
 * fetched once at start by matching the stored project id against the user's project list.
 */
package tech.dg.telravik.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.FollowUpRecord;
import com.telravik.server.data.rx.video.ManagerProjectsItem;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.test.calendarlibrary.Utils;
import com.test.calendarlibrary.component.CalendarAttr;
import com.test.calendarlibrary.component.CalendarViewAdapter;
import com.test.calendarlibrary.interf.OnSelectDateListener;
import com.test.calendarlibrary.model.CalendarDate;
import com.test.calendarlibrary.view.Calendar;
import com.test.calendarlibrary.view.MonthPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.FollowUpAdapter;
import tech.dg.telravik.widget.calendar.CustomDayView;

public class FollowUpRecordActivity extends BaseActivity{

    private Context context;
    CoordinatorLayout content;
    MonthPager monthPager;
    RecyclerView rvToDoList;
    private TextView tvMonth;
    private TextView tvYear;
    private TextView tvProjectName;
    private TextView tvSelectMonth;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private CalendarViewAdapter calendarAdapter;
    private CalendarDate currentDate;
    private OnSelectDateListener onSelectDateListener;   //点击日期响应事件
    /**
     * Refilled from the adapter's pagers on each page change; the selected page's seed date
     * becomes the searched day.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>(); //当前页面显示的所有日历
    /**
     * Updated to the selected pager position; starts at the pager's current-day page, matching the
     * item set in initMonthPager.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;    //当前页面如果不设置默认为起始页
    private boolean initiated = false;
    /**
     * Day sent to the record query, written by all three writers as year-MM-dd with zero-padded
     * month and day; read again when a reply arrives to spot stale replies.
     */
    private String searchDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_record);
        context = this;
        content = findViewById(R.id.content);
        monthPager = findViewById(R.id.calendar_view);
        monthPager.setViewHeight(Utils.dpi2px(context, 270));
        rvToDoList = findViewById(R.id.recyclerView);
        tvMonth = findViewById(R.id.tvMonth);
        tvYear = findViewById(R.id.tvYear);
        tvProjectName = findViewById(R.id.tvProjectName);
        mImgLeft = findViewById(R.id.mImgLeft);
        mImgRight = findViewById(R.id.mImgRight);
        tvSelectMonth = findViewById(R.id.tvSelectMonth);
        rvToDoList.setHasFixedSize(true);
        // Order matters: views are looked up first because initCurrentDate writes to them, and
        // searchDate must be set before loadRecordList queries with it.
        initCurrentDate();
        // Builds the listener, adapter, marks and pager in that order.
        initCalendarView();
        loadProject();
        loadRecordList();

    }

    /**
     * Does nothing without a logged-in user. Otherwise fetches the project list and shows the name
     * of the item whose id, turned into a string, equals the stored project id; if several match
     * the last one wins, and if none match the label keeps its old text. Errors are ignored.
     */
    private void loadProject()
    {
        if (AccountRepository.getUser() != null) {
            String telNumber = AccountRepository.getUser().getPhone();
            String cropid = SpHelper.getString("key_crop_id");
            int roleId = SpHelper.getInt("role_id");
            String projectId = SpHelper.getString("key_project_id");
            addDisposable(UserRepository.Companion.getProjectList()
                    .subscribe(new Consumer<ApiResponseBean<List<ManagerProjectsItem>>>() {
                        @Override
                        public void accept(ApiResponseBean<List<ManagerProjectsItem>> listApiResponseBean) throws Exception {

                            if (listApiResponseBean.getData() != null) {
                                List<ManagerProjectsItem> managerProjects = listApiResponseBean.getData();
                                for (int i = 0; i < managerProjects.size(); i++) {
                                    if (projectId.equals("" + managerProjects.get(i).getProjectId())) {
                                        String projectName = managerProjects.get(i).getProjectName();
                                        tvProjectName.setText(projectName);
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
        }
    }

    /**
     * Rebuilds the record list for the current searchDate; nothing is requested when no user is
     * logged in.
     */
    private void loadRecordList()
    {
        if (AccountRepository.getUser() != null) {
            String projectId = SpHelper.getString("key_project_id");

            // Snapshot of the date this request is for; both callbacks compare it to the live
            // field, so if the user picks the 3rd and then the 5th and the 3rd's reply lands last,
            // it is ignored rather than overwriting the 5th's list.
            final String requestDate = searchDate;
            addDisposable(UserRepository.Companion.getFollowUpRecordsList(projectId,searchDate,1,1000)
                    .subscribe(new Consumer<ApiResponseBean<List<FollowUpRecord>>>() {
                        @Override
                        public void accept(ApiResponseBean<List<FollowUpRecord>> followUpDetailItemApiResponseBean) throws Exception {
                            if (!requestDate.equals(searchDate)) return;
                            // Hides the dialog that refreshClickDate shows before calling here;
                            // page changes reach this point without having shown one.
                            hideLoadingDialog();
                            // A null data payload leaves the previous adapter and rows in place.
                            if (followUpDetailItemApiResponseBean.getData() != null) {
                                // A new layout manager and adapter are created on every reply,
                                // replacing the old ones wholesale rather than updating items.
                                rvToDoList.setLayoutManager(new LinearLayoutManager(FollowUpRecordActivity.this));
                                List<FollowUpRecord> followUpDetailItem = followUpDetailItemApiResponseBean.getData();
                                FollowUpAdapter followUpAdapter = new FollowUpAdapter(followUpDetailItem);
                                followUpAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // Passes six follow-up time strings under the keys
                                        // FollowUpRecordDetailActivity reads, so the keys must
                                        // stay in step with it; the list captured here is the one
                                        // the adapter was built from, so positions match.
                                        Intent intent = new Intent(FollowUpRecordActivity.this, FollowUpRecordDetailActivity.class);
                                        intent.putExtra("redTime",followUpDetailItem.get(position).getRedCodeFollowUpTime());
                                        intent.putExtra("yellowTime",followUpDetailItem.get(position).getYellowCodeFollowUpTime());
                                        intent.putExtra("unWork",followUpDetailItem.get(position).getAbsenceFollowUpTime());
                                        intent.putExtra("unName",followUpDetailItem.get(position).getUnauthenticatedFollowUpTime());
                                        intent.putExtra("unSafe",followUpDetailItem.get(position).getStdFollowUpTime());
                                        intent.putExtra("unInsurance",followUpDetailItem.get(position).getInsuranceWarnFollowUpTime());
                                        startActivity(intent);
                                    }
                                });
                                rvToDoList.setAdapter(followUpAdapter);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!requestDate.equals(searchDate)) return;
                            hideLoadingDialog();
                            // On a failed request the list is emptied instead of keeping records
                            // from an earlier day.
                            rvToDoList.setAdapter(null);
                        }
                    }));
        }
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("跟进记录");
    }

    /**
     * Seeds currentDate from a no-argument CalendarDate and formats it; for example month 3 and
     * day 7 become "03" and "07", giving year-03-07, while the header labels show the month
     * unpadded.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();

        int year = currentDate.getYear();
        int month = currentDate.getMonth();
        int day = currentDate.getDay();

        searchDate = year+"-"+(month<10?"0"+month:""+month) +"-"+(day<10?"0"+day:""+day);

        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "月");
        tvSelectMonth.setText(""+currentDate.getMonth());
    }


    /**
     * 初始化控件
     */
    private void initCalendarView() {
        // Must run first: the adapter below receives onSelectDateListener, which would still be
        // null otherwise.
        initListener();
        // 自定义日历
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType calendarType) {
                // Jumps the list back to its first row whenever the calendar switches between its
                // types.
                rvToDoList.scrollToPosition(0);
            }
        });
        initMarkData();
        initMonthPager();
    }


    /**
     * 设置固定的示例标记数据
     */
    private void initMarkData() {
        // A fixed map of day strings to marker values handed to the adapter; its keys are not
        // zero-padded, unlike searchDate.
        HashMap<String, String> markData = new HashMap<>();
        markData.put("2017-8-9", "1");
        markData.put("2017-7-9", "0");
        markData.put("2017-6-9", "1");
        markData.put("2017-6-10", "0");
        calendarAdapter.setMarkData(markData);
    }


    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {   //设置监听
            @Override
            public void onSelectDate(CalendarDate date) {
                // A tapped day updates searchDate and the header, then reloads the list.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 滚动到下一页或者上一页
                monthPager.selectOtherMonth(offset);
            }
        };
    }


    /**
     * 刷新界面 显示点击的日期
     *
     * @param date 点击的日期
     */
    private void refreshClickDate(CalendarDate date) {
        // Year is read from date and month and day from currentDate, which is the same object
        // after this assignment.
        currentDate = date;
        int year = date.getYear();
        int month = currentDate.getMonth();
        int day = currentDate.getDay();

        searchDate = year+"-"+(month<10?"0"+month:""+month) +"-"+(day<10?"0"+day:""+day);


        tvYear.setText(date.getYear() + "年");
        tvMonth.setText(date.getMonth() + "月");
        tvSelectMonth.setText(""+date.getMonth());
        // Shown before the request; hidden by either callback in loadRecordList once the reply for
        // this date arrives.
        showLoadingDialog("加载中",0,false,null);
        loadRecordList();
    }

    /**
     * 创建MonthPager  一些对他的监听在这里设置
     */
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance from centre: position 0 gives alpha 1, plus or minus
                // 0.75 gives sqrt(0.25) = 0.5, and plus or minus 1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                    // Pagers are reused in a ring, so the page for a position is found modulo
                    // their count; with 3 pagers, position 1000 maps to index 1. A null slot skips
                    // the whole update.
                    if ((currentCalendars.get(position % currentCalendars.size())) != null) {
                        // The shown page's seed date becomes both the current date and the
                        // searched day.
                        CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                        currentDate = date;
                        int year = currentDate.getYear();
                        int month = currentDate.getMonth();
                        int day = currentDate.getDay();

                        String monthText;
                        if (month <10) {
                            monthText = "0" + month;
                        } else {
                            monthText = "" + month;
                        }

                        String dayText;
                        if (day <10) {
                            dayText = "0" + day;
                        } else {
                            dayText = "" + day;
                        }

                        // Same zero-padded form as the other two writers, e.g. month 11 and day 5
                        // give "11" and "05".
                        searchDate = year+"-"+monthText +"-"+dayText;

                        tvYear.setText(date.getYear() + "年");
                        tvMonth.setText(date.getMonth() + "月");
                        tvSelectMonth.setText(""+date.getMonth());
                        // Reloads without showing a loading dialog first.
                        loadRecordList();
                    }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void selectDate(View view) {
    }


    /**
     * 切换到上一个月
     *
     * @param v
     */
    public void lastMonth(View v) {
        // Steps the pager back one page; the page-selected listener then updates the date and
        // reloads the list.
        monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
    }


    /**
     * 切换到下一个月
     *
     * @param v
     */
    public void nextMonth(View v) {
        // Forward counterpart of lastMonth, also reloading through the page-selected listener.
        monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
    }
}
