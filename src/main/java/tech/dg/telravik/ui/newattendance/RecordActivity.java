/*
 * Lists missed clock-in requests in pages of ten, with pull-to-refresh and load-more driven by
 * SmartRefreshLayout. Both gestures set pageNo and isRefresh before calling loadRecordData. Its
 * response either replaces or extends listResults and hands the list to the adapter. Tapping a row
 * opens RecordDetailActivity with that row's replenishmentRecordId.
 */
package tech.dg.telravik.ui.newattendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.ReplenishmentsListResult;
import com.telravik.server.data.rx.account.UserRepository;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;

import java.util.ArrayList;
import java.util.HashMap;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.newattendance.adapter.RecordAdapter;

public class RecordActivity extends BaseActivity{

    private RecyclerView rvList;
    private RecordAdapter recordAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Tells the response handler whether to clear listResults first; it is false for the first
     * load and for load-more.
     */
    private boolean isRefresh;
    /**
     * Accumulates every page loaded since the last refresh; row positions in the adapter index
     * into it.
     */
    private ArrayList<ReplenishmentsListResult> listResults =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        rvList = findViewById(R.id.rvList);
        smartRefreshLayout = findViewById(R.id.smart_refresh);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(new ArrayList<>());
        recordAdapter.setRecord(true);
        rvList.setAdapter(recordAdapter);
        initRefresh();
    }

    private void initRefresh() {
        loadRecordData();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it; the error path undoes this if the
                // request fails.
                pageNo = pageNo + 1;
                isRefresh = false;
                loadRecordData();
                // The request is asynchronous, so this only redraws the current list; new rows
                // arrive through setList in the response.
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts from the first page, and the response then replaces
                // the whole list.
                pageNo = 1;
                loadRecordData();
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadRecordData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        addDisposable(UserRepository.Companion.replenishments(map).subscribe(listResponse -> {
            // Both finish calls run whichever gesture triggered the load, so neither indicator is
            // left spinning.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            ArrayList<ReplenishmentsListResult> data = listResponse.getData();
            if (isRefresh){
                listResults.clear();
            }
            // With pageSize 10, a refresh followed by two load-mores leaves up to 30 rows here.
            listResults.addAll(data);
            // The no_data layout appears when the list ends up empty.
            recordAdapter.setEmptyView(R.layout.no_data);
            recordAdapter.setList(listResults);
            recordAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(RecordActivity.this, RecordDetailActivity.class);
                    // Reads the id from listResults by the clicked position, relying on the
                    // adapter showing that same list.
                    intent.putExtra("replenishmentRecordId", listResults.get(position).getReplenishmentRecordId());
                    startActivity(intent);
                }
            });
            if (rvList.getAdapter() != recordAdapter) {
                rvList.setAdapter(recordAdapter);
            }
        }, throwable -> {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // Undoes the load-more increment so the next attempt asks for the same page, e.g. a
            // failed page 3 drops pageNo back to 2 and the next load-more retries 3.
            if (!isRefresh && pageNo > 1) {
                pageNo = pageNo - 1;
            }
            ToastUtils.showShort(throwable.getMessage());
        }));
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("我的申请记录");
    }
}
