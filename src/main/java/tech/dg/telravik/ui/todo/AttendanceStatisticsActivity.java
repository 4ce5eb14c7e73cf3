/*
 * Shows attendance for one selected day: a ring comparing actual against expected headcount, an
 * optional reported-headcount row, and a per-team list that opens leave details. The chosen date
 * lives in searchDate as a zero-padded year-month-day string, set from today at start and then
 * from a tapped day or a paged month. Each change of date calls loadAttendanceData, whose reply
 * fills the ring, the row and the list. The project header is loaded once, from the stored project
 * id and the server's project list. An EventBus subscription, registered in onCreate and removed
 * in onDestroy, reloads the data when a RefreshReportNumEvent is posted.
 */
package tech.dg.telravik.ui.todo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.AttendanceItem;
import com.telravik.server.data.rx.video.AttendanceTeamItem;
import com.telravik.server.data.rx.video.ManagerProjectsItem;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;
import com.test.calendarlibrary.Utils;
import com.test.calendarlibrary.component.CalendarAttr;
import com.test.calendarlibrary.component.CalendarViewAdapter;
import com.test.calendarlibrary.interf.OnSelectDateListener;
import com.test.calendarlibrary.model.CalendarDate;
import com.test.calendarlibrary.view.Calendar;
import com.test.calendarlibrary.view.MonthPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.dg.telravik.R;
import tech.dg.telravik.event.RefreshReportNumEvent;
import tech.dg.telravik.ui.adapter.AttendanceListAdapter;
import tech.dg.telravik.ui.home.GreenCodeDetailActivity;
import tech.dg.telravik.widget.calendar.CustomDayView;
import tech.dg.telravik.widget.progress.CircleProgress;

public class AttendanceStatisticsActivity extends BaseActivity {
    private CircleProgress circle_progress_bar;
    /**
     * Gradient colours handed to the ring before each value update in the success reply.
     */
    private static final int[] COLORS = {Color.parseColor("#FF00C8FF"), Color.parseColor("#FF52E5C7"), Color.parseColor("#FF52E5C7")};
    private Context context;

    /**
     * Refilled from calendarAdapter.getPagers() on every page change, so it always mirrors the
     * adapter's current month views.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;

    private OnSelectDateListener onSelectDateListener;

    CoordinatorLayout content;

    private RelativeLayout rlProject;


    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private TextView tvProjectName;
    private RecyclerView rvProject;
    private TextView tvGreenCode;
    private TextView tvReport;
    private TextView tvPeopleNum;
    private AttendanceListAdapter attendanceListAdapter;
    /**
     * Replaced outright by the server's team list on each successful reply, so the adapter built
     * in setRvData and this field point at the same list only until the next reply.
     */
    private ArrayList<AttendanceTeamItem> attendanceTeamItemList = new ArrayList<>();
    private LinearLayout llReport;
    private NestedScrollView scrollView;

    MonthPager monthPager;
    String searchDate;
    /**
     * Request counter: each load takes the next number, and a reply is applied only if no newer
     * load has started since. With loads 1 and 2 in flight, a late reply to load 1 sees seq 1
     * against counter 2 and is dropped.
     */
    private int attendanceLoadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_statistics);
        // 注册订阅者
        EventBus.getDefault().register(this);

        circle_progress_bar = findViewById(R.id.circle_progress_bar);
        rlProject = findViewById(R.id.rlProject);
        tvProjectName = findViewById(R.id.tvProjectName);
        rvProject = findViewById(R.id.rvProject);
        tvGreenCode = findViewById(R.id.tvGreenCode);
        tvReport = findViewById(R.id.tvReport);
        tvPeopleNum = findViewById(R.id.tvPeopleNum);
        llReport = findViewById(R.id.llReport);
        scrollView = findViewById(R.id.scrollView);

        context = this;

        // The month and year views must be bound before initCurrentDate writes into them below.
        content = findViewById(R.id.content);
        monthPager = findViewById(R.id.calendar_view);
        tvMonth = (TextView) this.findViewById(R.id.tvMonth);
        tvYear = (TextView) this.findViewById(R.id.tvYear);
        tvSelectMonth = (TextView) this.findViewById(R.id.tvSelectMonth);

        // Fixes the calendar's height at 270 dp converted to pixels for this screen's density.
        monthPager.setViewHeight(Utils.dpi2px(context, 270));
        rvProject.setLayoutManager(new LinearLayoutManager(this));

        // With no extras, isHome stays false; tvReport and tvGreenCode keep their layout
        // visibility, and every later reply hides llReport.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHome = bundle.getBoolean("isHome");
            if (!isHome) {
                tvReport.setVisibility(View.GONE);
                tvGreenCode.setVisibility(View.GONE);
            } else {
                // The stored role key is compared with the TEAM and WORKER values; either of those
                // hides the report button, while any other role shows it on the home entry.
                if (RoleType.TEAM.getValue().equals(SpHelper.getString("dg_key"))
                        || RoleType.WORKER.getValue().equals(SpHelper.getString("dg_key"))) {
                    tvReport.setVisibility(View.GONE);
                } else {
                    tvReport.setVisibility(View.VISIBLE);
                }
                tvGreenCode.setVisibility(View.VISIBLE);
            }
        }
        // searchDate has to be set by initCurrentDate before the first loadAttendanceData call,
        // since that call sends it as the query date.
        initCurrentDate();
        initCalendarView();
        loadProject();
        loadAttendanceData();
        tvGreenCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AttendanceStatisticsActivity.this, GreenCodeDetailActivity.class));
            }
        });
    }

    /**
     * Fills the project header from the server's project list, using the project id saved in
     * SpHelper; returns at once when there is no logged-in user.
     */
    private void loadProject() {
        if (AccountRepository.getUser() == null) {
            return;
        }
        String phone = AccountRepository.getUser().getPhone();
        String crop_id = SpHelper.getString("key_crop_id");
        int roleId = SpHelper.getInt("role_id");
        String projectId = SpHelper.getString("key_project_id");
        // A role_id of 5 skips the request, so the header keeps whatever visibility the layout
        // gives it.
        if (5 != roleId) {
            Disposable projectLoadDisposable  = UserRepository.Companion.getProjectList().subscribe(new Consumer<ApiResponseBean<List<ManagerProjectsItem>>>() {
                        @Override
                        public void accept(ApiResponseBean<List<ManagerProjectsItem>> listApiResponseBean) throws Exception {
                            if (listApiResponseBean.getData() != null) {
                                rlProject.setVisibility(View.VISIBLE);
                                List<ManagerProjectsItem> managerProjectsItems = listApiResponseBean.getData();
                                // Walks the list until an id matches the stored project id, shows
                                // that name and returns. Each non-matching entry writes the first
                                // project's name, so with ids [7, 9] and a stored "9" the header
                                // shows project 7's name and then project 9's; if nothing matches,
                                // project 7's name stays.
                                for (int i = 0; i < managerProjectsItems.size(); i++) {
                                    Log.e("=====", projectId + "accept: " + managerProjectsItems.get(i).getProjectId());
                                    if (projectId.equals(managerProjectsItems.get(i).getProjectId() + "")) {
                                        String projectName = managerProjectsItems.get(i).getProjectName();
                                        Log.e("====", "accept: " + projectName);
                                        tvProjectName.setText(projectName);
                                        return;
                                    } else {
                                        String projectName = managerProjectsItems.get(0).getProjectName();
                                        tvProjectName.setText(projectName);
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request hides the whole project header rather than leaving
                            // stale text.
                            rlProject.setVisibility(View.GONE);
                        }
                    });
            addDisposable(projectLoadDisposable);
        }
    }

    /**
     * 工人考勤
     */
    private void loadAttendanceData() {
        // Loads the attendance summary for searchDate; with no logged-in user it returns before
        // the counter moves.
        if (AccountRepository.getUser() == null) {
            return;
        }
        String phone = AccountRepository.getUser().getPhone();
        String crop_id = SpHelper.getString("key_crop_id");
        int role_id = SpHelper.getInt("role_id");
        String project_id = SpHelper.getString("key_project_id");
        final int seq = ++attendanceLoadSeq;
        Disposable athLoadDisposable  = UserRepository.Companion.getAttendanceList(phone, crop_id, role_id + "", project_id, searchDate)
                .subscribe(new Consumer<ApiResponseBean<AttendanceItem>>() {
                    @Override
                    public void accept(ApiResponseBean<AttendanceItem> attendanceItemApiResponseBean) throws Exception {
                        // Only the reply to the latest request is shown.
                        if (seq != attendanceLoadSeq) {
                            return;
                        }
                        // Closes the dialog opened by refreshClickDate; loads started elsewhere
                        // reach this line too.
                        hideLoadingDialog();
                        if (attendanceItemApiResponseBean.getData() != null) {
                            // Empties the list the current adapter still holds, so that adapter
                            // shows no rows even after the field is pointed at the new list below.
                            attendanceTeamItemList.clear();
                            Integer reportedAccessNum = attendanceItemApiResponseBean.getData().getReportedAccessNum();
                            int actualAccessNum = attendanceItemApiResponseBean.getData().getActualAccessNum();
                            supposedAccessNum = attendanceItemApiResponseBean.getData().getSupposedAccessNum();
                            // An expected count of zero is replaced by 0.1 so the ring's maximum
                            // is never zero: expected 0 with actual 0 gives max 0.1 and value 0,
                            // while expected 20 with actual 15 gives max 20 and value 15.
                            if (supposedAccessNum == 0) {
                                supposed = 0.1f;
                            } else {
                                supposed = supposedAccessNum;
                            }
                            circle_progress_bar.setGradientColors(COLORS);
                            circle_progress_bar.setMaxValue(supposed);
                            circle_progress_bar.setValue(actualAccessNum);
                            // The reported-count row appears only when the server sends a count
                            // and the screen was opened from home; either condition failing hides
                            // it.
                            if (reportedAccessNum == null) {
                                llReport.setVisibility(View.GONE);
                            } else {
                                if (isHome) {
                                    llReport.setVisibility(View.VISIBLE);
                                } else {
                                    llReport.setVisibility(View.GONE);
                                }
                            }
                            tvPeopleNum.setText(reportedAccessNum + "");
                            attendanceTeamItemList = attendanceItemApiResponseBean.getData().getAttendanceTeamItems();
                            // An empty team list keeps the old adapter, already cleared above, and
                            // only refreshes it, so the list shows no rows; a non-empty one gets a
                            // fresh adapter from setRvData.
                            if (attendanceTeamItemList.isEmpty()) {
                                if (attendanceListAdapter != null) {
                                    attendanceListAdapter.notifyDataSetChanged();
                                }
                                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
                            } else {
                                setRvData();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (seq != attendanceLoadSeq) {
                            return;
                        }
                        hideLoadingDialog();
                        // On failure the list is emptied and the ring reset to max 0.1 and value
                        // 0, so the previous day's figures are not left on screen.
                        attendanceTeamItemList.clear();
                        if (attendanceListAdapter != null) {
                            attendanceListAdapter.notifyDataSetChanged();
                        }
                        circle_progress_bar.setMaxValue(0.1f);
                        circle_progress_bar.setValue(0);
                        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        addDisposable(athLoadDisposable);
    }

    private void setRvData() {
        // A new adapter is built for every non-empty reply, bound to the list that reply
        // delivered.
        attendanceListAdapter = new AttendanceListAdapter(attendanceTeamItemList);
        attendanceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens leave details for the tapped team, packing its name, id and the current
                // searchDate into a bundle stored under the extra "ask_for_leave".
                Intent intent = new Intent(AttendanceStatisticsActivity.this, AskForLeaveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", attendanceTeamItemList.get(position).getTeamName());
                bundle.putString("teamId", attendanceTeamItemList.get(position).getTeamId() + "");
                bundle.putString("searchDate", searchDate);
                intent.putExtra("ask_for_leave", bundle);
                startActivity(intent);
            }
        });
        rvProject.setAdapter(attendanceListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CalendarDate today = new CalendarDate();
        today.getDay();
    }

    private CalendarDate currentDate;
    private boolean isHome;
    /**
     * 初始化当前日期
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        int year = currentDate.getYear();
        int month = currentDate.getMonth();
        int day = currentDate.getDay();
        // Pads month and day to two digits: month 3 and day 7 become "03" and "07", giving a
        // searchDate ending in "-03-07".
        String month2 = month < 10 ? "0" + month : "" + month;
        String day2 = day < 10 ? "0" + day : "" + day;
        searchDate = year + "-" + month2 + "-" + day2;
        // The year and month labels use the unpadded values, so month 3 shows as "3月".
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "月");
        tvSelectMonth.setText("" + currentDate.getMonth());
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Tapping a day refreshes the screen for that date; tapping a day from a neighbouring
        // month moves the pager by the given offset instead.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 刷新界面
     *
     * @param date
     */
    private void refreshClickDate(CalendarDate date) {
        // Uses the same padding as initCurrentDate, then opens a loading dialog that the reply or
        // error handler closes.
        currentDate = date;
        int year = currentDate.getYear();
        int month = currentDate.getMonth();
        int day = currentDate.getDay();
        String month2 = month < 10 ? "0" + month : "" + month;
        String day2 = day < 10 ? "0" + day : "" + day;
        searchDate = year + "-" + month2 + "-" + day2;
        tvYear.setText(date.getYear() + "年");
        tvMonth.setText(date.getMonth() + "月");
        tvSelectMonth.setText("" + date.getMonth());

        showLoadingDialog("加载中", 0, false, null);
        loadAttendanceData();
    }


    private void initCalendarView() {
        initListener();
        // One CustomDayView inflated from R.layout.custom_day is passed to the adapter for drawing
        // the day cells.
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);
        // Month view with weeks starting on Monday; initListener must run first so the adapter
        // receives a non-null date listener.
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
            }
        });
        initMarkData();
        initMonthPager();
    }

    /**
     * 标记已经存在日程的日期
     */
    private void initMarkData() {
        // An empty map, so no day is marked.
        HashMap<String, String> markData = new HashMap<>();
        calendarAdapter.setMarkData(markData);
    }

    TextView tvMonth;
    TextView tvYear;
    TextView tvSelectMonth;

    /**
     * 初始化monthPager，MonthPager继承自ViewPager
     */
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens on the pager's fixed centre index, the page for the current month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Fades pages as they slide: position 0 gives full opacity, ±0.75 gives 0.5, and
                // ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager position is reduced modulo the number of adapter views to find the
                // view now on screen; its seed date becomes the new searchDate.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    int year = currentDate.getYear();
                    int month = currentDate.getMonth();
                    int day = currentDate.getDay();
                    String month2 = month < 10 ? "0" + month : "" + month;
                    String day2 = day < 10 ? "0" + day : "" + day;
                    searchDate = year + "-" + month2 + "-" + day2;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText(date.getMonth() + "月");
                    tvSelectMonth.setText("" + date.getMonth());

                    // Unlike a day tap, paging reloads without opening the loading dialog first.
                    loadAttendanceData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public TopBar getTopBar() {
        TopBarItem rightItem = new TopBarItem.Builder()
                .text("导出报表")
                .textColorRes(R.color.black)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AttendanceStatisticsActivity.this, ExportTableActivity.class);
                        // exportType 0 is passed to ExportTableActivity as the kind of report to
                        // export.
                        intent.putExtra("exportType", 0);
                        startActivity(intent);
                    }
                }).build(this, 1);
        TopBarItem leftItem = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build(this, 1);
        return new TopBar.Builder()
                .left(leftItem)
                .right(rightItem)
                .title("考勤")
                .build(this);
    }

    public void lastMonth(View view) {
        // Moving the pager fires onPageSelected, which updates searchDate and reloads attendance
        // for the new month's seed date.
        monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
    }

    public void nextMonth(View view) {
        monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
    }

    public void selectDate(View view) {

    }


    /**
     * Ring maximum used by the last successful reply: the expected count, or 0.1 when that count
     * is zero.
     */
    private float supposed;
    /**
     * Raw expected count from the last successful reply; it is 0 before any reply arrives and is
     * forwarded unchanged by reportPeople.
     */
    private int supposedAccessNum;

    /**
     * 更新已报备人数
     *
     * @param view
     */
    public void reportPeople(View view) {
        // Passes the team list and expected count from the latest reply; before any reply these
        // are an empty list and 0.
        Intent intent = new Intent(this, UpdatePeopleActivity.class);
        intent.putExtra("teamList", attendanceTeamItemList);
        intent.putExtra("supposedAccessNum", supposedAccessNum);
        startActivity(intent);
    }

    /**
     * Runs on the main thread, so the reload can touch views directly; it only takes effect while
     * the subscription set up in onCreate is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshReportNumEvent event) {
        loadAttendanceData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销订阅者
        EventBus.getDefault().unregister(this);
    }
}
