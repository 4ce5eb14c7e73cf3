/*
 * Lists archives in two views, by team on the left tab and by person on the right, each loaded
 * from its own repository call and filtered by the chosen team and the search text. A
 * "FilesActivity.type" extra of 1 hides the tabs and shows only the person view. Editing the
 * search box, picking a team in the bottom dialog and switching tabs all call loadList, which
 * builds a new adapter from each non-empty reply. Tapping a row opens FilesDetailActivity with the
 * row's archive id, a title and the same type.
 */
package tech.dg.telravik.ui.home.files;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.FilesItemNew;
import com.telravik.server.data.rx.video.TeamListItem;
import com.lxj.xpopup.XPopup;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.GroupFilesAdapter;
import tech.dg.telravik.ui.adapter.PersonalFilesAdapter;
import tech.dg.telravik.widget.ChangeColorUtils;
import tech.dg.telravik.widget.dialog.CommonBottomListDialog;

public class FilesActivity extends BaseActivity {
    private TextView tvLeft, tvRight;
    private RecyclerView recyclerView;
    private EditText edSearch;
    /**
     * left() and right() keep the two flags opposite, and every loadList call in this class passes
     * isSelectLeft.
     */
    private boolean isSelectLeft = true;
    private boolean isSelectRight = false;
    private PersonalFilesAdapter personalFilesAdapter;
    private GroupFilesAdapter groupFilesAdapter;
    private TextView tvTeam;
    /**
     * Team choices for the dialog: empty until loadTeamList succeeds, and after that headed by a
     * "全部" entry with id 0.
     */
    private List<TeamListItem> teamList = new ArrayList<TeamListItem>();
    /**
     * Team filter, where null means all teams; loadList sends "" for null and the decimal text
     * otherwise, so 12 becomes "12".
     */
    private Integer teamId;

    /**
     * Entry type from the "FilesActivity.type" extra, default 0. It is passed on to
     * FilesDetailActivity, where 0 selects pre-service training files and any other value selects
     * disclosure files.
     */
    private Integer type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);
        type = getIntent().getIntExtra("FilesActivity.type",0);
        View llTab = findViewById(R.id.llTab);
        edSearch = findViewById(R.id.edSearch);
        tvTeam = findViewById(R.id.tvTeam);
        tvLeft = this.findViewById(R.id.tvLeft);
        tvRight = this.findViewById(R.id.tvRight);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The team list is requested up front for the dialog, separately from the archive list
        // loaded below.
        loadTeamList();

        // type 为 1 时隐藏切换 tab，并切换到右侧的个人维度列表
        if (type==1){
            llTab.setVisibility(View.GONE);
            // right() runs before the text watcher is attached, so its setText(null) triggers no
            // reload; right() loads the person list itself.
            right(tvRight);
        }else {
            llTab.setVisibility(View.VISIBLE);
        }

        // With type 0 this is the first load of the team view; with type 1 isSelectLeft is already
        // false here, so the person list is requested again.
        loadList(isSelectLeft);
        ChangeColorUtils.getInstance().setTvSelected(this, tvLeft);
        ChangeColorUtils.getInstance().setTvUnselected(this, tvRight);

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads the current view with the new query, including each typed
                // character and the setText(null) in left() and right(); requests are not delayed
                // or merged.
                loadList(isSelectLeft);
            }
        });
    }

    /**
     * Builds the query from stored ids, the team filter and the search text, then shows the reply
     * in a new adapter for the chosen view.
     */
    private void loadList(boolean isLeft) {
        // With no logged-in user nothing is requested and the list keeps what it shows.
        if (AccountRepository.getUser() != null) {
            String accountId = AccountRepository.getUser().getPhone();
            // Crop id, role id and project id come from SpHelper; the role id is sent as text, so
            // 3 becomes "3", and the project id is read under "key.fix.project.id".
            String cropId = SpHelper.getString("key_crop_id");
            int roleId = SpHelper.getInt("role_id");
            String projectId = SpHelper.getString("key.fix.project.id");

            if (isLeft) {
                // The team view uses getFilesListNew; the search text is trimmed, so "  Li " is
                // sent as "Li".
                addDisposable(UserRepository.Companion.getFilesListNew("" + roleId, cropId, projectId, teamId != null ? ("" + teamId) : "", edSearch.getText().toString().trim())
                        .subscribe(new Consumer<ApiResponseBean<List<FilesItemNew>>>() {
                            @Override
                            public void accept(ApiResponseBean<List<FilesItemNew>> bean) throws Exception {
                                // A null data field leaves the screen unchanged; an empty list
                                // hides the list and shows a toast.
                                if (bean.getData() != null) {
                                    List<FilesItemNew> data = bean.getData();
                                    if (!bean.getData().isEmpty()) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        List<FilesItemNew> dataLis = bean.getData();
                                        // A new adapter is built for each reply, and its click
                                        // listener reads this reply's list, so a tapped position
                                        // maps to the row from the same reply.
                                        groupFilesAdapter = new GroupFilesAdapter(dataLis);
                                        recyclerView.setAdapter(groupFilesAdapter);
                                        groupFilesAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick( BaseQuickAdapter<?, ?> adapter,  View view, int position) {
                                                Intent intent = new Intent(FilesActivity.this, FilesDetailActivity.class);
                                                intent.putExtra("archiveId", dataLis.get(position).getArchiveId());
                                                // Team rows pass the team name as the detail title;
                                                // person rows pass the real name instead.
                                                intent.putExtra("title", dataLis.get(position).getTeamName());
                                                intent.putExtra("FilesDetailActivity.type",type);// 传递进入档案库详情的入口类型标识
                                                startActivity(intent);
                                            }
                                        });
                                        groupFilesAdapter.notifyDataSetChanged();
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        ToastUtils.showShort("暂无数据");
                                        // This refreshes only an adapter left from an earlier
                                        // reply, and the list is already hidden.
                                        if (groupFilesAdapter != null)
                                            groupFilesAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On error only the throwable's message is shown as a toast, and
                                // the list stays as it was.
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        }));
            } else {
                // The person view uses getFilesListNew2 with the same arguments and handles null
                // and empty replies in the same way.
                addDisposable(UserRepository.Companion.getFilesListNew2("" + roleId, cropId, projectId, teamId != null ? ("" + teamId) : "", edSearch.getText().toString().trim())
                        .subscribe(new Consumer<ApiResponseBean<List<FilesItemNew>>>() {
                            @Override
                            public void accept(ApiResponseBean<List<FilesItemNew>> bean) throws Exception {
                                if (bean.getData() != null) {
                                    List<FilesItemNew> data = bean.getData();
                                    if (!bean.getData().isEmpty()) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        List<FilesItemNew> dataLis = bean.getData();
                                        personalFilesAdapter = new PersonalFilesAdapter(dataLis);
                                        recyclerView.setAdapter(personalFilesAdapter);
                                        personalFilesAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick( BaseQuickAdapter<?, ?> adapter,  View view, int position) {
                                                Intent intent = new Intent(FilesActivity.this, FilesDetailActivity.class);
                                                intent.putExtra("archiveId", dataLis.get(position).getArchiveId());
                                                intent.putExtra("title", dataLis.get(position).getRealname());
                                                intent.putExtra("FilesDetailActivity.type",type);
                                                startActivity(intent);
                                            }
                                        });
                                        personalFilesAdapter.notifyDataSetChanged();
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        ToastUtils.showShort("暂无数据");
                                        if (personalFilesAdapter != null)
                                            personalFilesAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        }));
            }


        }
    }

    /**
     * Requests the teams with the account's phone number and reads the project id under
     * "key_project_id", a different key from the one loadList reads.
     */
    private void loadTeamList() {
        if (AccountRepository.getUser() != null) {
            String accountId = AccountRepository.getUser().getPhone();
            String cropId = SpHelper.getString("key_crop_id");
            int roleId = SpHelper.getInt("role_id");
            String projectId = SpHelper.getString("key_project_id");
            addDisposable(UserRepository.Companion.getTeamList(accountId, cropId, "" + roleId, projectId)
                    .subscribe(new Consumer<ApiResponseBean<List<TeamListItem>>>() {
                                   @Override
                                   public void accept(ApiResponseBean<List<TeamListItem>> bean) throws Exception {
                                       // The list is cleared and refilled in place rather than
                                       // replaced. "全部" with id 0 is then put first, so every
                                       // successful reply leaves at least one entry.
                                       teamList.clear();
                                       if (bean.getData() != null) teamList.addAll(bean.getData());
                                       teamList.add(0,new TeamListItem(0,"全部"));
                                       if (teamList==null || teamList.isEmpty()){
                                       }
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       // A failed request leaves teamList as it was and only shows
                                       // the error message.
                                       ToastUtils.showShort(throwable.getMessage());
                                   }
                               }
                    )
            );
        }
    }

    @Override
    public TopBar getTopBar() {
        TopBarItem leftTopBarItem = new TopBarItem.Builder()
                .icon(R.mipmap.login_icon_back)
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build(this, 1);

        return new TopBar.Builder()
                .left(leftTopBarItem).title("档案库")
                .build(this);
    }

    /**
     * Takes a View argument it does not use and just opens the team dialog.
     */
    public void showTeam(View v) {
        showTeamDialog();
    }

    /**
     * Shows teamList in an XPopup bottom sheet without a confirm button; a choice sets the label
     * and the team id and then reloads the current view.
     */
    private void showTeamDialog() {
        CommonBottomListDialog dialog = new CommonBottomListDialog(this);
        dialog.isShowConfirm(false);
        dialog.setListData(teamList);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure( int selection) {
                // selection is an index into teamList, so after a successful load 0 is the "全部"
                // entry.
                tvTeam.setText(teamList.get(selection).getTeamName());
                teamId = teamList.get(selection).getTeamId();
                // The "全部" entry has id 0, which becomes null so that loadList sends an empty team
                // id.
                if (teamId==0){
                    teamId = null;
                }
                loadList(isSelectLeft);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Switches to the team view. The list type is stored before the early return, so every tap
     * writes it, even on the tab that is already active.
     */
    public void left(View v) {
        SpHelper.saveData("isShowListType",1);// 设置存储档案库列表展示类型1为按项目或班组维度查询，2为按个人维度查询
        // Returning here keeps the filters and the list when the tab is already active.
        if (this.isSelectLeft) {
            return;
        }
        isSelectRight = false;
        this.isSelectLeft = true;
        ChangeColorUtils.getInstance().setTvSelected(this, tvLeft);
        ChangeColorUtils.getInstance().setTvUnselected(this, tvRight);
        edSearch.setHint("搜索班组名称");
        // The filter is reset first, so the reload through the text watcher and the loadList
        // call below both use no team.
        teamId = null;
        tvTeam.setText("全部");
        edSearch.setText(null);
        loadList(isSelectLeft);
    }

    /**
     * Mirror of left() for the person view; onCreate also calls it for type 1 while isSelectRight
     * is still false.
     */
    public void right(View v) {
        SpHelper.saveData("isShowListType",2);// 设置存储档案库列表展示类型1为按项目或班组维度查询，2为按个人维度查询
        if (this.isSelectRight) {
            return;
        }
        isSelectLeft = false;
        this.isSelectRight = true;
        ChangeColorUtils.getInstance().setTvSelected(this, tvRight);
        ChangeColorUtils.getInstance().setTvUnselected(this, tvLeft);
        edSearch.setHint("搜索工人姓名或手机号码");
        // Same as in left(): teamId is cleared first, so the text watcher reload and the call
        // below both use no team.
        teamId = null;
        tvTeam.setText("全部");
        edSearch.setText(null);
        loadList(isSelectLeft);
    }


}
