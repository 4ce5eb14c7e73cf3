/*
 * Shows a to-do detail screen that lists people or teams for one category (red code, yellow code,
 * absence, unauthenticated, unfinished briefing or insurance follow-up) and lets the user act on
 * each row. onCreate reads itemType and isHome from the intent bundle and sets the shared fields
 * codeType and notificationType, the header icon, visible sections and title. loadCodeList then
 * reads codeType, teamId, absenceType and the search text to fetch rows, rebuilding the adapter on
 * every response. The filter dialogs and the search box change those fields and call loadCodeList
 * again. The supervise button sends a notification, and updateUI shows the returned last and next
 * notification times.
 */
package tech.dg.telravik.ui.todo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.TeamDetailItem;
import com.telravik.server.data.rx.video.TeamItem;
import com.telravik.server.data.rx.video.TeamListItem;
import com.telravik.server.data.rx.video.TimeItem;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.TodoDetailAdapter;
import tech.dg.telravik.ui.attendance.AttendanceSummitActivity;
import tech.dg.telravik.ui.attendance.ChangeAvatarActivity;
import tech.dg.telravik.widget.dialog.CommonBottomListDialog;
import tech.dg.telravik.widget.util.NewDateUtils;

/**
 * <p>
 * 待办详情
 * </p>
 */
public class TodoDetailActivity extends BaseActivity implements View.OnClickListener
{       
    private static final int REQUEST_CALL_PERMISSION = 101;
    private TextView tvCodeSpinner;
    private TextView tvWorkType;
    private TextView tvCodeType;
    private RecyclerView rvPeople;
    private TextView tvPeopleNum;
    private TodoDetailAdapter todoDetailAdapter;
    private LinearLayout llCodeType;
    private LinearLayout llWorkType;
    private LinearLayout llNoAttendancePeoContainer; // 未考勤人员
    private TextView tvLeaveStatus;
    private LinearLayout llLeaveStatus;
    private EditText edSearch;
    private RelativeLayout rl_search;
    private boolean isHome; // 测试是否在首页待办跳转
    /**
     * Holds RED, YELLOW, STD or INSURANCE from onCreate, or "", YELLOW, RED or GREEN from the code
     * dialog; it is sent as a filter and also picks the count label and adapter type in
     * setListData.
     */
    private String codeType="";  // 传递给后台的code类型
    /**
     * As handled on the home path: 0 red code, 1 yellow code (it reaches the final else), 2
     * absence, 3 unauthenticated, 4 unfinished briefing, 5 insurance.
     */
    private int itemType; // 当前模块的 item类型
    /**
     * Filled by loadWorkTypeList with an "all" entry of id 0 at index 0; the work type dialog
     * shows this list as it stands when opened.
     */
    private List<TeamListItem> teamList = new ArrayList<>();
    /**
     * Starts as "", becomes null for "all" or "0", "1", "2" from the absence dialog, and is passed
     * straight to getTeamItem.
     */
    private String absenceType = "";
    private TextView tvNotifyNext,tvLastNotifyTime;
    private TextView tvSupervise;
    /**
     * Number of the last row dialed, reassigned on each phone or tel click before callPhone.
     */
    private   String phoneNumber;
    private RelativeLayout rlBottomContainer;
    /**
     * Null means no team filter; the team dialog turns the "all" id 0 into null.
     */
    private Integer teamId;
    private RelativeLayout rlCodeContainer;
    private LinearLayout llNext;
    private LinearLayout llLast;
    private ImageView mImg;
    /**
     * Sent with both notify requests; stays null if the bundle is missing or itemType matches no
     * branch.
     */
    private String notificationType;
    /**
     * Requires findViewById before any view access and sets the top bar title only when isHome is
     * true, so other paths keep the title from getTopBar. For example, isHome true with itemType 1
     * gives the label 通知班组长, codeType YELLOW, notificationType YELLOW_CODE, the yellow icon and
     * the title 黄码. Without a bundle, codeType stays "" and the list still loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_detail);
        // 软键盘默认隐藏，弹起时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every view field is assigned here; the setters below dereference them, so this call must
        // stay first.
        findViewById();
        rvPeople.setLayoutManager(new LinearLayoutManager(this));

        Bundle bundleExtra = getIntent().getBundleExtra("todoDetail");
        if (bundleExtra != null) {
            itemType = bundleExtra.getInt("itemType");
            isHome = bundleExtra.getBoolean("isHome");
            // Stored under the key isHome so it can be read back later through SpHelper.
            SpHelper.saveData("isHome",isHome);
            // The text set here also routes the tap in onClick: the two 通知 labels call
            // notifyGroupManager, and any other text calls notifyWorker.
            if (isHome) {
                if (itemType==3) {
                    tvSupervise.setText("通知工人");
                } else {
                    tvSupervise.setText("通知班组长");
                }
            } else {
                tvSupervise.setText("点击督促工人学习");
            }
            if (isHome) {
                // Only 0 and 1 enter here; 0 takes the red code branch and 1 falls through to the
                // yellow code else.
                if (itemType==0||itemType==1){
                    //0是红码 3是未实名
                    SpHelper.saveData("isAttendance",false);
                    llNoAttendancePeoContainer.setVisibility(View.GONE);
                    if (itemType==0) {
                        rlCodeContainer.setVisibility(View.VISIBLE);
                        codeType="RED";
                        notificationType = "RED_CODE";
                        mImg.setImageResource(R.mipmap.icon_red_code);
                        topBarAction.getTopBarUpdater().title("红码").update();
                    } else if (3 == itemType) {
                        rlCodeContainer.setVisibility(View.GONE);
                        notificationType = "UNAUTHENTICATED";
                        mImg.setImageResource(R.mipmap.icon_red_code);
                        topBarAction.getTopBarUpdater().title("未实名").update();
                    } else if (4 == itemType) {
                        rlCodeContainer.setVisibility(View.VISIBLE);
                        codeType="STD";
                        notificationType = "STD";
                        mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                        topBarAction.getTopBarUpdater().title("未完成交底").update();
                    }else if (5 == itemType) {
                        rlCodeContainer.setVisibility(View.VISIBLE);
                        mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                        codeType="INSURANCE";
                        notificationType = "INSURANCE";
                        topBarAction.getTopBarUpdater().title("保险合同跟进").update();
                    } else {
                        rlCodeContainer.setVisibility(View.VISIBLE);
                        mImg.setImageResource(R.mipmap.icon_yellow_code);
                        codeType="YELLOW";
                        notificationType = "YELLOW_CODE";
                        topBarAction.getTopBarUpdater().title("黄码").update();
                    }
                }
                else if (itemType==2){
                    SpHelper.saveData("isAttendance",true);
                    notificationType = "ABSENCE";
                    llNoAttendancePeoContainer.setVisibility(View.VISIBLE);
                    rlCodeContainer.setVisibility(View.GONE);
                    topBarAction.getTopBarUpdater().title("未考勤人员").update();
                    initListener();
                    loadWorkTypeList();
                    loadCodeList();
                    return;
                }else if (itemType==3){
                    //0是红码 3是未实名
                    SpHelper.saveData("isAttendance",false);
                    llNoAttendancePeoContainer.setVisibility(View.GONE);
                    rlCodeContainer.setVisibility(View.GONE);
                    notificationType = "UNAUTHENTICATED";
                    mImg.setImageResource(R.mipmap.icon_red_code);
                    topBarAction.getTopBarUpdater().title("未实名").update();

                } else if (4 == itemType) {
                    //0是红码 3是未实名
                    SpHelper.saveData("isAttendance",false);
                    llNoAttendancePeoContainer.setVisibility(View.GONE);
                    notificationType = "STD";
                    mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                    rlCodeContainer.setVisibility(View.VISIBLE);
                    codeType="STD";
                    topBarAction.getTopBarUpdater().title("未完成交底").update();
                }else if (5 == itemType) {
                    //0是红码 3是未实名
                    SpHelper.saveData("isAttendance",false);
                    llNoAttendancePeoContainer.setVisibility(View.GONE);
                    codeType="INSURANCE";
                    notificationType = "INSURANCE";
                    mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                    rlCodeContainer.setVisibility(View.VISIBLE);
                    topBarAction.getTopBarUpdater().title("保险合同跟进").update();
                }
            } else {
                // Same mapping as the home path but without title updates, and rlCodeContainer is
                // shown before the inner checks.
                if (itemType==0||itemType==1){
                    //0是红码 3是未实名
                    SpHelper.saveData("isAttendance",false);
                    rlCodeContainer.setVisibility(View.VISIBLE);
                    llNoAttendancePeoContainer.setVisibility(View.GONE);
                    if (itemType==0) {
                        codeType="RED";
                        notificationType = "RED_CODE";
                        mImg.setImageResource(R.mipmap.icon_red_code);
                    } else if (3 == itemType) {
                        codeType="STD";
                        notificationType = "STD";
                        mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                    } else if (5 == itemType) {
                        codeType="INSURANCE";
                        notificationType = "INSURANCE";
                        mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                    }  else {
                        codeType="YELLOW";
                        notificationType = "YELLOW_CODE";
                        mImg.setImageResource(R.mipmap.icon_yellow_code);
                    }
                }
                else if (itemType==2){
                    SpHelper.saveData("isAttendance",true);
                    notificationType = "ABSENCE";
                    llNoAttendancePeoContainer.setVisibility(View.VISIBLE);
                    rlCodeContainer.setVisibility(View.GONE);
                    initListener();
                    loadWorkTypeList();
                    loadCodeList();
                    return;
                }else if (4 == itemType) {
                    //0是红码 3是未实名
                    SpHelper.saveData("isAttendance",false);
                    rlCodeContainer.setVisibility(View.VISIBLE);
                    llNoAttendancePeoContainer.setVisibility(View.GONE);
                    codeType="STD";
                    notificationType = "STD";
                    mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                }else if (5 == itemType) {
                    //0是红码 3是未实名
                    SpHelper.saveData("isAttendance",false);
                    rlCodeContainer.setVisibility(View.VISIBLE);
                    llNoAttendancePeoContainer.setVisibility(View.GONE);
                    codeType="INSURANCE";
                    notificationType = "INSURANCE";
                    mImg.setImageResource(R.mipmap.ic_safe_task_e_max);
                }
            }
        }
        // Reached for every case except itemType 2, including when no bundle was passed.
        initListener();
        loadWorkTypeList();
        loadCodeList();
    }
    /**
     * Stops without a request when no user is logged in. Otherwise it builds the request from the
     * user phone, the stored corp, role and project ids, and the current filter fields. It is
     * called at start, after each search edit, after each dialog choice and when onActivityResult
     * gets 20001.
     */
    private void loadCodeList() {
        if (AccountRepository.getUser() == null) return;
        String phoneNumber = AccountRepository.getUser().getPhone();
        String cropId = SpHelper.getString("key_crop_id");
        int roleId = SpHelper.getInt("role_id");
        String projectId = SpHelper.getString("key_project_id");
        // An empty key_project_id falls back to key.fix.project.id.
        if (TextUtils.isEmpty(projectId)){
            projectId = SpHelper.getString("key.fix.project.id");
        }
        String searchKey = edSearch.getText().toString().trim();
        // teamId 12 is sent as "12" and null stays null; page 1 with size 1000 fetches everything
        // in one call, with no further paging.
        addDisposable(UserRepository.Companion.getTeamItem(itemType, phoneNumber, roleId+"",cropId, codeType,projectId,
                teamId != null?teamId+"":null, absenceType, searchKey,1,1000)
                .subscribe(bean -> {
                    LogUtils.e(new Gson().toJson(bean));
                            // A null data body leaves the previous list, count and times on
                            // screen.
                            if (bean.getData() == null) return;
                            List<TeamDetailItem> detailItemList = bean.getData().getTeamItems();
                            updateUI(bean.getData().getLastNotificationTime(), bean.getData().getNextNotificationTime());
                            // The bottom container holding the supervise button is hidden when the
                            // response has no rows.
                            if (detailItemList.isEmpty()){
                                rlBottomContainer.setVisibility(View.GONE);
                            }else{
                                rlBottomContainer.setVisibility(View.VISIBLE);
                            }
                            setListData(bean,detailItemList);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(TodoDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * Builds a fresh adapter on each load, so click handling always indexes the latest
     * detailItemList. For example, INSURANCE with totalNum 7 shows 跟进保险合同：7份 and switches the
     * search hint to team leader name or phone. Both "" and GREEN fall to the last else and get
     * the 黄码人数 label.
     */
    private void setListData(ApiResponseBean<TeamItem> bean, List<TeamDetailItem> detailItemList) {
        todoDetailAdapter = new TodoDetailAdapter(detailItemList);
        if ("RED".equals(codeType)) {
            tvPeopleNum.setText("红码人数：" + bean.getData().getTotalNum()+"人");
        } else if ("STD".equals(codeType)) {
            tvPeopleNum.setText("未完成交底人数："+ bean.getData().getTotalNum()+"人");
        } else if ("INSURANCE".equals(codeType)){
            tvPeopleNum.setText("跟进保险合同："+ bean.getData().getTotalNum()+"份");
            edSearch.setHint("搜索班组长姓名或手机号码");
        }else {
            tvPeopleNum.setText("黄码人数：" + bean.getData().getTotalNum()+"人");
        }
        todoDetailAdapter.setType(codeType);
        // Only these child ids reach the listener below; a new id must be added here as well as
        // handled there.
        todoDetailAdapter.addChildClickViewIds(R.id.llLeaveB,R.id.llPhone,R.id.llTel,R.id.llChange,R.id.llCard,R.id.llLeave);
        todoDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both leave views open AttendanceSummitActivity with 2 and the current time,
                // while llCard below passes 1 with the same row fields.
                if (view.getId()==R.id.llLeaveB||view.getId()==R.id.llLeave){
                    AttendanceSummitActivity.Companion.start(TodoDetailActivity.this, 2, Calendar.getInstance(),
                            detailItemList.get(position).getPhoneNumber(),detailItemList.get(position).getRealname(),detailItemList.get(position).getIdCardNumber(),
                            detailItemList.get(position).getAvatarUrl(),
                            detailItemList.get(position).getTeamItemId(),detailItemList.get(position).getCorpId(),detailItemList.get(position).getProjectId(),detailItemList.get(position).getTeamName());
                }
                if (view.getId()==R.id.llCard){
                    AttendanceSummitActivity.Companion.start(TodoDetailActivity.this, 1, Calendar.getInstance(),
                            detailItemList.get(position).getPhoneNumber(),detailItemList.get(position).getRealname(),detailItemList.get(position).getIdCardNumber(),
                            detailItemList.get(position).getAvatarUrl(),
                            detailItemList.get(position).getTeamItemId(),detailItemList.get(position).getCorpId(),detailItemList.get(position).getProjectId(),detailItemList.get(position).getTeamName());
                }
                if (view.getId()==R.id.llPhone){
                    phoneNumber = detailItemList.get(position).getPhoneNumber();
                    callPhone(TodoDetailActivity.this,phoneNumber);
                }
                // For insurance rows the team leader's number is dialed; other types use the row's
                // own number.
                if (view.getId()==R.id.llTel){
                    if ("INSURANCE".equals(codeType)){
                        phoneNumber = detailItemList.get(position).getTeamLeaderPhoneNumber();
                    }else {
                        phoneNumber = detailItemList.get(position).getPhoneNumber();
                    }
                    callPhone(TodoDetailActivity.this,phoneNumber);
                }
                if (view.getId()==R.id.llChange){
                    ChangeAvatarActivity.Companion.startByAvatar(TodoDetailActivity.this,detailItemList.get(position));
                }
            }
        });
        todoDetailAdapter.notifyDataSetChanged();
        rvPeople.setAdapter(todoDetailAdapter);
    }

    /**
     * Returns silently for a null activity or an empty number. Otherwise it asks for CALL_PHONE at
     * runtime through AndPermission; if granted it starts ACTION_CALL with a tel: URI, which dials
     * directly, and if denied it shows a toast.
     */
    public static void callPhone(Activity activity, String phoneNumber) {
        if (activity == null||TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(data -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    activity.startActivity(intent);
                })
                .onDenied(data -> {
                    Toast.makeText(activity, "没有获取打电话权限，该功能无法使用", Toast.LENGTH_SHORT).show();
                })
                .start();
    }

    /**
     * The list is reloaded for resultCode 20001 whatever the requestCode, with the current
     * filters.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20001){
            loadCodeList();
        }
    }

    /**
     * Uses the same user, corp, role and project lookup as loadCodeList, with the same project id
     * fallback.
     */
    private void loadWorkTypeList() {
        if (AccountRepository.getUser() == null) return;
        String phoneNumber = AccountRepository.getUser().getPhone();
        String cropId = SpHelper.getString("key_crop_id");
        int roleId = SpHelper.getInt("role_id");
        String projectId = SpHelper.getString("key_project_id");
        if (TextUtils.isEmpty(projectId)){
            projectId = SpHelper.getString("key.fix.project.id");
        }
        addDisposable(UserRepository.Companion.getTeamList(phoneNumber,cropId,roleId+"",projectId)
                .subscribe(new Consumer<ApiResponseBean<List<TeamListItem>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<TeamListItem>> bean) throws Exception {
                        // The list is cleared and rebuilt, and "all" with id 0 is always put at
                        // index 0, so a null data body still leaves one entry.
                        teamList.clear();
                        if (bean.getData() != null) teamList.addAll(bean.getData());
                        teamList.add(0,new TeamListItem(0,"全部"));
                        if (teamList != null && !teamList.isEmpty()) {

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(TodoDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The text watcher reloads on every edit with no delay, so typing three characters sends three
     * list requests.
     */
    private void initListener() {
        tvCodeSpinner.setOnClickListener(this);
        llCodeType.setOnClickListener(this);
        llWorkType.setOnClickListener(this);
        llLeaveStatus.setOnClickListener(this);
        tvSupervise.setOnClickListener(this);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loadCodeList();
            }
        });
    }

    /**
     * Resolves every view field from activity_todo_detail; fields not assigned here stay null.
     */
    private void findViewById() {
        rl_search = findViewById(R.id.rl_search);
        rlBottomContainer = findViewById(R.id.rlBottomContainer);
        rlCodeContainer = findViewById(R.id.rlCodeContainer);

        llNoAttendancePeoContainer = findViewById(R.id.llNoAttendancePeoContainer);
        llCodeType = findViewById(R.id.llCodeType);
        llLeaveStatus = findViewById(R.id.llLeaveStatus);
        llWorkType = findViewById(R.id.llWorkType);
        edSearch = findViewById(R.id.edSearch);
        mImg = findViewById(R.id.mImg);

        rvPeople = findViewById(R.id.rvPeople);
        tvPeopleNum = findViewById(R.id.tvPeopleNum);
        // 黄码下拉选择
        tvCodeSpinner = findViewById(R.id.tvCodeSpinner);
        tvCodeType = findViewById(R.id.tvCodeType);
        tvWorkType = findViewById(R.id.tvWorkType);
        tvLeaveStatus = findViewById(R.id.tvLeaveStatus);

        tvNotifyNext = findViewById(R.id.tvNotifyNext);
        tvLastNotifyTime = findViewById(R.id.tvLastNotifyTime);
        tvSupervise = findViewById(R.id.tvSupervise);


        llNext = findViewById(R.id.llNext);
        llLast = findViewById(R.id.llLast);
    }
    /**
     * The title 待办 is kept unless onCreate replaces it on the home path.
     */
    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("待办");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The spinner text and the work type row both open the team dialog, and that dialog
            // writes the chosen team name back to both views.
            case R.id.tvCodeSpinner:
            case R.id.llWorkType:
                showWorkTypeDialog();
                break;
            case R.id.llCodeType:
                showCodeDialog();
                break;
            case R.id.llLeaveStatus:
                showAbsenceDialog();
                break;
            case R.id.tvSupervise:
                // The group manager request also sends roleId and projectId, read without the
                // fallback project key used by the list loads.
                if (tvSupervise.getText().toString().trim().equals("通知工人")||tvSupervise.getText().toString().trim().equals("通知班组长") ){ // 点击通知工人或班组长
                    if (AccountRepository.getUser() != null) {
                        String phoneNumber = AccountRepository.getUser().getPhone();
                        String corpId = SpHelper.getString("key_crop_id");
                        int roleId = SpHelper.getInt("role_id");
                        String projectId = SpHelper.getString("key_project_id");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("phoneNumber", phoneNumber);
                        map.put("roleId", roleId);
                        map.put("corpId", corpId);
                        map.put("projectId", projectId);
                        map.put("notificationType",notificationType);
                        addDisposable(UserRepository.Companion.notifyGroupManager(map)
                                .subscribe(new Consumer<ApiResponseBean<TimeItem>>() {
                                    @Override
                                    public void accept(ApiResponseBean<TimeItem> bean) throws Exception {
                                        // The new times go through updateUI, which can disable the
                                        // button until the next allowed time.
                                        String lastNotificationTime = bean.getData().getLastNotificationTime();
                                        String nextNotificationTime = bean.getData().getNextNotificationTime();
                                        updateUI(lastNotificationTime, nextNotificationTime);
                                        Toast.makeText(TodoDetailActivity.this, tvSupervise.getText().toString().trim()+"成功", Toast.LENGTH_SHORT).show();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Toast.makeText(TodoDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }));
                    }

                }else{
                    // The worker request carries only the phone number, the corp id and
                    // notificationType.
                    if (AccountRepository.getUser() != null) {
                        String phoneNumber = AccountRepository.getUser().getPhone();
                        String corpId = SpHelper.getString("key_crop_id");

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("phoneNumber", phoneNumber);
                        map.put("corpId", corpId);
                        map.put("notificationType",notificationType);
                        addDisposable(UserRepository.Companion.notifyWorker(map).subscribe(bean -> {
                            updateUI(bean.getData().getLastNotificationTime(), bean.getData().getNextNotificationTime());
                            Toast.makeText(TodoDetailActivity.this, tvSupervise.getText().toString().trim()+"成功", Toast.LENGTH_SHORT).show();
                        }, throwable -> {
                            Toast.makeText(TodoDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }));

                        int roleId = SpHelper.getInt("role_id");
                        String projectId = SpHelper.getString("key_project_id");
                    }
                }
                break;
        }
    }

    /**
     * Toggles the last time row, the next time countdown and whether the supervise button is
     * enabled, from the two time strings returned by the list or notify calls.
     */
    private void updateUI(String lastNotificationTime, String nextNotificationTime) {
        // A null or empty last time hides its row instead of keeping an old value.
        if (!TextUtils.isEmpty(lastNotificationTime)) {
            llLast.setVisibility(View.VISIBLE);
            tvLastNotifyTime.setText(lastNotificationTime);
        }else{
            llLast.setVisibility(View.GONE);
        }
        Log.e("===============", "accept: "+lastNotificationTime+"---"+nextNotificationTime);
        Log.e("===============", "accept: "+tvLastNotifyTime.getText().toString().trim());

        if (!TextUtils.isEmpty(nextNotificationTime)) {
            llNext.setVisibility(View.VISIBLE);

            // The current time is formatted as yyyy-MM-dd HH:mm:ss before NewDateUtils compares it
            // with nextNotificationTime.
            String currentDateString = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss");
            long hours = NewDateUtils.dateDiffHour(currentDateString,nextNotificationTime);
            long minutes = NewDateUtils.dateDiffMin(currentDateString,nextNotificationTime);
            long seconds = NewDateUtils.dateDiffSec(currentDateString,nextNotificationTime);
            Log.e("=============", "accept: "+hours+"--"+minutes+"--"+seconds );
            // Hours are checked first. For example, hours -2 shows 2小时; hours 0 with minutes -45
            // shows 45分钟; when neither is negative the countdown row is hidden.
            if (hours<0) {

                tvNotifyNext.setText(Math.abs(hours)+"小时");
            }else   if (minutes<0) {
                tvNotifyNext.setText(Math.abs(minutes)+"分钟");
            }else {
                llNext.setVisibility(View.GONE);
            }
            // The button is enabled only when hours, minutes and seconds are all non-negative;
            // hours 0 with minutes -45 disables it.
            if (hours>=0 && minutes>=0&&seconds>=0) {
                tvSupervise.setEnabled(true);
            }else{
                tvSupervise.setEnabled(false);
            }
        }else{
            llNext.setVisibility(View.GONE);
        }
    }

    /**
     * Offers four absence filters and maps each position to the absenceType sent by loadCodeList,
     * then reloads.
     */
    private void showAbsenceDialog() {
        CommonBottomListDialog dialog = new CommonBottomListDialog(this);
        List<String> codeList = new ArrayList<>();
        codeList.add("全部");
        codeList.add("缺席");
        codeList.add("补卡");
        codeList.add("请假");
        dialog.setListData(codeList);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int pos) {
                tvLeaveStatus.setText(codeList.get(pos));
                switch (pos){
                    case 0:
                        // "All" sends null, which differs from the initial "" value of
                        // absenceType.
                        absenceType = null;
                        break;
                    case 1:
                        absenceType = 0+"";
                        break;
                    case 2:
                        absenceType = 1+"";
                        break;
                    case 3:
                        absenceType = 2+"";
                        break;
                }
                loadCodeList();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Sets codeType from the chosen entry, so the next load also changes the count label and the
     * adapter type; 全部 sets "".
     */
    private void showCodeDialog() {
        CommonBottomListDialog dialog = new CommonBottomListDialog(this);
        List<DialogBean> codeList = new ArrayList<>();
        codeList.add(new DialogBean("","全部"));
        codeList.add(new DialogBean("YELLOW","黄码"));
        codeList.add(new DialogBean("RED","红码"));
        codeList.add(new DialogBean("GREEN","绿码"));
        dialog.setListData(codeList);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int pos) {
                tvCodeSpinner.setText(codeList.get(pos).getStr());
                tvCodeType.setText(codeList.get(pos).getStr());
                codeType = codeList.get(pos).getType();
                loadCodeList();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Lists teamList as it is when the dialog opens, so before loadWorkTypeList returns there are
     * no entries; the confirm button is hidden.
     */
    private void showWorkTypeDialog() {
        CommonBottomListDialog dialog = new CommonBottomListDialog(this);
        dialog.isShowConfirm(false);
        dialog.setListData(teamList);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int pos) {
                tvWorkType.setText(teamList.get(pos).getTeamName());
                tvCodeSpinner.setText(teamList.get(pos).getTeamName());
                teamId = teamList.get(pos).getTeamId();
                // Id 0 is the "all" entry inserted at index 0, so it becomes null and no team
                // filter is sent.
                if (teamId == 0) {
                    teamId = null;
                }
                loadCodeList();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }
}
