/*
 * Shows a paged, searchable list of team members' attendance records for one team, filtered by a
 * statistic type and a start/end date range. The starting filters come from the launching intent.
 * The user can then change them through the search box, a bottom-sheet type picker and a
 * date-picking activity, and every change goes through initRefresh, which resets to page 1 and
 * calls loadListData. loadListData builds the query from the current view text and fields, and its
 * response either replaces or extends listResult depending on isRefresh. requestSeq ties each
 * response to the refresh that started it, so stale responses are dropped. Tapping a row opens the
 * detail screen for that member, and tapping the phone area starts a call.
 */
package tech.dg.telravik.ui.todo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.AttendanceTeamItem;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.adapter.NewAttendanceListAdapter;
import tech.dg.telravik.widget.dialog.CommonBottomListDialog;

/**
 * 功能：新考勤列表
 */
public class NewAttendanceListActivity extends BaseActivity implements View.OnClickListener {

    private EditText edSearch;
    private RelativeLayout rl_search;
    private LinearLayout llTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvSelect;
    private RecyclerView rvList;
    /**
     * Launch code 1, 2 or 3, mapped in onCreate to statisticType and its label; any other value
     * leaves statisticType null.
     */
    private int type;
    private ImageView mImg;
    private LinearLayout llSelect;
    /**
     * Sent as teamId on every list request; 0 when the intent carries no teamId extra.
     */
    private int teamId;
    private NewAttendanceListAdapter newAttendanceListAdapter;
    /**
     * Server filter value, one of FULL_ATTENDANCE, ABSENCE or REPLENISH once set by onCreate or by
     * the picker in onClick.
     */
    private String statisticType;
    /**
     * Decides whether the response to the next request replaces listResult (true) or is appended
     * to it (false).
     */
    private boolean isRefresh;
    private SmartRefreshLayout smart_refresh;
    /**
     * 1-based page sent to the server; load-more increments it before the request, and a failed
     * load-more decrements it back.
     */
    private int pageNo = 1;
    /**
     * Incremented on each refresh; only responses to requests sent since the latest refresh are
     * applied.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_attendance_list);

        edSearch = findViewById(R.id.edSearch);
        rl_search = findViewById(R.id.rl_search);
        llTime = findViewById(R.id.llTime);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvSelect = findViewById(R.id.tvSelect);
        rvList = findViewById(R.id.rvList);
        mImg = findViewById(R.id.mImg);
        llSelect = findViewById(R.id.llSelect);
        smart_refresh = findViewById(R.id.smart_refresh);

        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Defaults to 1, so a launch without a type extra shows full-attendance records.
        type = getIntent().getIntExtra("type", 1);
        teamId = getIntent().getIntExtra("teamId", 0);
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");

        // Each code sets both the value sent to the server and the label shown in the filter bar,
        // in the same order as the picker options in onClick.
        switch (type) {
            case 1:
                statisticType = "FULL_ATTENDANCE";
                tvSelect.setText("全勤");
                break;
            case 2:
                statisticType = "ABSENCE";
                tvSelect.setText("缺卡");
                break;
            case 3:
                statisticType = "REPLENISH";
                tvSelect.setText("补卡");
                break;
            default:
                break;
        }

        // These labels also hold query state: loadListData reads the date range back from these
        // views rather than from separate fields.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        // Starts empty; rows appear only after the first response has been stored in listResult.
        newAttendanceListAdapter = new NewAttendanceListAdapter(new ArrayList<>());
        rvList.setAdapter(newAttendanceListAdapter);
        // Sends the first request and registers the pull-to-refresh and load-more handlers.
        initRefresh();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from page 1 with the new keyword; the requestSeq check in
                // loadListData discards late responses to earlier keystrokes.
                initRefresh();
            }
        });

        llSelect.setOnClickListener(this);
        llTime.setOnClickListener(this);
    }

    /**
     * Issues a page-1 replacing load, then installs the refresh and load-more handlers. The
     * handlers are replaced on each call but behave the same, so calling this repeatedly only
     * re-registers them.
     */
    private void initRefresh() {
        pageNo = 1;
        isRefresh = true;
        loadListData();
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, pageNo becomes 3 and the results are appended
                // because isRefresh is false.
                pageNo++;
                isRefresh = false;
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                loadListData();
            }
        });
    }

    /**
     * Rows accumulated across pages; the adapter is given this same list, and the click handlers
     * index into it by adapter position.
     */
    ArrayList<AttendanceTeamItem> listResult = new ArrayList<>();

    private void loadListData() {
        HashMap<String, Object> mapUser = new HashMap<>();
        String key = SpHelper.getString("dg_key");
        // projectId is added only when the stored role key matches neither the worker nor the team
        // role value; those two roles are queried without it.
        if (!RoleType.WORKER.getValue().equals(key)
                && !RoleType.TEAM.getValue().equals(key)) {
            mapUser.put("projectId", SpHelper.getString("key_project_id"));
        }
        mapUser.put("teamId", teamId);
        mapUser.put("startDate", tvStartTime.getText().toString().trim());
        mapUser.put("endDate", tvEndTime.getText().toString().trim());
        // The keyword is trimmed and sent only when it is non-blank, so clearing the box removes
        // the filter entirely.
        if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
            mapUser.put("keyword", edSearch.getText().toString().trim());
        }
        mapUser.put("statisticType", statisticType);
        mapUser.put("pageNo", pageNo);
        // Fixed page size of 10 rows per request.
        mapUser.put("pageSize", 10);
        // Only refreshes open a new sequence, and a load-more reuses the current one. Example:
        // requestSeq is 3 and a load-more goes out tagged 3; the user then types, so requestSeq
        // becomes 4. When the load-more response arrives tagged 3, it is ignored.
        if (isRefresh) requestSeq++;
        final int seq = requestSeq;
        // Captured per request because the isRefresh field can change before this response
        // arrives.
        final boolean refresh = isRefresh;

        addDisposable(UserRepository.Companion.getTeamItems(mapUser)
                .subscribe(new Consumer<ApiResponseBean<ArrayList<AttendanceTeamItem>>>() {
                    @Override
                    public void accept(ApiResponseBean<ArrayList<AttendanceTeamItem>> bean) throws Exception {
                        // A response from before the latest refresh is dropped without touching
                        // the list or the refresh indicators.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Both indicators are finished whatever kind of load this was, so the
                        // spinner stops even when the data turns out to be null.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // A null payload leaves listResult and pageNo as they are.
                        if (bean.getData() == null) {
                            return;
                        }
                        ArrayList<AttendanceTeamItem> itemList = bean.getData();
                        // A refresh replaces the rows and a load-more appends to them.
                        if (refresh) listResult.clear();
                        listResult.addAll(itemList);
                        newAttendanceListAdapter.setList(listResult);
                        newAttendanceListAdapter.notifyDataSetChanged();
                        // The click listeners are set again on each successful response; they read
                        // listResult at tap time, so they use whatever rows are current.
                        newAttendanceListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(NewAttendanceListActivity.this, NewAttendanceListDetailActivity.class);
                                intent.putExtra("teamItemId", listResult.get(position).getTeamItemId());
                                intent.putExtra("Username", listResult.get(position).getUsername());
                                intent.putExtra("AvatarUrl", listResult.get(position).getAvatarUrl());
                                intent.putExtra("TeamName", listResult.get(position).getTeamName());
                                intent.putExtra("WorkTypeName", listResult.get(position).getWorkTypeName());
                                intent.putExtra("PhoneNumber", listResult.get(position).getPhoneNumber());
                                // Passes the server type string rather than the launch code; the
                                // detail screen switches on this string to choose its label.
                                intent.putExtra("type", statisticType);
                                startActivity(intent);
                            }
                        });

                        // Registers the phone area so that its taps go to the child-click listener
                        // instead of opening the detail screen.
                        newAttendanceListAdapter.addChildClickViewIds(R.id.llPhone);
                        newAttendanceListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.llPhone) {
                                    callPhone(NewAttendanceListActivity.this, listResult.get(position).getPhoneNumber());
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed load-more steps pageNo back so the next load-more asks for the
                        // same page again. Example: a request for page 3 fails, pageNo returns to
                        // 2, and the next attempt requests page 3 again. Refresh failures leave
                        // pageNo at 1.
                        if (!refresh) {
                            pageNo--;
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Returns silently for a null activity or an empty number. Otherwise it requests the
     * CALL_PHONE runtime permission through AndPermission, places the call with an ACTION_CALL
     * tel: intent once the permission is granted, and shows a toast if it is denied.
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
    public TopBar getTopBar() {
        return leftBackTopBar("考勤统计");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 matches the request code used to launch SelectDateActivity in onClick; a result
        // without data leaves the range and the list unchanged.
        if (requestCode == 10002 && data != null) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");

            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            initRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Time opens the date-range activity; Select opens a bottom-sheet list of the three
        // statistic types.
        switch (v.getId()) {
            case R.id.llTime:
                Intent intent = new Intent(this, SelectDateActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.llSelect:
                CommonBottomListDialog<String> commonBottomListDialog = new CommonBottomListDialog<>(this);
                List<String> codeList = new ArrayList<>();
                codeList.add("全勤");
                codeList.add("缺卡");
                codeList.add("补卡");
                commonBottomListDialog.setListData(codeList);
                commonBottomListDialog.isShowConfirm(true);
                commonBottomListDialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                    @Override
                    public void onSure(int position) {
                        // Positions follow the order of codeList, which matches the 1/2/3 launch
                        // codes handled in onCreate.
                        switch (position) {
                            case 0:
                                statisticType = "FULL_ATTENDANCE";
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

                        initRefresh();
                    }
                });
                // The popup callbacks only flip the arrow image: it turns 180 degrees while the
                // sheet is shown and goes back to 0 when it closes.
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
            default:
                break;
        }
    }
}
