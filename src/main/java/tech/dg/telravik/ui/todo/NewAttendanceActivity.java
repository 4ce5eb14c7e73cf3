/*
 * Shows a team's attendance statistics: a single-day clock-in figure with a circular progress
 * ring, and a three-row cumulative summary over a date range. On creation the screen fills in
 * placeholder values. loadTeamData then fetches the team list, picks the first team and starts
 * both loadAttendanceData (one day) and loadCustomData (the range). The selected teamId, the
 * fetched itemList and the date text views act as shared state, since the loaders read their
 * request parameters straight from them. The day arrows reload only the daily figure, a picked
 * range reloads only the summary, a team change reloads both, and tapping a summary row opens a
 * detail list.
 */
package tech.dg.telravik.ui.todo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.DailyStatistics;
import com.telravik.server.data.rx.account.PeriodStatistics;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.TeamListItem;
import com.lxj.xpopup.XPopup;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.adapter.NewAttendanceAdapter;
import tech.dg.telravik.ui.todo.bean.AttendanceBean;
import tech.dg.telravik.widget.dialog.CommonBottomListDialog;
import tech.dg.telravik.widget.progress.CircleProgress;
import tech.dg.telravik.widget.util.NewDateUtils;

/**
 * Implements View.OnClickListener so that the previous-day, next-day and team-picker clicks all go
 * through the one onClick switch at the end of the class.
 */
public class NewAttendanceActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlProject;
    private TextView tvProjectName;
    private TextView tvPre;
    private TextView tvNext;
    private TextView tvDaKaNum;
    private TextView tvNoDakaNum;
    private CircleProgress circle_progress_bar;
    private LinearLayout llTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCurrentDay;
    private RecyclerView rvList;
    private NewAttendanceAdapter newAttendanceAdapter;
    /**
     * Replaced wholesale by the server list in loadTeamData; the team picker indexes into this
     * same list, so a dialog position maps directly to an entry here.
     */
    private List<TeamListItem> itemList = new ArrayList<>();
    /**
     * Stays 0 until a non-empty team list arrives; it is read by both loaders and by the row-click
     * intent.
     */
    private int teamId;
    /**
     * Bumped once per daily request so each callback can tell whether it is still the newest. For
     * example, two quick taps on previous issue seq 1 and 2; if reply 1 lands after reply 2, it is
     * dropped.
     */
    private int attendanceLoadSeq;

    /**
     * Gradient passed to the progress ring, and applied again on every initProgressBar call.
     */
    private int[] COLORS = {
            Color.parseColor("#FF00C8FF"),
            Color.parseColor("#FF52E5C7"),
            Color.parseColor("#FF52E5C7"),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_attendance);

        rlProject = findViewById(R.id.rlProject);
        tvProjectName = findViewById(R.id.tvProjectName);
        tvPre = findViewById(R.id.tvPre);
        tvNext = findViewById(R.id.tvNext);
        tvDaKaNum = findViewById(R.id.tvDaKaNum);
        tvNoDakaNum = findViewById(R.id.tvNoDakaNum);
        circle_progress_bar = findViewById(R.id.circle_progress_bar);
        llTime = findViewById(R.id.llTime);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvCurrentDay = findViewById(R.id.tvCurrentDay);
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        //默认昨天
        String yesterday = NewDateUtils.getInstance().getCurrentBeforeDay();
        // The range labels start at yesterday while the single-day label starts at today, in the
        // pattern that loadAttendanceData and onClick later parse back.
        String today = NewDateUtils.getInstance().getCurrentDateString("yyyy年MM月dd日");
        tvStartTime.setText(yesterday);
        tvEndTime.setText(yesterday);
        tvCurrentDay.setText(today);

        // The ring starts empty against a small non-zero maximum, the same placeholder used later
        // for a zero total or a failed request.
        initProgressBar(0.1f, 0);

        // Placeholder rows with "0" counts let the list show its three rows before the cumulative
        // request returns; the trailing 1, 2 and 3 is the type forwarded to the detail screen.
        attendanceBeanList.add(new AttendanceBean("累计全勤人数", "0", 1));
        attendanceBeanList.add(new AttendanceBean("累计缺勤人数", "0", 2));
        attendanceBeanList.add(new AttendanceBean("累计申请补卡", "0", 3));

        // The adapter ends up holding attendanceBeanList, the same instance that loadCustomData
        // clears and refills.
        newAttendanceAdapter = new NewAttendanceAdapter(new ArrayList<>());
        newAttendanceAdapter.setList(attendanceBeanList);
        rvList.setAdapter(newAttendanceAdapter);
        newAttendanceAdapter.setList(attendanceBeanList);
        newAttendanceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //从这里跳转
                Intent intent = new Intent(NewAttendanceActivity.this, NewAttendanceListActivity.class);
                // The extras carry the tapped row's type, the current team and the range text as
                // displayed, so the detail screen uses whatever range is on screen at the moment
                // of the tap.
                intent.putExtra("type" ,attendanceBeanList.get(position).type);
                intent.putExtra("teamId" ,teamId);
                intent.putExtra("startTime" ,tvStartTime.getText().toString().trim());
                intent.putExtra("endTime" ,tvEndTime.getText().toString().trim());
                startActivity(intent);
            }
        });

        // Statistics are not requested here, because teamId is only set inside loadTeamData's
        // success callback.
        loadTeamData();
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code 10002 is matched in onActivityResult.
                startActivityForResult(new Intent(NewAttendanceActivity.this, SelectDateActivity.class), 10002);
            }
        });

        tvPre.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        rlProject.setOnClickListener(this);
    }

    private void loadAttendanceData() {
        HashMap<String, Object> params = new HashMap<>();
        String role = SpHelper.getString("dg_key");
        // projectId is added only for roles other than worker and team; those two roles send
        // requests without it. All three loaders apply the same rule.
        if (!RoleType.WORKER.getValue().equals(role) && !RoleType.TEAM.getValue().equals(role)) {
            params.put("projectId", SpHelper.getString("key_project_id"));
        }
        params.put("teamId", teamId);
        String time = tvCurrentDay.getText().toString().trim();
        // Converts the displayed day from the pattern shown on screen to the dash-separated
        // pattern sent as searchDate.
        params.put("searchDate", NewDateUtils.getInstance().string2Date2DateString(time , "yyyy年MM月dd日" ,"yyyy-MM-dd"));
        // The value is captured before subscribing so that both callbacks compare against the
        // counter as it stands when they run.
        final int seq = ++attendanceLoadSeq;
        addDisposable(UserRepository.Companion.getDailyStatistics(params).subscribe(new Consumer<ApiResponseBean<DailyStatistics>>() {
            @Override
            public void accept(ApiResponseBean<DailyStatistics> dailyStatisticsApiResponseBean) throws Exception {
                // Only the reply to the latest request is shown.
                if (seq != attendanceLoadSeq) {
                    return;
                }
                // With null data the previous counts and ring stay on screen.
                if (dailyStatisticsApiResponseBean.getData() != null) {
                    DailyStatistics dailyStatistics = dailyStatisticsApiResponseBean.getData();
                    int absentNum = dailyStatistics.getAbsentNum();//缺勤
                    int clockNum = dailyStatistics.getClockNum();//实际出勤
                    int totalNum = dailyStatistics.getTotalNum();//总数
                    tvDaKaNum.setText(clockNum + "");
                    tvNoDakaNum.setText(absentNum + "");
                    // The total becomes the ring's maximum: a total of 20 with 15 clocked fills
                    // three quarters. A zero total falls back to the 0.1 maximum.
                    if (totalNum != 0) {
                        initProgressBar(totalNum, clockNum);
                    } else {
                        initProgressBar(0.1f, clockNum);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A stale failure is ignored. The latest one resets the ring but leaves the count
                // texts as they were.
                if (seq != attendanceLoadSeq) {
                    return;
                }
                initProgressBar(0.1f, 0);
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    /**
     * Sets colours, maximum and value in that order on every call, so each call fully redefines
     * the ring.
     */
    private void initProgressBar(float maxValue, int value) {
        circle_progress_bar.setGradientColors(COLORS);
        circle_progress_bar.setMaxValue(maxValue);
        circle_progress_bar.setValue(value);
    }

    /**
     * 获取班组数据填充
     */
    private void loadTeamData() {
        HashMap<String, Object> params = new HashMap<>();
        String role = SpHelper.getString("dg_key");
        if (!RoleType.WORKER.getValue().equals(role) && !RoleType.TEAM.getValue().equals(role)) {
            params.put("projectId", SpHelper.getString("key_project_id"));
        }
        // Page 1 with a page size of 100000 fetches the teams in one request, so the picker lists
        // them all without paging.
        params.put("pageNo", 1);
        params.put("pageSize", 100000);

        addDisposable(UserRepository.Companion.teamsNew(params).subscribe(new Consumer<ApiResponseBean<List<TeamListItem>>>() {
            @Override
            public void accept(ApiResponseBean<List<TeamListItem>> listApiResponseBean) throws Exception {
                if (listApiResponseBean.getData() != null) {
                    // An empty list leaves teamId and the team name unchanged, and no statistics
                    // are loaded.
                    itemList = listApiResponseBean.getData();
                    //默认显示第一个班组
                    if(!itemList.isEmpty()){
                        teamId = itemList.get(0).getTeamId();
                        tvProjectName.setText(itemList.get(0).getTeamName());
                        //加载这个班组的考勤统计
                        loadAttendanceData();
                        //加载累计统计
                        loadCustomData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    private void loadCustomData() {
        HashMap<String, Object> params = new HashMap<>();
        String role = SpHelper.getString("dg_key");
        if (!RoleType.WORKER.getValue().equals(role) && !RoleType.TEAM.getValue().equals(role)) {
            params.put("projectId", SpHelper.getString("key_project_id"));
        }
        params.put("teamId", teamId);
        // Unlike searchDate, the range texts are sent exactly as displayed, with no format
        // conversion.
        params.put("startDate", tvStartTime.getText().toString().trim());
        params.put("endDate", tvEndTime.getText().toString().trim());
        addDisposable(UserRepository.Companion.getCustomStatistics(params).subscribe(new Consumer<ApiResponseBean<PeriodStatistics>>() {
            @Override
            public void accept(ApiResponseBean<PeriodStatistics> periodStatisticsApiResponseBean) throws Exception {
                if (periodStatisticsApiResponseBean.getData() != null) {
                    PeriodStatistics periodStatistics = periodStatisticsApiResponseBean.getData();
                    int fullAttendanceNum = periodStatistics.getFullAttendanceNum();//全勤
                    int replenishNum = periodStatistics.getReplenishNum();//补卡数量
                    int absentNum = periodStatistics.getAbsentNum();//缺勤数量
                    // Clearing and re-adding in the same order keeps types 1, 2 and 3 on the same
                    // rows as the placeholders.
                    attendanceBeanList.clear();
                    attendanceBeanList.add(new AttendanceBean("累计全勤人数", fullAttendanceNum + "", 1));
                    attendanceBeanList.add(new AttendanceBean("累计缺勤人数", absentNum + "", 2));
                    attendanceBeanList.add(new AttendanceBean("累计申请补卡", replenishNum + "", 3));
                    newAttendanceAdapter.setList(attendanceBeanList);
                    newAttendanceAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; a null intent leaves the range
        // unchanged.
        if (requestCode == 10002 && data != null) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            // Only the cumulative summary reloads; the single-day figure keeps its own date.
            loadCustomData();
        }
    }

    @Override
    public TopBar getTopBar() {
        TopBarItem right_item = new TopBarItem.Builder()
                .text("导出")
                .textColorRes(R.color.black)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //导出表格
                        Intent intent = new Intent(NewAttendanceActivity.this, ExportTableActivity.class);
                        // exportType 1 is the only parameter passed to the export screen.
                        intent.putExtra("exportType", 1);
                        startActivity(intent);
                    }
                }).build(this, 1);

        TopBarItem left_item = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back icon simply finishes this screen.
                        finish();
                    }
                })
                .build(this, 1);

        return new TopBar.Builder()
                .left(left_item)
                .right(right_item)
                .title("考勤统计").build(this);
    }

    /**
     * Field initializers run during construction, so this list exists before onCreate fills it
     * even though it is declared here.
     */
    List<AttendanceBean> attendanceBeanList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                // Steps one day back from the displayed day, relying on the label still being in
                // the pattern set in onCreate.
                String yesterDay = NewDateUtils.getInstance().getBeforeDay(tvCurrentDay.getText().toString().trim(), "yyyy年MM月dd日");
                tvCurrentDay.setText(yesterDay);
                loadAttendanceData();
                break;
            case R.id.tvNext:
                // Steps one day forward in the same way, then reloads only the daily figure.
                String nextDay = NewDateUtils.getInstance().getAfterDay(tvCurrentDay.getText().toString().trim(), "yyyy年MM月dd日");
                tvCurrentDay.setText(nextDay);
                loadAttendanceData();
                break;
            case R.id.rlProject:
                // The dialog shows the current itemList, and the position it reports in onSure
                // indexes that same list.
                CommonBottomListDialog commonBottomListDialog = new CommonBottomListDialog<>(this);
                commonBottomListDialog.setListData(itemList);
                commonBottomListDialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                    @Override
                    public void onSure(int position) {
                        //选中班组之后
                        teamId = itemList.get(position).getTeamId();
                        String teamName = itemList.get(position).getTeamName();
                        tvProjectName.setText(teamName);
                        //加载这个班组的考勤统计
                        loadAttendanceData();
                        //加载累计统计
                        loadCustomData();
                    }
                });
                // XPopup hosts the custom dialog as a popup.
                new XPopup.Builder(this).asCustom(commonBottomListDialog).show();
                break;
        }
    }
}
