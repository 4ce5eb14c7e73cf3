/*
 * Shows one team member's daily clock records for a chosen month, filtered by statistic type,
 * under a profile header with a call button. The header and the initial filter come from the
 * extras sent by the attendance list screen, and the month starts at the current month.
 * loadDetailData queries by team item id and month, keeps only the days that have a clock status,
 * and replaces the adapter contents each time. Reloads are triggered by picking a filter in the
 * bottom sheet or a month in the time picker, whose result comes back through getTime.
 */
package tech.dg.telravik.ui.todo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.ClockDetailData;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.braneria.SystemBarConfig;
import com.braneria.base.BaseActivity;
import com.braneria.imageloader.glide.GlideApp;
import com.braneria.kv_cache.SpHelper;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.time.TimePickerIView;
import tech.dg.telravik.ui.time.TimePickerPresenter;
import tech.dg.telravik.ui.todo.adapter.ListDetailAdapter;
import tech.dg.telravik.widget.dialog.CommonBottomListDialog;
import tech.dg.telravik.widget.util.NewDateUtils;

public class NewAttendanceListDetailActivity extends BaseActivity implements View.OnClickListener, TimePickerIView {

    private RecyclerView rvList;
    private ImageView mImgBack;
    private CircleImageView mImgHead;
    private TextView tvName;
    private TextView tvWorkType;
    private TextView tvTeam;
    private LinearLayout llTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView mImg;
    private TextView tvSelect;
    private LinearLayout llSelect;
    /**
     * Backing list for the adapter; it is cleared and refilled on every response, so results
     * replace rather than append.
     */
    private List<ClockDetailData> list = new ArrayList<>();
    private ListDetailAdapter listDetailAdapter;
    private int teamItemId;
    /**
     * An empty string means no type filter, which is what the 全部 option sends.
     */
    private String statisticType = "";
    /**
     * Sent as the page number; nothing in this screen changes it from 1.
     */
    private int pageNo = 1;
    private ImageView mImgPhone;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_attendance_list_detail);

        rvList = findViewById(R.id.rvList);
        mImgBack = findViewById(R.id.mImgBack);
        mImgHead = findViewById(R.id.mImgHead);
        tvName = findViewById(R.id.tvName);
        tvWorkType = findViewById(R.id.tvWorkType);
        tvTeam = findViewById(R.id.tvTeam);
        mImgPhone = findViewById(R.id.mImgPhone);
        llTime = findViewById(R.id.llTime);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvSelect = findViewById(R.id.tvSelect);
        mImg = findViewById(R.id.mImg);
        llSelect = findViewById(R.id.llSelect);

        // Extras are read only if a bundle exists; without one the header stays blank and
        // statisticType stays an empty string.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            // Bundle.getInt yields 0 when the extra is missing.
            teamItemId = bd.getInt("teamItemId");
            String username = bd.getString("Username");
            String AvatarUrl = bd.getString("AvatarUrl");
            String TeamName = bd.getString("TeamName");
            String WorkTypeName = bd.getString("WorkTypeName");
            String type = bd.getString("type");
            phoneNumber = bd.getString("PhoneNumber");
            // The incoming type is kept as the filter as it is, so FULL_ATTENDANCE is sent even
            // though its label reads 全部.
            statisticType = type;

            tvTeam.setText(TeamName);
            tvName.setText(username);
            tvWorkType.setText(WorkTypeName);
            // The default avatar is shown while the image loads and also if it fails to load.
            GlideApp.with(this).load(AvatarUrl)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(mImgHead);
            switch (type) {
                case "ABSENCE":
                    tvSelect.setText("缺卡");
                    break;
                case "REPLENISH":
                    tvSelect.setText("补卡");
                    break;
                case "FULL_ATTENDANCE":
                    tvSelect.setText("全部");
                    break;
                default:
                    break;
            }
        }
        // Both labels start on the current month in yyyy.MM form; loadDetailData reads only
        // tvStartTime.
        String startTime = NewDateUtils.getInstance().getCurrentDateString("yyyy.MM");
        tvStartTime.setText(startTime);
        tvEndTime.setText(startTime);

        // Must exist before any click on tvStartTime, which calls initTimePicker on it.
        timePickerPresenter = new TimePickerPresenter(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        listDetailAdapter = new ListDetailAdapter(new ArrayList<>());
        rvList.setAdapter(listDetailAdapter);

        // Initial load uses the incoming filter and the current month.
        loadDetailData();

        mImgBack.setOnClickListener(this);
        mImgPhone.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        llSelect.setOnClickListener(this);
    }

    private void loadDetailData() {
        HashMap<String, Object> params = new HashMap<>();
        String key = SpHelper.getString("dg_key");
        if (!RoleType.WORKER.getValue().equals(key)
                && !RoleType.TEAM.getValue().equals(key)) {
            params.put("projectId", SpHelper.getString("key_project_id"));
        }
        // The label is in yyyy.MM form and the request uses yyyy-MM, so the month is parsed and
        // reformatted with those two patterns.
        params.put("month", NewDateUtils.getInstance().string2Date2DateString(tvStartTime.getText().toString().trim(), "yyyy.MM", "yyyy-MM"));
        params.put("statisticType", statisticType);
        params.put("pageNo", pageNo);
        // Requests up to 100 records in a single page.
        params.put("pageSize", 100);

        // The team item id is passed as its decimal string.
        addDisposable(UserRepository.Companion.getTeamItemStatistics(teamItemId + "", params)
                .subscribe(new Consumer<ApiResponseBean<List<ClockDetailData>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<ClockDetailData>> bean) throws Exception {
                        // Clearing first means a null payload empties the list instead of leaving
                        // the previous month's rows on screen.
                        list.clear();
                        if (bean.getData() == null) {
                            listDetailAdapter.setList(list);
                            listDetailAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Only keep days that have a clock status
                        for (ClockDetailData item : bean.getData()) {
                            if (!TextUtils.isEmpty(item.getClockStatus())) {
                                list.add(item);
                            }
                        }
                        listDetailAdapter.setList(list);
                        listDetailAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public SystemBarConfig createSystemBarConfig() {
        return new SystemBarConfig(true);
    }

    /**
     * Returns silently for a null activity or an empty number. Otherwise it requests CALL_PHONE
     * through AndPermission, places an ACTION_CALL tel: call when the permission is granted, and
     * shows a toast when it is denied.
     */
    public static void callPhone(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    Uri data = Uri.parse("tel:" + phone);
                    Intent intent = new Intent(Intent.ACTION_CALL, data);
                    activity.startActivity(intent);
                })
                .onDenied(permissions -> Toast.makeText(activity, "没有获取打电话权限，该功能无法使用", Toast.LENGTH_SHORT).show())
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updates both labels from a 10002 result without reloading; the new start month takes
        // effect on the next loadDetailData call.
        if (requestCode == 10002 && data != null) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");

            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImgBack:
                finish();
                break;
            case R.id.llSelect:
                CommonBottomListDialog<String> commonBottomListDialog = new CommonBottomListDialog<>(this);
                List<String> codeList = new ArrayList<>();
                codeList.add("全部");
                codeList.add("缺卡");
                codeList.add("补卡");
                commonBottomListDialog.setListData(codeList);
                commonBottomListDialog.isShowConfirm(true);
                commonBottomListDialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                    @Override
                    public void onSure(int position) {
                        // Position 0 clears the type filter, while 1 and 2 map to the server
                        // values for missing and replenished clock-ins, in the order of codeList.
                        switch (position) {
                            case 0:
                                statisticType = "";
                                break;
                            case 1:
                                statisticType = "ABSENCE";
                                break;
                            case 2:
                                statisticType = "REPLENISH";
                                break;
                            default:
                                break;
                        }
                        tvSelect.setText(codeList.get(position));
                        loadDetailData();
                    }
                });
                new XPopup.Builder(this)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onCreated(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onShow(BasePopupView popupView) {
                                // The arrow image turns 180 degrees while the sheet is open and
                                // returns to 0 when it is dismissed.
                                mImg.setRotation(180);
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                mImg.setRotation(0);
                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return false;
                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                            }

                            @Override
                            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                            }
                        })
                        .asCustom(commonBottomListDialog)
                        .show();
                break;
            case R.id.tvStartTime:
                // Request code 1 tells getTime which label to fill, and the yyyy.MM pattern
                // matches what loadDetailData parses.
                timePickerPresenter.initTimePicker(this, 1, "yyyy.MM", false, false, false, false);
                break;
            case R.id.mImgPhone:
                callPhone(this, phoneNumber);
            default:
                break;
        }
    }

    private TimePickerPresenter timePickerPresenter;

    @Override
    public void getTime(int requestCode, long date, String timeStr) {
        // Only request code 1 is handled: it writes the picked month into tvStartTime and reloads;
        // other codes are ignored.
        switch (requestCode) {
            case 1:
                tvStartTime.setText(timeStr);
                loadDetailData();
                break;
            default:
                break;
        }
    }

    @Override
    public void getTimeError(String error) {

    }
}
