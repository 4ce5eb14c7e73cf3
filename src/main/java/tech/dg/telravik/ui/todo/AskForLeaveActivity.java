/*
 * Lists one team's attendance records for one date, split across two tabs, and opens attendance
 * entry for a listed person. The team, date and title arrive in the intent bundle "ask_for_leave".
 * loadList fetches records for the active tab's accessStatus and the search text, then rebuilds
 * the adapter from each accepted response. Tab clicks, search edits and a returned result code of
 * 20001 all call loadList, and the loadSeq counter lets only the newest request's data reach the
 * list. The "isShowListType" value in SpHelper is rewritten on create, on each tab click and
 * before opening LeavePeopleActivity.
 */
package tech.dg.telravik.ui.todo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.util.Preconditions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.AccessRecord;
import com.telravik.server.data.rx.video.AttedenceItem;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.LeavePeopleAdapter;
import tech.dg.telravik.ui.attendance.AttendanceSummitActivity;
import tech.dg.telravik.widget.ChangeColorUtils;

public class AskForLeaveActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvDone, tvNot;
    private LinearLayout llTab;
    /**
     * These two flags mirror which tab is active and always hold opposite values; onClick uses
     * them to skip reloading the tab already shown.
     */
    private boolean isSelectLeft = true;
    private boolean isSelectRight = false;
    private FrameLayout fl;
    private RecyclerView recyclerView;
    private EditText edSearch;
    /**
     * teamId, searchDate and title come from the intent bundle and stay null when it is absent.
     * They are forwarded unchanged to the request and to LeavePeopleActivity.
     */
    private String teamId;
    private String searchDate;
    /**
     * true while the tvDone tab is active and false for tvNot; it is sent as the status filter of
     * every request.
     */
    private boolean accessStatus = true;
    private LeavePeopleAdapter<AccessRecord> leavePeopleAdapter;
    private String title;
    /**
     * Counts loadList calls. Each request captures its own number so a later response can tell
     * that a newer request has started.
     */
    private int loadSeq = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_leave);
        // 1 marks the tvDone tab, matching the initial selection below. onClick writes 2 for
        // tvNot, and the top bar writes 0 before leaving for LeavePeopleActivity.
        SpHelper.saveData("isShowListType", 1);
        Bundle data = getIntent().getBundleExtra("ask_for_leave");
        if (data != null) {
            title = data.getString("title");
            teamId = data.getString("teamId");
            searchDate = data.getString("searchDate");
            // The top bar title is only replaced when the bundle exists; otherwise it keeps the
            // empty title from getTopBar.
            topBarAction.getTopBarUpdater().title(title).update();
        }

        llTab = (LinearLayout) findViewById(R.id.llTab);
        tvDone = (TextView) findViewById(R.id.tvDone);
        tvNot = (TextView) findViewById(R.id.tvNot);
        edSearch = (EditText) findViewById(R.id.edSearch);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The screen opens on the tvDone tab, consistent with isSelectLeft and accessStatus
        // starting as true.
        ChangeColorUtils.getInstance().setTvSelected(this, tvDone);
        ChangeColorUtils.getInstance().setTvUnselected(this, tvNot);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first load uses accessStatus true and whatever text the search box holds.
        loadList();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, starts a new request; loadSeq
                // discards the answers of the superseded ones.
                loadList();
            }
        });

        tvDone.setOnClickListener(this);
        tvNot.setOnClickListener(this);

    }

    /**
     * Requests page 1 with a page size of 1000 for the current team, date, tab and trimmed search
     * text. The returned disposable is handed to addDisposable.
     */
    private void loadList() {
        final int seq = ++loadSeq;
        addDisposable(UserRepository.Companion.getAttedenceList(teamId, searchDate, accessStatus, edSearch.getText().toString().trim(), 1, 1000)
                .subscribe(new Consumer<ApiResponseBean<AttedenceItem>>() {
                    @Override
                    public void accept(ApiResponseBean<AttedenceItem> attedenceItemApiResponseBean) throws Exception {
                        // Drops a stale response. Typing two characters fires seq 1 and seq 2; if
                        // seq 1's answer arrives last, 1 != loadSeq (2), so it is ignored and seq
                        // 2's result stays shown.
                        if (seq != loadSeq) {
                            return;
                        }
                        // When the response carries no data, the previous adapter and its rows
                        // stay on screen.
                        if (attedenceItemApiResponseBean.getData() != null) {
                            AttedenceItem item = attedenceItemApiResponseBean.getData();
                            List<AccessRecord> accessRecordList = item.getAccessRecords();
                            // A fresh adapter is built for each response, so the child-click
                            // wiring below is redone every time.
                            leavePeopleAdapter = new LeavePeopleAdapter<>(accessRecordList);
                            // Only the leave-record and card-record views in each row report
                            // clicks to the listener below.
                            leavePeopleAdapter.addChildClickViewIds(R.id.tvLeaveRecord, R.id.tvCardRecord);
                            leavePeopleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // position indexes the list captured from this response, which
                                    // is the list this adapter was built from.
                                    AccessRecord data = accessRecordList.get(position);
                                    // Throws NullPointerException if the record at that position
                                    // is null, before any field is read.
                                    Preconditions.checkNotNull(data);
                                    // Each optional field becomes "" or 0 when null, so the start
                                    // call below never gets a null string or unboxes a null
                                    // Integer.
                                    String phoneNum = "";
                                    if (data.getPhoneNumber() == null) {
                                        phoneNum = "";
                                    } else {
                                        phoneNum = data.getPhoneNumber();
                                    }
                                    String realName = "";
                                    if (data.getRealname() == null) {
                                        realName = "";
                                    } else {
                                        realName = data.getRealname();
                                    }
                                    String idCardNumber = "";
                                    if (data.getIdCardNumber() == null) {
                                        idCardNumber = "";
                                    } else {
                                        idCardNumber = data.getIdCardNumber();
                                    }
                                    String avatarUrl = "";
                                    if (data.getAvatarUrl() == null) {
                                        avatarUrl = "";
                                    } else {
                                        avatarUrl = data.getAvatarUrl();
                                    }
                                    // This local teamId is the record's numeric team and shadows
                                    // the String field of the same name.
                                    int teamId = 0;
                                    if (data.getTeamId() == null) {
                                        teamId = 0;
                                    } else {
                                        teamId = data.getTeamId();
                                    }
                                    int corpId = 0;
                                    if (data.getCorpId() == null) {
                                        corpId = 0;
                                    } else {
                                        corpId = data.getCorpId();
                                    }
                                    int projectId = 0;
                                    if (data.getProjectId() == null) {
                                        projectId = 0;
                                    } else {
                                        projectId = data.getProjectId();
                                    }
                                    String teamName = "";
                                    if (data.getTeamName() == null) {
                                        teamName = "";
                                    } else {
                                        teamName = data.getTeamName();
                                    }

                                    // Both buttons open AttendanceSummitActivity with the current
                                    // time and the same person data. tvLeaveRecord passes 2 and
                                    // tvCardRecord passes 1 as the second argument.
                                    switch (view.getId()) {
                                        case R.id.tvLeaveRecord: {
                                            AttendanceSummitActivity.Companion.start(
                                                    AskForLeaveActivity.this,
                                                    2,
                                                    Calendar.getInstance(),
                                                    phoneNum,
                                                    realName,
                                                    idCardNumber,
                                                    avatarUrl,
                                                    teamId,
                                                    corpId,
                                                    projectId,
                                                    teamName

                                            );
                                        }

                                        break;
                                        case R.id.tvCardRecord: {
                                            AttendanceSummitActivity.Companion.start(
                                                    AskForLeaveActivity.this,
                                                    1,
                                                    Calendar.getInstance(),
                                                    phoneNum,
                                                    realName,
                                                    idCardNumber,
                                                    avatarUrl,
                                                    teamId,
                                                    corpId,
                                                    projectId,
                                                    teamName

                                            );
                                        }

                                        break;
                                    }


                                }
                            });
                            recyclerView.setAdapter(leavePeopleAdapter);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures only show the error message, and the list keeps what it showed
                        // before. This consumer has no loadSeq check, so an error from a
                        // superseded request is still shown.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result with code 20001 triggers a reload, whatever requestCode was used.
        if (resultCode == 20001) {
            loadList();
        }
    }

    @Override
    public TopBar getTopBar() {

        // Opens LeavePeopleActivity with the same bundle key and fields this screen received,
        // after setting isShowListType to 0.
        TopBarItem tbi_right = new TopBarItem.Builder().text("请假人员").textColorRes(R.color.main_color).listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskForLeaveActivity.this, LeavePeopleActivity.class);
                Bundle bundle = new Bundle();
                // title, teamId and searchDate are read at click time, so the bundle values stored
                // in onCreate are what gets forwarded.
                bundle.putString("title", title);
                bundle.putString("teamId", teamId);
                bundle.putString("searchDate", searchDate);
                intent.putExtra("ask_for_leave", bundle);
                SpHelper.saveData("isShowListType", 0);

                AskForLeaveActivity.this.startActivity(intent);
            }
        }).build(this, 1);

        TopBarItem tbi_left = new TopBarItem.Builder().icon(R.mipmap.login_icon_back).listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build(this, 1);

        return new TopBar.Builder().left(tbi_left).right(tbi_right).title("").build(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDone:
                // The value is saved before the guard, so tapping the active tab still rewrites
                // it.
                SpHelper.saveData("isShowListType", 1);
                // Re-tapping the active tab stops here, with no reload and no recoloring.
                if (isSelectLeft) {
                    return;
                }
                isSelectRight = false;
                isSelectLeft = true;
                // accessStatus is flipped before loadList so that the new request filters by the
                // newly selected tab.
                accessStatus = true;
                loadList();
                ChangeColorUtils.getInstance().setTvSelected(this, tvDone);
                ChangeColorUtils.getInstance().setTvUnselected(this, tvNot);

                break;
            case R.id.tvNot:
                SpHelper.saveData("isShowListType", 2);
                if (isSelectRight) {
                    return;
                }
                // The search text is kept across tab switches, so the new request still applies
                // it.
                accessStatus = false;
                isSelectLeft = false;
                isSelectRight = true;
                ChangeColorUtils.getInstance().setTvSelected(this, tvNot);
                ChangeColorUtils.getInstance().setTvUnselected(this, tvDone);
                loadList();

                break;
        }
    }
}
