/*
 * Lets the user pick the current project from a server-provided list and saves the choice to
 * shared preferences. loadProject fetches the list, and setRvData builds an adapter for it,
 * preselecting the row whose id equals the stored key_project_id. A tap records that row's name
 * and id and moves the highlight; changeProject then writes them and closes the screen. Every edit
 * in the search field triggers another full load of the same list.
 */
package tech.dg.telravik.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.ManagerProjectsItem;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.SelectProjectAdapter;

public class SelectProjectActivity extends BaseActivity {

    private EditText edSearch;
    private RecyclerView rvProject;
    /**
     * Replaced with a new list on each successful load; the adapter built in setRvData holds this
     * same list, and click positions index into it.
     */
    private List<ManagerProjectsItem> projectsItemList = new ArrayList<>();
    private SelectProjectAdapter selectProjectAdapter;
    /**
     * Set by a row tap; only the name has a fallback, in changeProject, while projectId stays null
     * until a tap.
     */
    private String project;
    private Integer projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_project);
        edSearch = findViewById(R.id.edSearch);
        rvProject = findViewById(R.id.rvProject);
        rvProject.setLayoutManager(new LinearLayoutManager(this));

        loadProject();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loadProject();
            }
        });
    }

    private void loadProject() {
        String phone = AccountRepository.getUser().getPhone();
        // Nothing loads when the user has no phone number, and the list stays as it was.
        if (!TextUtils.isEmpty(phone)) {
            phone = AccountRepository.getUser().getPhone();
            String cropId = SpHelper.getString("key_crop_id");
            int roleId = SpHelper.getInt("role_id");
            addDisposable(UserRepository.Companion.getProjectList()
                    .subscribe(new Consumer<ApiResponseBean<List<ManagerProjectsItem>>>() {
                        @Override
                        public void accept(ApiResponseBean<List<ManagerProjectsItem>> listApiResponseBean) throws Exception {
                            if (listApiResponseBean.getData() != null) {
                                // Clearing the old list and notifying empties the adapter still
                                // attached, so when the new result is empty no rows remain and
                                // only the toast shows.
                                projectsItemList.clear();
                                if(selectProjectAdapter != null) {
                                    selectProjectAdapter.notifyDataSetChanged();
                                }
                                projectsItemList = listApiResponseBean.getData();
                                if(projectsItemList.isEmpty()){
                                    Toast.makeText(SelectProjectActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                                }else {
                                    setRvData();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the current list, shared with the adapter, is emptied and
                            // the rows disappear.
                            projectsItemList.clear();
                            if(selectProjectAdapter != null) {
                                selectProjectAdapter.notifyDataSetChanged();
                            }
                        }
                    }));
        }
    }

    private void setRvData() {
        // A new adapter is created on every load instead of updating the old one.
        selectProjectAdapter = new SelectProjectAdapter(projectsItemList);
        //选中
        for (int i = 0; i < projectsItemList.size(); i++) {
            // Ids are compared as strings, so a stored "12" matches a projectId of 12; with
            // duplicate ids the last match stays highlighted. Preselecting a row sets neither
            // project nor projectId.
            if(SpHelper.getString("key_project_id").equals(projectsItemList.get(i).getProjectId()+"")){
                if(selectProjectAdapter != null){
                    selectProjectAdapter.setThisPosition(i);
                    selectProjectAdapter.notifyDataSetChanged();
                }
            }
        }

        selectProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                project = projectsItemList.get(i).getProjectName();
                projectId = projectsItemList.get(i).getProjectId();
                selectProjectAdapter.setThisPosition(i);
                selectProjectAdapter.notifyDataSetChanged();
            }
        });
        rvProject.setAdapter(selectProjectAdapter);
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("选择项目");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 0 is the value of Activity.RESULT_CANCELED.
        setResult(0);

    }

    public void changeProject(View view) {
        if(TextUtils.isEmpty(project) && !projectsItemList.isEmpty()) {
            project = projectsItemList.get(0).getProjectName();
        }

        // Saving requires a tapped row; without one the screen closes and the stored values stay
        // unchanged.
        if(projectId != null) {
            SpHelper.saveData("key_project_name", project);
            SpHelper.saveData("key_project_id", projectId);
        }

        finish();

    }
}
