/*
 * Lets the user enter per-team headcounts and report them for one or more dates. onCreate reads
 * the expected total and the team list from the launching Intent, shows the list through
 * UpdatePeopleAdapter, and defaults the report date to today. selectDate replaces that date with
 * the days picked in a calendar popup. The top-bar right item and updatePeo send the same request,
 * built from reportDate and attendanceTeamItemList, through UserRepository. On success the screen
 * posts a RefreshReportNumEvent on EventBus and closes; on failure it shows the error message and
 * stays open.
 */
package tech.dg.telravik.ui.todo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.AttendanceTeamItem;
import com.telravik.server.data.rx.video.ReportTeam;
import com.lxj.xpopup.XPopup;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tech.dg.telravik.R;
import tech.dg.telravik.event.RefreshReportNumEvent;
import tech.dg.telravik.ui.adapter.UpdatePeopleAdapter;
import tech.dg.telravik.widget.calendar.CalendarDialog;
import tech.dg.telravik.widget.util.NewDateUtils;

public class UpdatePeopleActivity extends BaseActivity {

    private RelativeLayout rlDate;
    private TextView tvDate;
    private TextView tvTotalNum;
    private RecyclerView rv;
    private UpdatePeopleAdapter updatePeopleAdapter;
    /**
     * Value sent as reportDates: either today's date as yyyy-MM-dd, set in onCreate, or the
     * comma-joined picks from selectDate.
     */
    private String reportDate;
    /**
     * Teams whose headcounts are reported. It is replaced by the Intent extra in onCreate and by
     * saveEditData, and both report paths read it only when clicked.
     */
    private ArrayList<AttendanceTeamItem> attendanceTeamItemList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_people);
        rlDate=findViewById(R.id.rlDate);
        tvDate=findViewById(R.id.tvDate);
        tvTotalNum=findViewById(R.id.tvTotalNum);
        rv=findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        if(intent!=null){
            // Defaults to 0 when the extra is absent; concatenating with an empty string turns the
            // int into the label text.
            int supposedAccessNum=intent.getIntExtra("supposedAccessNum",0);
            // The adapter below gets this same list instance, so a report reads the entries the
            // adapter was given unless saveEditData swaps the list.
            attendanceTeamItemList= (ArrayList<AttendanceTeamItem>) intent.getSerializableExtra("teamList");
            tvTotalNum.setText(supposedAccessNum+"");
            updatePeopleAdapter=new UpdatePeopleAdapter(attendanceTeamItemList);
            rv.setAdapter(updatePeopleAdapter);
        }
        // Runs only when the layout leaves tvDate blank. Then today's date becomes the default
        // reportDate, and the label reads as one day selected.
        if(TextUtils.isEmpty(tvDate.getText().toString().trim())){
            reportDate=NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd");
            tvDate.setText("已选1天");
        }

    }

    /**
     * Swaps the list that later reports read. The adapter is not given the new list here, so it
     * keeps its earlier reference.
     */
    public void saveEditData(int position,ArrayList<AttendanceTeamItem> attendanceTeamItemList){
        this.attendanceTeamItemList=attendanceTeamItemList;
    }

    @Override
    public TopBar getTopBar() {
        TopBarItem rightItem = new TopBarItem.Builder()
                .text("上报")
                .textColorRes(R.color.blue_06)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a logged-in user the click does nothing.
                        if (AccountRepository.getUser() == null) {
                            return;
                        }
                        String phone = AccountRepository.getUser().getPhone();
                        String cropId = SpHelper.getString("key_crop_id");
                        int roleId = SpHelper.getInt("role_id");
                        String PROJECT_ID = SpHelper.getString("key_project_id");
                        // Request body: reportDates holds reportDate, and teams holds one
                        // ReportTeam per list entry, in list order.
                        HashMap<String, Object> reportMap=new HashMap<>();
                        reportMap.put("reportDates",reportDate);
                        List<ReportTeam> reportTeams =new ArrayList<>();
                        for (int i = 0; i < attendanceTeamItemList.size(); i++) {
                            // A null people count is sent as 0, so a team left blank reports zero
                            // rather than failing on unboxing.
                            reportTeams.add(new ReportTeam(
                                    attendanceTeamItemList.get(i).getTeamId(),
                                    attendanceTeamItemList.get(i).getPeopleNum()==null?0:attendanceTeamItemList.get(i).getPeopleNum()
                            ));
                        }
                        reportMap.put("teams",reportTeams);
                        Disposable disposable = UserRepository.Companion.reportPeoNum(reportMap)
                                .subscribe(new Consumer<ApiResponseBean<Object>>() {
                                    @Override
                                    public void accept(ApiResponseBean<Object> objectApiResponseBean) throws Exception {
                                        // Success clears the request list, shows a toast, and
                                        // notifies EventBus subscribers of RefreshReportNumEvent
                                        // before this screen finishes.
                                        reportTeams.clear();
                                        Toast.makeText(UpdatePeopleActivity.this, "上报成功", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshReportNumEvent(true));
                                        finish();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // On error only the throwable's message is shown. The
                                        // screen stays open, so the user can press report again.
                                        Toast.makeText(UpdatePeopleActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                        // The subscription is handed to addDisposable from BaseActivity.
                        addDisposable(disposable);
                    }
                })
                .build(this, 1);

        // The back icon closes the screen without reporting.
        TopBarItem leftItem = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build(this, 1);

        TopBar topBar = new TopBar.Builder()
                .left(leftItem)
                .title("填写应到人数")
                .right(rightItem)
                .build(this);
        return topBar;
    }

    public void selectDate(View view) {
        CalendarDialog calendarDialog=new CalendarDialog(this);
        calendarDialog.setOnClickListener(new CalendarDialog.OnClickListener() {
            @Override
            public void onSure(List<String> list, String json) {
                StringBuilder sb = new StringBuilder();
                // Each picked date gets a trailing comma, so picks a and b give reportDate "a,b,".
                // An empty pick list gives an empty string.
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i)).append(",");
                }
                reportDate=sb.toString();
                // The label shows the json string the dialog passes back, not reportDate itself.
                tvDate.setText(json);
            }
        });
        new XPopup.Builder(this)
                .asCustom(calendarDialog)
                .show();
    }

    /**
     * Sends the same report as the top-bar right item, with the same request body and the same
     * success and error handling.
     */
    public void updatePeo(View view) {
        if (AccountRepository.getUser() == null) {
            return;
        }
        String phone = AccountRepository.getUser().getPhone();
        String cropId = SpHelper.getString("key_crop_id");
        int roleId = SpHelper.getInt("role_id");
        String PROJECT_ID = SpHelper.getString("key_project_id");
        HashMap<String, Object> reportMap=new HashMap<>();
        reportMap.put("reportDates",reportDate);
        List<ReportTeam> reportTeams =new ArrayList<>();
        for (int i = 0; i < attendanceTeamItemList.size(); i++) {
            reportTeams.add(new ReportTeam(
                    attendanceTeamItemList.get(i).getTeamId(),
                    attendanceTeamItemList.get(i).getPeopleNum()==null?0:attendanceTeamItemList.get(i).getPeopleNum()
            ));
        }
        reportMap.put("teams",reportTeams);
        Disposable disposable = UserRepository.Companion.reportPeoNum(reportMap)
                .subscribe(new Consumer<ApiResponseBean<Object>>() {
                    @Override
                    public void accept(ApiResponseBean<Object> objectApiResponseBean) throws Exception {
                        reportTeams.clear();
                        Toast.makeText(UpdatePeopleActivity.this, "上报成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new RefreshReportNumEvent(true));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(UpdatePeopleActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        addDisposable(disposable);
    }
}
