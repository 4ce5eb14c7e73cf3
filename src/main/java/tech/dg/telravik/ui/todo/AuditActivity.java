/*
 * Shows leave-record requests on three tabs: tab 1 lists requests not yet approved, tab 2 lists
 * approved ones, and tab 3 lists the user's own records. Tabs 1 and 2 fetch with loadAuditData and
 * tab 3 with loadRecordData. Every fetch reads the shared fields type, pageNo and isRefresh to
 * decide what to request and whether the response replaces or extends listResults. A tab tap, a
 * swipe and onResume all set these fields before a fetch starts. Each response checks that the tab
 * has not changed while the request was running before it touches the list.
 */
package tech.dg.telravik.ui.todo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.ReplenishmentsListResult;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.newattendance.AuditTodoDetailActivity;
import tech.dg.telravik.ui.newattendance.RecordDetailActivity;
import tech.dg.telravik.ui.newattendance.adapter.RecordAdapter;

/**
 * One adapter and one backing list serve all three tabs, so switching tabs resets paging and
 * relies on isRefresh to discard the previous tab's rows.
 */
public class AuditActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private RecyclerView rvList;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the three tab labels in order so clickTab can recolour them together.
     */
    List<TextView> tvList = new ArrayList<>();
    /**
     * Sent as the isApproved filter for tabs 1 and 2; loadRecordData ignores it.
     */
    private boolean isApproved;
    /**
     * Selects the tab: 1 and 2 go to loadAuditData, 3 to loadRecordData, and the item-click target
     * depends on it too.
     */
    int type = 1;
    /**
     * True means the next successful response replaces listResults; false means it is appended.
     */
    private boolean isRefresh;
    /**
     * 1-based page index. It increments on load-more and resets to 1 on any refresh or tab change.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private RecordAdapter recordAdapter;
    /**
     * The single list handed to the adapter and indexed by item clicks, so row positions must
     * match it.
     */
    private ArrayList<ReplenishmentsListResult> listResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        tvTab1 = findViewById(R.id.tvTab1);
        tvTab2 = findViewById(R.id.tvTab2);
        tvTab3 = findViewById(R.id.tvTab3);
        rvList = findViewById(R.id.rvList);
        smartRefreshLayout = findViewById(R.id.smart_refresh);
        tvList.add(tvTab1);
        tvList.add(tvTab2);
        tvList.add(tvTab3);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // With no extras, type keeps its default of 1 and no tab is highlighted until the user
        // taps one.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean isMy = extras.getBoolean("isMy");
            if (isMy) {
                type = 3;
                clickTab(tvTab3);
            } else {
                type = 1;
                clickTab(tvTab1);
            }
        }
        // The adapter is created before initRecordSmart because the refresh listener and the
        // response callbacks call methods on it.
        recordAdapter = new RecordAdapter(new ArrayList<>());
        recordAdapter.setType(type);
        recordAdapter.setRecord(false);
        initRecordSmart();
        tvTab1.setOnClickListener(this);
        tvTab2.setOnClickListener(this);
        tvTab3.setOnClickListener(this);
    }


    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("申请记录");
    }

    @Override
    public void onClick(View v) {
        // Each case resets to page 1 with replace mode, so the first response for the new tab
        // clears the old tab's rows.
        switch (v.getId()) {
            case R.id.tvTab1:
                isApproved = false;
                isRefresh = true;
                pageNo = 1;
                type = 1;
                initRecordSmart();
                recordAdapter.setType(type);
                clickTab(tvTab1);
                break;
            case R.id.tvTab2:
                pageNo = 1;
                isRefresh = true;
                isApproved = true;
                type = 2;
                initRecordSmart();
                recordAdapter.setType(type);
                clickTab(tvTab2);
                break;
            // Tab 3 leaves isApproved as it was because its data source does not use it.
            case R.id.tvTab3:
                isRefresh = true;
                type = 3;
                pageNo = 1;
                initRecordSmart();
                recordAdapter.setType(type);
                clickTab(tvTab3);
                break;
        }
    }

    /**
     * Reloads page 1 every time the screen becomes visible again, so returning from a detail
     * screen shows current data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        isRefresh = true;
        initRecordSmart();
    }

    /**
     * Starts a fetch for the current tab and then registers the pull-to-refresh and load-more
     * handlers. Those handlers re-read type when they fire, so they follow later tab changes.
     */
    private void initRecordSmart() {
        if (type == 3) {
            loadRecordData();
        } else {
            loadAuditData();
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more requests page 3 and, because isRefresh is
                // false, the rows are appended to the existing list.
                pageNo++;
                isRefresh = false;
                if (type == 3) {
                    loadRecordData();
                } else {
                    loadAuditData();
                }
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNo = 1;
                if (type == 3) {
                    loadRecordData();
                } else {
                    loadAuditData();
                }
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadAuditData() {
        // The request carries projectId only for roles other than worker and team, plus isApproved
        // and the paging fields.
        HashMap<String, Object> paramsMap = new HashMap<>();
        String roleKey = SpHelper.getString("dg_key");
        // For worker or team roles, tab 3 is shown and no project filter is sent. For all other
        // roles, tab 3 is hidden and the request is limited to one project.
        if (RoleType.WORKER.getValue().equals(roleKey) || RoleType.TEAM.getValue().equals(roleKey)) {
            //班组长查询所有项目补卡
            tvTab3.setVisibility(View.VISIBLE);
        } else {
            //管理员查询当前项目补卡
            if (TextUtils.isEmpty(SpHelper.getString("key_project_id"))) {
                // Falls back to the fixed project id when no current project id is stored.
                paramsMap.put("projectId", SpHelper.getString("key.fix.project.id"));
            } else {
                paramsMap.put("projectId", SpHelper.getString("key_project_id"));
            }
            tvTab3.setVisibility(View.GONE);

        }
        paramsMap.put("isApproved", isApproved);
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", pageSize);
        // Records which tab this request was made for, so the callback can compare it with the tab
        // selected when the response arrives.
        final int requestType = type;
        addDisposable(UserRepository.Companion.replenishmentsList(paramsMap).subscribe(new Consumer<ApiResponseBean<List<ReplenishmentsListResult>>>() {
            @Override
            public void accept(ApiResponseBean<List<ReplenishmentsListResult>> bean) throws Exception {
                // Example: tap tab 1, then tab 3 before tab 1's response comes back. type is now 3
                // and requestType is 1, so the stale rows are dropped. The refresh indicators are
                // also left for tab 3's own response to finish.
                if (requestType != type) {
                    return;
                }
                // Both indicators are stopped because the same callback serves both a refresh and
                // a load-more.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                List<ReplenishmentsListResult> data = bean.getData();
                //判断是否下拉刷新
                if (isRefresh) {
                    listResults.clear();
                }
                // A refresh with an empty page leaves listResults empty, and the adapter then
                // shows the no_data layout.
                listResults.addAll(data);
                recordAdapter.setEmptyView(R.layout.no_data);
                recordAdapter.setList(listResults);
                // The click handler reads type at tap time: tab 1 opens the audit detail screen,
                // and tabs 2 and 3 open the record detail screen, each receiving the row's
                // replenishmentRecordId.
                recordAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        switch (type) {
                            case 1: {
                                Intent intent = new Intent(AuditActivity.this, AuditTodoDetailActivity.class);
                                intent.putExtra("replenishmentRecordId", listResults.get(i).getReplenishmentRecordId());
                                startActivity(intent);
                            }
                            break;
                            case 2:
                            case 3: {
                                Intent intent = new Intent(AuditActivity.this, RecordDetailActivity.class);
                                intent.putExtra("replenishmentRecordId", listResults.get(i).getReplenishmentRecordId());
                                startActivity(intent);
                            }
                            break;
                        }
                    }
                });
                // The adapter is attached to the RecyclerView on the first successful response
                // only; later responses just refresh it.
                if (rvList.getAdapter() != recordAdapter) {
                    rvList.setAdapter(recordAdapter);
                }
                recordAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // On failure the list keeps its current contents, a failed load-more gives back its
                // page number, and the message is shown.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                // A refresh never changes pageNo here because it is already 1.
                if (!isRefresh && pageNo > 1) {
                    pageNo--;
                }
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void loadRecordData() {
        // Only paging parameters are sent; this source has no project or approval filter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Same tab guard as in loadAuditData, so a tab-3 response that arrives after switching to
        // tab 1 or 2 is ignored.
        final int requestType = type;
        addDisposable(UserRepository.Companion.replenishments(map).subscribe(new Consumer<ApiResponseBean<java.util.ArrayList<ReplenishmentsListResult>>>() {
            @Override
            public void accept(ApiResponseBean<ArrayList<ReplenishmentsListResult>> bean) throws Exception {
                if (requestType != type) {
                    return;
                }
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                ArrayList<ReplenishmentsListResult> data = bean.getData();
                //判断是否下拉刷新 是否是上拉加载
                if (isRefresh) {
                    // Replace mode clears rows left over from tabs 1 and 2 before this page is
                    // added.
                    listResults.clear();
                }
                listResults.addAll(data);
                recordAdapter.setEmptyView(R.layout.no_data);
                recordAdapter.setList(listResults);
                recordAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        // Every row on this tab opens the record detail screen, whatever the
                        // current tab.
                        Intent intent = new Intent(AuditActivity.this, RecordDetailActivity.class);
                        intent.putExtra("replenishmentRecordId", listResults.get(i).getReplenishmentRecordId());
                        startActivity(intent);
                    }
                });
                if (rvList.getAdapter() != recordAdapter) {
                    rvList.setAdapter(recordAdapter);
                }
                recordAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                // Example: load-more moved pageNo from 2 to 3 and the request failed, so pageNo
                // returns to 2 and the next load-more asks for page 3 again.
                if (!isRefresh && pageNo > 1) {
                    pageNo--;
                }
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }

    /**
     * Compares views by identity; the matching tab gets the highlight colour and every other tab
     * gets grey.
     */
    private void clickTab(TextView textView) {
        for (int i = 0; i < tvList.size(); i++) {
            if (tvList.get(i) == textView) {
                tvList.get(i).setTextColor(Color.parseColor("#06CAFB"));
            } else {
                tvList.get(i).setTextColor(Color.parseColor("#666666"));
            }
        }
    }
}
