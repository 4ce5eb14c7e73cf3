/*
 * Lets the user pick a start date, an end date and a set of teams, then fetches a spreadsheet
 * report from the server and opens ReportActivity on it. onCreate starts the team request that
 * fills teamList for the multi-select dialog. The date pickers report back through getTime, and
 * the dialog writes teamIds and the shown team names. generateReport checks the inputs, shows the
 * loading dialog and calls export, which picks one of two server calls by exportType. Each success
 * callback decodes the Base64 payload into a file, then passes the dates, team names and file path
 * on.
 */
package tech.dg.telravik.ui.todo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.TeamListItem;
import com.lxj.xpopup.XPopup;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.utils.FastClickUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.time.TimePickerIView;
import tech.dg.telravik.ui.time.TimePickerPresenter;
import tech.dg.telravik.util.Base64Utils;
import tech.dg.telravik.widget.dialog.CommonBottomMultipleListDialog;

public class ExportTableActivity extends BaseActivity implements View.OnClickListener, TimePickerIView {

    private TextView tvNet;
    private RelativeLayout rlStart;
    private RelativeLayout rlEnd;
    private TextView tvEndTime;
    private TextView tvStartTime;
    private RelativeLayout rlPeople;
    private TextView tvProjectPeo;
    private TimePickerPresenter timePickerPresenter;
    /**
     * Filled by loadWorkTypeList and handed to the team dialog; it is cleared before each refill
     * so a response replaces the list rather than appending to it, and while it is empty, tapping
     * the team row only shows a toast.
     */
    private List<TeamListItem> teamList = new ArrayList<>();
    /**
     * Set only by the team dialog's onSure; export stops while it is null or empty, and it is sent
     * unchanged as the team filter.
     */
    private String teamIds;
    /**
     * Read from the launching intent's extras; 1 selects the map-based statistics export, and any
     * other value, including the default 0 when there are no extras, selects the other export.
     */
    private int exportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_table);
        tvNet = (TextView) findViewById(R.id.tvNet);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);

        tvProjectPeo = (TextView) findViewById(R.id.tvProjectPeo);
        rlStart = (RelativeLayout) findViewById(R.id.rlStart);
        rlEnd = (RelativeLayout) findViewById(R.id.rlEnd);
        rlPeople = (RelativeLayout) findViewById(R.id.rlPeople);
        timePickerPresenter = new TimePickerPresenter(this);
        // The team request starts before the intent is read, since it does not depend on
        // exportType.
        loadWorkTypeList();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            exportType = bundle.getInt("exportType");
        }
        rlStart.setOnClickListener(this);
        rlEnd.setOnClickListener(this);
        rlPeople.setOnClickListener(this);
    }


    private void loadWorkTypeList() {
        // Without a logged-in user no request is made, so teamList stays empty and the team dialog
        // never opens.
        if(AccountRepository.getUser()!=null) {
            String phone = AccountRepository.getUser().getPhone();
            String cropId = SpHelper.getString("key_crop_id");
            int intRoleId = SpHelper.getInt("role_id");
            // The stored int role is sent as its decimal string, e.g. 3 becomes "3".
            String roleId = intRoleId + "";
            String projectId = SpHelper.getString("key_project_id");
            addDisposable(UserRepository.Companion.getTeamList(phone, cropId, roleId, projectId)
                    .subscribe(new Consumer<ApiResponseBean<List<TeamListItem>>>() {
                        @Override
                        public void accept(ApiResponseBean<List<TeamListItem>> response) throws Exception {
                            teamList.clear();
                            if (response.getData() != null) teamList.addAll(response.getData());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));

        }
    }

    /**
     * Repeats the three checks of generateReport in the same order: blank start date, blank end
     * date, then no teams chosen. Only after all three pass does exportType choose the request.
     */
    private void export() {
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(teamIds)) {
            Toast.makeText(this, "请选择人员范围", Toast.LENGTH_SHORT).show();
            return;
        }
        if (exportType == 1) {
            exportType1Data();
        } else {
            exportTypeData();
        }
    }

    private void exportType1Data() {
        HashMap<String, Object> params = new HashMap<>();
        String dgKey = SpHelper.getString("dg_key");
        // Workers and team leaders export without a project filter
        if (RoleType.WORKER.getValue().equals(dgKey) || RoleType.TEAM.getValue().equals(dgKey)) {

        } else {
            String projectId = SpHelper.getString("key_project_id");
            params.put("projectId", projectId);
        }
        // Dates go out exactly as the picker formatted them (yyyy-MM-dd), and teamIds as the
        // dialog's id string.
        params.put("startDate", tvStartTime.getText().toString().trim());
        params.put("endDate", tvEndTime.getText().toString().trim());
        params.put("teamIds", teamIds);

        addDisposable(UserRepository.Companion.statisticsExport(params)
                .subscribe(new Consumer<ApiResponseBean<String>>() {
                    @Override
                    public void accept(ApiResponseBean<String> response) throws Exception {
                        hideLoadingDialog();
                        // This path is what ReportActivity receives, while the decoder is given
                        // only the file name; its boolean result decides between opening the
                        // report and a failure toast.
                        String reportPath = Environment.getExternalStorageDirectory() + "/MyDownload/reportNew.xls";
                        if (Base64Utils.decoderBase64File(response.getData(), "reportNew.xls")) {
                            Intent intent = new Intent(ExportTableActivity.this, ReportActivity.class);
                            intent.putExtra("startTime", tvStartTime.getText().toString().trim());
                            intent.putExtra("endTime", tvEndTime.getText().toString().trim());
                            intent.putExtra("people", tvProjectPeo.getText().toString().trim());
                            // createTime is the current date in the same pattern as the chosen
                            // dates.
                            intent.putExtra("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
                            intent.putExtra("xls", reportPath);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("生成失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both consumers hide the loading dialog opened in generateReport, so a
                        // request that ends either way clears it.
                        hideLoadingDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Sends the same stored phone, key_crop_id, role string and key_project_id as
     * loadWorkTypeList, plus the trimmed dates and teamIds, as positional arguments. Here the
     * project id goes in for every role.
     */
    private void exportTypeData() {
        String phone = AccountRepository.getUser().getPhone();
        String cropId = SpHelper.getString("key_crop_id");
        int intRoleId = SpHelper.getInt("role_id");
        String roleId = intRoleId + "";
        String projectId = SpHelper.getString("key_project_id");
        addDisposable(UserRepository.Companion.export(phone, cropId, roleId, projectId, tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), teamIds)
                .subscribe(new Consumer<ApiResponseBean<String>>() {
                    @Override
                    public void accept(ApiResponseBean<String> response) throws Exception {
                        hideLoadingDialog();
                        // Same flow as the other export, but with report.xls, so the two export
                        // types produce differently named files.
                        String reportPath = Environment.getExternalStorageDirectory() + "/MyDownload/report.xls";
                        if (Base64Utils.decoderBase64File(response.getData(), "report.xls")) {
                            Intent intent = new Intent(ExportTableActivity.this, ReportActivity.class);
                            intent.putExtra("startTime", tvStartTime.getText().toString().trim());
                            intent.putExtra("endTime", tvEndTime.getText().toString().trim());
                            intent.putExtra("people", tvProjectPeo.getText().toString().trim());
                            intent.putExtra("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
                            intent.putExtra("xls", reportPath);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("生成失败");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Closes the loading dialog and shows the error message.
                        hideLoadingDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("导出报表");
    }


    /**
     * Parses tvNet's trimmed text as a URI and hands it to an ACTION_VIEW intent, so whichever app
     * handles that URI opens it.
     */
    public void goToInternet(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(tvNet.getText().toString().trim());
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rlStart:
                // The second argument comes back as the type in getTime: 1 fills the start date
                // and 2 the end date.
                timePickerPresenter.initTimePicker(this, 1, "yyyy-MM-dd", true);
                break;
            case R.id.rlEnd:
                timePickerPresenter.initTimePicker(this, 2, "yyyy-MM-dd", true);
                break;
            case R.id.rlPeople:
                // A new dialog is built on every tap from the current teamList, and its onSure
                // overwrites teamIds and the shown names with the latest selection.
                CommonBottomMultipleListDialog dialog = new CommonBottomMultipleListDialog(this);
                dialog.setListData(teamList);
                dialog.setOnClickListener(new CommonBottomMultipleListDialog.OnClickListener() {
                    @Override
                    public void onSure(String id, String name) {
                        teamIds = id;
                        tvProjectPeo.setText(name);
                    }
                });
                if (teamList.isEmpty()) {
                    Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
                } else {
                    // Outside touches and dragging are turned off, so the dialog closes only
                    // through its own controls.
                    new XPopup.Builder(this).dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(dialog).show();
                }
                break;
        }
    }


    @Override
    public void getTime(int type, long time, String date) {
        // Any type other than 1 is treated as the end date, matching the 2 passed for rlEnd.
        if (type == 1) {
            tvStartTime.setText(date);
        } else {
            tvEndTime.setText(date);
        }
    }

    @Override
    public void getTimeError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns early when FastClickUtil reports a fast click, before any validation. The loading
     * dialog appears only after all three checks pass, so a rejected input leaves nothing to hide.
     */
    public void generateReport(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(teamIds)) {
            Toast.makeText(this, "请选择人员范围", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog("加载中", -1, false, null);
        export();
    }
}
