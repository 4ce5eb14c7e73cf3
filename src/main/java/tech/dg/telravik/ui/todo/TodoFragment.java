/*
 * Builds the to-do tab: a list of follow-up counters and a list of shortcut entries, both shaped
 * by the "has_absence", "has_security" and "HAS_MOBILE_ATTENDANCE" flags read from SpHelper.
 * loadTodoList fetches statistics for the stored project when the view is created and on every
 * onResume. Its success callback copies counts and follow-up flags into fields, saves the flags
 * back to SpHelper, and calls setTodoList, which rebuilds both lists from those fields. The error
 * callback rebuilds them from whatever the fields already held. Shortcut taps dispatch on
 * AppItem.Type to other screens, a web page or a permission request, and follow-up taps open audit
 * or detail screens.
 */
package tech.dg.telravik.ui.todo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.braneria.web.WebConfig;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.User;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.telravik.server.data.rx.video.TodoItem;
import com.braneria.base.AbsListAdapter;
import com.braneria.base.BaseViewStubFragment;
import com.braneria.base.LazyRecyclerViewHolder;
import com.braneria.kv_cache.SpHelper;
import com.braneria.permission.OnPermissionResultListener;
import com.braneria.permission.PermissionResult;
import com.braneria.permission.Permissions;
import com.braneria.topnavbar.ActionBarView;
import com.braneria.topnavbar.TopBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

import tech.dg.telravik.AppWebActivity;
import tech.dg.telravik.R;
import tech.dg.telravik.ui.adapter.TodoAdapter;
import tech.dg.telravik.ui.contact.ContactsActivity;
import tech.dg.telravik.ui.sign.MySignActivity;
import tech.dg.telravik.ui.todo.bean.TodoBean;

public class TodoFragment extends BaseViewStubFragment {
    private boolean absenteeismFollowUpStatus;
    private boolean redCodeFollowUpStatus;
    private boolean unauthenticatedFollowUpStatus;
    private boolean yellowCodeFollowUpStatus;

    @Override
    public Function3 getBindingInflater() {
        return null;
    }
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_todo_fragment;
    }
    private ActionBarView actionBarView;
    private RecyclerView rvTodo;
    private RecyclerView rvApp;
    /**
     * Shortcut adapter, created once per view, while the to-do adapter is rebuilt on every
     * setTodoList call.
     */
    private AbsListAdapter<AppItem> adapter;

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView,
                                                     Bundle savedInstanceState) {
        actionBarView = rootView.findViewById(R.id.action_bar);
        TopBar topBar = new TopBar.Builder()
                .title("待办")
                .build(getActivity());
        actionBarView.setUpTopBar(topBar);
        rvTodo = rootView.findViewById(R.id.rvTodo);
        rvTodo.setLayoutFrozen(true);
        rvApp = rootView.findViewById(R.id.rvApp);
        rvApp.setLayoutFrozen(true);
        // Only rvTodo is given a layout manager in this method.
        rvTodo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each shortcut row shows the item's icon and name in item_home_app.
        adapter = new AbsListAdapter<AppItem>() {
            @Override
            protected void onBindView(LazyRecyclerViewHolder holder, AppItem item, int position) {
                ImageView imageView = holder.get(R.id.mImg);
                imageView.setImageResource(item.getImageRes());
                TextView name = holder.get(R.id.tvName);
                name.setText(item.getName());
            }

            @Override
            protected int getLayoutRes() {
                return R.layout.item_home_app;
            }
        };
        adapter.setOnItemClickListener((itemView, itemData, position) -> {
            switch (itemData.type()) {
                case TEAM_MANAGER:
                    startActivity(new Intent(requireActivity(), ClassGroupManagerActivity.class));
                    break;
                case CONTACT:
                    ContactsActivity.Companion.start(requireActivity());
                    break;
                case SAFE:
                    // Both security entries open the same web page and differ only in the where
                    // parameter: 1 here, 2 for SAFE_CHANGE.
                    intentWeb(1);
                    break;
                case SAFE_CHANGE:
                    intentWeb(2);
                    break;
                case SIGN:
                    MySignActivity.Companion.start(requireActivity());
                    break;
                // With mobile attendance on, this opens NewAttendanceActivity; otherwise,
                // has_absence other than 1 opens AttendanceStatisticsActivity. With mobile
                // attendance off and has_absence 1, nothing opens. That case arises only if the
                // flags changed after the shortcuts were built, since setTodoList hides the entry
                // then.
                case ATTENDANCE:
                    if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
                        Intent intent1 = new Intent(requireActivity(), NewAttendanceActivity.class);
                        intent1.putExtra("isHome", false);
                        startActivity(intent1);
                    }else {
                        if (SpHelper.getInt("has_absence") != 1) {
                            Intent intent1 = new Intent(requireActivity(), AttendanceStatisticsActivity.class);
                            intent1.putExtra("isHome", false);
                            startActivity(intent1);
                        } else {
                            if (SpHelper.getInt("has_absence") == 1&&!SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {

                            } else {
                                Intent intent1 = new Intent(requireActivity(), NewAttendanceActivity.class);
                                intent1.putExtra("isHome", false);
                                startActivity(intent1);
                            }
                        }
                    }
                    break;
                case CLOCK:
                    // Clock-in needs Wi-Fi state and location permissions first.
                    requestPermission();
                    break;
            }
        });
        rvApp.setAdapter(adapter);
        loadTodoList();
    }
    /**
     * ClockActivity opens only when all three permissions are granted; any denial, including a
     * permanent one, just shows a toast.
     */
    private void requestPermission() {
        Permissions.request(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, new OnPermissionResultListener() {
            @Override
            public void allGranted(ArrayList<PermissionResult> results) {
                startActivity(new Intent(requireActivity(), ClockActivity.class));
            }

            @Override
            public void denied(ArrayList<PermissionResult> firstDenyResults, ArrayList<PermissionResult> foreverResults) {
                ToastUtils.showShort("需要权限才能使用");
            }
        });
    }

    /**
     * Opens the security web page with the project, user, role and entry point as query
     * parameters. The stored dg_key maps to roleId as WORKER 4, TEAM 3, PROJECT 2 and anything
     * else 1; e.g. a TEAM user tapping SAFE gets "...?projectId=P&userId=U&roleId=3&where=1".
     */
    private void intentWeb(int where) {
        User user = AccountRepository.getUser();
        String url = getString(R.string.app_security_url);
        String project_id = SpHelper.getString("key_project_id");
        String dgKey = SpHelper.getString("dg_key");
        int role;
        if (dgKey.equals(RoleType.WORKER.getValue())) {
            role = 4;
        } else if (dgKey.equals(RoleType.TEAM.getValue())) {
            role = 3;
        } else if (dgKey.equals(RoleType.PROJECT.getValue())) {
            role = 2;
        } else {
            role = 1;
        }
        url = url + "?projectId=" + project_id + "&userId=" + user.getId() + "&roleId=" + role
                + "&where=" + where;

        WebConfig config = new WebConfig(true, 0, null, true, false, null, url, false);
        AppWebActivity.Companion.start(this, config);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so counts and follow-up states are fresh after returning from
        // screens opened here.
        loadTodoList();
    }

    private void loadTodoList() {
        // Without a signed-in user nothing loads, and both lists keep their current contents.
        if (AccountRepository.getUser() != null) {
            String userPhone = AccountRepository.getUser().getPhone();
            String crop_id =  SpHelper.getString("key_crop_id");
            String project_id = SpHelper.getString("key_project_id");
            int roleId = SpHelper.getInt("role_id");
            Disposable dispose =
                    UserRepository.Companion.getTodoStatistics(project_id)
                            .subscribe(new Consumer<ApiResponseBean<TodoItem>>() {
                                @Override
                                public void accept(ApiResponseBean<TodoItem> bean) throws Exception {

                                    // A response without data rebuilds nothing, so on the first
                                    // load the to-do list stays without an adapter and the
                                    // shortcuts stay empty.
                                    if (null != bean.getData() ){
                                        greenCodeNum = bean.getData().getGreenCodeNum();

                                        redCodeNum = bean.getData().getRedCodeNum();
                                    yellowCodeNum = bean.getData().getYellowCodeNum();
                                    stdUnfinishedNum = bean.getData().getStdUnfinishedNum();
                                        absenteeismFollowUpStatus =  bean.getData().getAbsenteeismFollowUpStatus()   ;


                                        redCodeFollowUpStatus =bean.getData().getRedCodeFollowUpStatus()    ;

                                        unauthenticatedFollowUpStatus = bean.getData().getUnauthenticatedFollowUpStatus()   ;

                                        yellowCodeFollowUpStatus =  bean.getData().getYellowCodeFollowUpStatus()   ;
                                        stdFollowUpStatus =  bean.getData().getStdFollowUpStatus();
                                        absenteeismNum = bean.getData().getAbsenteeismNum();
                                        unreviewedReplenishmentNum = bean.getData().getUnreviewedReplenishmentNum();
                                    // Persists the flags under their SpHelper keys before
                                    // rebuilding, so those keys hold the latest server values.
                                    SpHelper.saveData("red_is_follow",redCodeFollowUpStatus);
                                    SpHelper.saveData("yellow_is_follow",yellowCodeFollowUpStatus);
                                    SpHelper.saveData("no_work_is_follow",absenteeismFollowUpStatus);
                                    SpHelper.saveData("no_name_is_follow", unauthenticatedFollowUpStatus);
                                    SpHelper.saveData("no_std_is_follow", stdFollowUpStatus);
                                    setTodoList(redCodeFollowUpStatus,yellowCodeFollowUpStatus);
                                }
                            }
                            }, t -> {
                                // On error the lists are rebuilt from the previous fields, so
                                // before any success every count shows "-" and every flag is
                                // false.
                                setTodoList(redCodeFollowUpStatus,yellowCodeFollowUpStatus);
                            });
            addDisposable(dispose);
        }
    }
    /**
     * Counts stay null until a response sets them; setTodoList renders null as "-".
     */
    private Integer greenCodeNum;
    private Integer redCodeNum;
    private Integer  yellowCodeNum;
    private Integer  stdUnfinishedNum;
    private Integer  absenteeismNum;
    private Integer  unreviewedReplenishmentNum;
    private boolean stdFollowUpStatus;

    /**
     * The same list object is cleared and refilled on each rebuild, and the follow-up listener
     * reads it by position at tap time, so positions match the latest rows.
     */
    List<TodoBean> personList = new ArrayList<>();
    /**
     * Rows keep a fixed order and carry a type code read by the tap handler. Red (0) and yellow
     * (1) come first; absence (2) follows when has_absence is not 1, unfinished (4) when
     * has_security is 1, and replenishment (6) when mobile attendance is on. E.g. has_absence 0,
     * has_security 1 and mobile attendance off give four rows typed 0, 1, 2, 4.
     */
    private void setTodoList(boolean redIsFollowUp, boolean yellowIsFollowUp) {
        personList.clear();
        // Red and yellow use the flags passed in; the other rows read the fields directly.
        personList.add(new TodoBean("红码",redCodeNum==null?"-":redCodeNum+"", R.mipmap.icon_redcode,
               redIsFollowUp,0));
        personList.add(new TodoBean("黄码",yellowCodeNum==null?"-":yellowCodeNum+"",  R.mipmap.icon_yellowcode, yellowIsFollowUp,1));
        ArrayList<AppItem> appList = new ArrayList<>();
        appList.add(new AppItem.Impl("班组管理",
                R.mipmap.shortcut_team_training, AppItem.Type.TEAM_MANAGER));
        appList.add(new AppItem.Impl("签字授权",
                R.mipmap.shortcut_sign, AppItem.Type.SIGN));
            // The attendance shortcut appears unless has_absence is 1 with mobile attendance off,
            // matching the case where its tap handler opens nothing.
            if ( SpHelper.getInt("has_absence") != 1) {
                appList.add(new AppItem.Impl("考勤统计",
                        R.mipmap.shortcut_attendance_statistics, AppItem.Type.ATTENDANCE));

            } else {
                if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
                    appList.add(new AppItem.Impl("考勤统计",
                            R.mipmap.shortcut_attendance_statistics, AppItem.Type.ATTENDANCE));
                }
            }

        // has_security 1 adds both security shortcuts here and, below, the unfinished row.
        if (SpHelper.getInt("has_security") == 1) {
            appList.add(new AppItem.Impl("质安整改",
                    R.mipmap.shortcut_quality_changes, AppItem.Type.SAFE));
            appList.add(new AppItem.Impl("整改罚单",
                    R.mipmap.shortcut_changes_ticket, AppItem.Type.SAFE_CHANGE));
        }
        // Mobile attendance adds the clock-in shortcut here and, below, the replenishment row.
        if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)) {
            appList.add(new AppItem.Impl("考勤打卡",
                    R.drawable.ic_clock, AppItem.Type.CLOCK));
        }

        // Replaces the shortcut entries on every rebuild.
        adapter.setItems(appList);
        if ( SpHelper.getInt("has_absence") != 1) {
            personList.add(new TodoBean("今日未考勤",absenteeismNum==null?"-":absenteeismNum+"",  R.mipmap.icon_work, absenteeismFollowUpStatus,2));
        }
        if (SpHelper.getInt("has_security") == 1) {
            personList.add(new TodoBean("未完成交底",stdUnfinishedNum==null?"-":stdUnfinishedNum+"",R.mipmap.ic_safe_task_e_max, stdFollowUpStatus,4));
        }
        if (SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false)){
            personList.add(new TodoBean("补卡审批",unreviewedReplenishmentNum !=null?unreviewedReplenishmentNum +"":"-",R.drawable.ic_icon_audit, stdFollowUpStatus,6));
        }

        // A new adapter is built on each rebuild and given the raw has_absence value.
        TodoAdapter personAdapter = new TodoAdapter(personList, SpHelper.getInt("has_absence"));
        personAdapter.addChildClickViewIds(R.id.llFollowUp);
        personAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.llFollowUp){
                if (personList.get(position).type==6){
                    Intent intent2 = new Intent(requireActivity(), AuditActivity.class);
                    intent2.putExtra("isMy", false);
                    startActivity(intent2);
                }else {
                    Intent intent1 = new Intent(requireActivity(), TodoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("itemType",personList.get(position).type);
                    bundle.putBoolean("isHome",false);
                    intent1.putExtra("todoDetail",bundle);
                    startActivity(intent1);
                }
            }
        });
        rvTodo.setAdapter(personAdapter);
        personAdapter.notifyDataSetChanged();
    }
    /**
     * Shortcut model; type() is what the tap handler switches on, while the name and image are
     * only shown.
     */
    public interface AppItem {
        enum Type {
            TEAM_MANAGER,
            CONTACT,
            SAFE,
            SAFE_CHANGE,
            SIGN,
            ATTENDANCE,
            CLOCK
        }

        Type type();

        String getName();

        int getImageRes();

        /**
         * Immutable holder whose values are fixed at construction.
         */
        class Impl implements AppItem {
            private final String name;
            private final int imageRes;
            private final Type type;

            public Impl(String name, int imageRes, Type type) {
                this.name = name;
                this.imageRes = imageRes;
                this.type = type;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getImageRes() {
                return imageRes;
            }

            @Override
            public Type type() {
                return type;
            }
        }
    }

}
