/*
 * Lists the entries returned by getLeaveList for one team and date, filtered by a search box.
 * onCreate reads title, teamId and searchDate from the ask_for_leave bundle, loads the list once,
 * and reloads it after every edit of the search text. Each load is tagged with an increasing
 * number so that a late response cannot overwrite a newer result.
 */
package tech.dg.telravik.ui.todo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.LeaveItem;
import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;

import io.reactivex.functions.Consumer;

import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.LeavePeopleAdapter;

public class LeavePeopleActivity extends BaseActivity {

    private RecyclerView rvPeople;
    private EditText edSearch;
    private String title;
    private String searchDate;
    private String teamId;
    /**
     * Number of the latest loadList call. A callback may touch the UI only while the number it
     * captured still equals this value.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_people);
        Bundle bundle = getIntent().getBundleExtra("ask_for_leave");
        if (bundle != null) {
            title = bundle.getString("title");
            teamId = bundle.getString("teamId");
            searchDate = bundle.getString("searchDate");
            // The title is set only when the bundle is present. Without it, teamId and searchDate
            // stay null and are sent that way.
            topBarAction.getTopBarUpdater().title(title).update();
        }
        edSearch = (EditText) findViewById(R.id.edSearch);
        rvPeople = (RecyclerView) findViewById(R.id.rvPeople);
        rvPeople.setLayoutManager(new LinearLayoutManager(this));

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
                // Every edit sends a new request, and only the response to the latest one sets the
                // adapter.
                loadList();
            }
        });
    }

    private void loadList() {
        // Example: typing two characters quickly starts requests 2 and 3. If 2 answers after 3,
        // its seq of 2 no longer equals requestSeq 3, and its list is dropped.
        final int seq = ++requestSeq;
        // Asks for page 1 with a page size of 1000 using the trimmed search text, so all matches
        // up to that size arrive in one response.
        addDisposable(UserRepository.Companion.getLeaveList(teamId, searchDate, edSearch.getText().toString().trim(), 1, 1000)
                .subscribe(new Consumer<ApiResponseBean<LeaveItem>>() {
                    @Override
                    public void accept(ApiResponseBean<LeaveItem> response) throws Exception {
                        if (seq != requestSeq) return;
                        if (response.getData() != null) {
                            List attences = response.getData().getAttences();
                            // Each accepted response gets a fresh adapter, while a null data field
                            // leaves the current list on screen.
                            LeavePeopleAdapter adapter = new LeavePeopleAdapter(attences);
                            rvPeople.setAdapter(adapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures of superseded requests are ignored too, so only the latest
                        // request can show an error toast.
                        if (seq != requestSeq) return;
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("");
    }
}
