/*
 * Lists one month of balance entries for the logged-in user. tvTime holds the month in yyyy-MM
 * form. It starts at the current month and changes through the time picker, whose result arrives
 * in getTime. loadDetail reads that text, requests the entries by the user's phone, and rebuilds
 * the RecyclerView adapter from the response; pull-to-refresh repeats the same request. Both the
 * success and error paths stop the refresh spinner, and both show a no-data toast when nothing
 * comes back.
 */
package tech.dg.telravik.ui.redpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.Data;
import com.telravik.server.data.rx.video.GetBalanceInfoItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.DetailedChildAdapter;
import tech.dg.telravik.ui.time.TimePickerIView;
import tech.dg.telravik.ui.time.TimePickerPresenter;
import tech.dg.telravik.widget.util.NewDateUtils;

public class DetailedActivity extends BaseActivity implements TimePickerIView {

    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvTime;
    private RecyclerView recyclerView;

    /**
     * Backing list for the adapter; it is reassigned on each successful load, and the adapter is
     * rebuilt with the new instance rather than updated.
     */
    private List<Data> balanceInfo = new ArrayList<>();

    private DetailedChildAdapter detailedChildAdapter;

    private TimePickerPresenter timePickerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);

        smartRefreshLayout = findViewById(R.id.smart_refresh);
        tvTime = findViewById(R.id.tvTime);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Receives this activity as its TimePickerIView, so picked times come back through getTime
        // and getTimeError.
        timePickerPresenter = new TimePickerPresenter(this);

        String currentDateString = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM");
        tvTime.setText(currentDateString);

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 tags this picker request, and getTime acts only on that type.
                timePickerPresenter.initTimePicker(DetailedActivity.this, 1, "yyyy-MM", false);
            }
        });

        loadDetail();

        initRefresh();

    }

    /**
     * Loads once right away, then installs the pull-to-refresh listener. Together with the call in
     * onCreate, creating the screen issues two loads. getTime calls this again after a month
     * change, which reloads and sets the listener anew.
     */
    private void initRefresh() {
        loadDetail();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDetail();
            }
        });
    }

    /**
     * Does nothing when no user is logged in. The query month is whatever tvTime shows when this
     * is called, trimmed. The request is registered through addDisposable.
     */
    private void loadDetail() {
        if (AccountRepository.getUser() != null) {
            String phone = AccountRepository.getUser().getPhone();
            addDisposable(UserRepository.Companion.getMoneyDetail(phone, tvTime.getText().toString().trim())
                    .subscribe(new Consumer<ApiResponseBean<GetBalanceInfoItem>>() {
                        @Override
                        public void accept(ApiResponseBean<GetBalanceInfoItem> getBalanceInfoItemApiResponseBean) throws Exception {
                            // Empties the previous list instance in place before the field points
                            // at the new one. The current adapter was built with that earlier
                            // instance, so a later notifyDataSetChanged on it works against the
                            // emptied list.
                            balanceInfo.clear();
                            smartRefreshLayout.finishRefresh();
                            List<Data> list = getBalanceInfoItemApiResponseBean.getData().getList();
                            // A null list in the response is treated as empty.
                            balanceInfo = list != null ? list : new ArrayList<Data>();
                            if (!balanceInfo.isEmpty()) {
                                // A non-empty result always gets a fresh adapter set on the
                                // RecyclerView.
                                detailedChildAdapter = new DetailedChildAdapter(balanceInfo);
                                recyclerView.setAdapter(detailedChildAdapter);
                                detailedChildAdapter.notifyDataSetChanged();
                            } else {
                                // No adapter exists until the first non-empty load, so this null
                                // check covers an empty first result.
                                if (detailedChildAdapter != null) {
                                    detailedChildAdapter.notifyDataSetChanged();
                                }
                                ToastUtils.showShort("暂无数据");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            smartRefreshLayout.finishRefresh();
                            // On failure the existing rows are dropped, so the list shows empty
                            // rather than entries from the previously shown month.
                            balanceInfo.clear();
                            if (detailedChildAdapter != null) {
                                detailedChildAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showShort("暂无数据");
                        }
                    }));
        }
    }

    @Override
    public TopBar getTopBar() {
        TopBarItem back = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build(this, 1);

        return new TopBar.Builder()
                .left(back)
                .title("明细")
                .build(this);
    }

    @Override
    public void getTime(int type, long timestamp, String timeStr) {
        // Only picks of type 1, the month picker opened from tvTime, update the label and trigger
        // a reload.
        if (type == 1) {
            tvTime.setText(timeStr);
            initRefresh();
        }
    }

    @Override
    public void getTimeError(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

}
