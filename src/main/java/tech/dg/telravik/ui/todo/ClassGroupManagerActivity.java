/*
 * Shows the teams of the current project with on-duty and removed counts, and opens a team's
 * member list or QR code. onCreate starts two independent requests: loadTeamData fills the list
 * and counts, and loadDetailData fills groupItems. A tap on a team looks up matching entries in
 * groupItems. If groupItems is empty, it builds a GroupItem from the team row instead. Whichever
 * request finishes first, taps read whatever the fields hold at that moment.
 */
package tech.dg.telravik.ui.todo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.GroupItem;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseListBean;
import com.telravik.server.data.rx.apiBean.ListData;
import com.telravik.server.data.rx.video.AttendanceTeamItem;
import com.braneria.SystemBarConfig;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.model.ClassGroupItem;
import tech.dg.telravik.ui.adapter.ClassGroupAdapter;
import tech.dg.telravik.ui.team_info.ClassGroupActivity;
import tech.dg.telravik.ui.team_info.ClassMembersActivity;
import tech.dg.telravik.ui.team_info.QRCodeImageActivity;

public class ClassGroupManagerActivity extends BaseActivity {

    private RecyclerView rvClassGroup;
    private TextView tvOnLine;
    private TextView tvOffline;
    private ClassGroupAdapter classGroupAdapter;
    /**
     * Backs the adapter; replaced with the server's list on each successful team load.
     */
    private List<AttendanceTeamItem> attendanceTeamItemList = new ArrayList<>();
    private ArrayList<GroupItem> groupItems = new ArrayList<>();
    /**
     * Scratch list rebuilt on every tap; only its first entry is opened.
     */
    ArrayList<ClassGroupItem> classGroupItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_group_manager);
        rvClassGroup = findViewById(R.id.rv_class_group);
        tvOnLine = findViewById(R.id.tvOnLine);
        tvOffline = findViewById(R.id.tvOffline);
        rvClassGroup.setLayoutManager(new LinearLayoutManager(this));
        // The two loads are not ordered; the list appears from the first, and the second only
        // affects what a tap opens.
        loadTeamData();
        loadDetailData();
    }

    @SuppressLint("CheckResult")
    private void loadTeamData() {
        // Without a logged-in user no request is made and the screen stays empty.
        if (AccountRepository.getUser() != null) {
            String userPhone = AccountRepository.getUser().getPhone();
            String cropId = SpHelper.getString("key_crop_id");
            // The role id is stored as an int and sent as a string.
            int roleId = SpHelper.getInt("role_id");
            String projectId = SpHelper.getString("key_project_id");
            addDisposable(
                    UserRepository.Companion.getTeamDutyList(userPhone, cropId, roleId + "", projectId)
                            .subscribe(dutyListBeanApiResponseBean -> {
                                // A response without data leaves the list and counts unchanged.
                                if (dutyListBeanApiResponseBean.getData() != null) {
                                    attendanceTeamItemList.clear();
                                    attendanceTeamItemList = dutyListBeanApiResponseBean.getData().getAttendanceTeamItems();
                                    int totalDutyNum = dutyListBeanApiResponseBean.getData().getTotalDutyNum();
                                    int totalRemoveNum = dutyListBeanApiResponseBean.getData().getTotalRemoveNum();
                                    tvOnLine.setText(totalDutyNum +"");
                                    tvOffline.setText(totalRemoveNum +"");
                                    // Builds a new adapter around the freshly assigned list so
                                    // positions in the click handlers index that same list.
                                    setListData();
                                }
                            }, throwable -> attendanceTeamItemList.clear()));
        }
    }


    /**
     * Called on each successful team load; it replaces the RecyclerView's adapter instead of
     * updating the old one.
     */
    private void setListData() {
        classGroupAdapter = new ClassGroupAdapter(attendanceTeamItemList);
        classGroupAdapter.addChildClickViewIds(R.id.tvLook);
        classGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tvLook) {
                    String qrCodeUrl = attendanceTeamItemList.get(i).getQrCodeUrl();
                    // A team with no QR URL still opens the viewer, passing an empty string.
                    Intent intent = QRCodeImageActivity.Companion.getOpenIntent(ClassGroupManagerActivity.this, qrCodeUrl == null ? "" : qrCodeUrl);
                    startActivity(intent);

                }
            }
        });
        classGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Cleared first so entries from an earlier tap do not carry over.
            classGroupItems.clear();
            // Users whose real-name flag is not 1 are stopped with a message and nothing opens.
            if (AccountRepository.getUser().isRealName() != 1) {
                Toast.makeText(ClassGroupManagerActivity.this, "请先进行实名认证！！！", Toast.LENGTH_SHORT).show();
                return;
            }
            Integer teamId = attendanceTeamItemList.get(position).getTeamId();
            // When group details are loaded, every entry whose id equals the team id is wrapped.
            // If none match, the list stays empty and the no-data message is shown.
            if (!groupItems.isEmpty()) {
                for (int i = 0; i < groupItems.size(); i++) {
                    GroupItem groupItem = groupItems.get(i);
                    if (groupItems.get(i).getId() == teamId) {
                        ClassGroupActivity.ClassGroupItemWrapper classGroupItemWrapper = new ClassGroupActivity.ClassGroupItemWrapper(groupItems.get(i));
                        classGroupItems.add(classGroupItemWrapper);
                    }
                }
            } else {
                // Fallback when group details are missing: the GroupItem is built from the team
                // row's id, name and duty count plus the stored company and project ids. Empty ids
                // become 0, and any other stored value must be a numeric string for parseInt.
                GroupItem groupItem = new GroupItem(null,
                        null,
                        null,
                        null,
                        TextUtils.isEmpty(SpHelper.getString("key_crop_id")) ? 0 : Integer.parseInt(SpHelper.getString("key_crop_id")),
                        attendanceTeamItemList.get(position).getTeamId(),
                        0,
                        TextUtils.isEmpty(SpHelper.getString("key_project_id")) ? 0 : Integer.parseInt(SpHelper.getString("key_project_id")),
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        attendanceTeamItemList.get(position).getTeamName(),
                        0,
                        attendanceTeamItemList.get(position).getDutyNum(),
                        0,
                        null,
                        0,
                        0,
                        0,
                        null);
                ClassGroupActivity.ClassGroupItemWrapper classGroupItemWrapper = new ClassGroupActivity.ClassGroupItemWrapper(groupItem);
                classGroupItems.add(classGroupItemWrapper);
            }
            // Only the first match is opened, even if several group entries share the team id.
            if (classGroupItems.size() != 0) {
                ClassGroupItem classGroupItem = classGroupItems.get(0);
                ClassMembersActivity.Companion.start(this, classGroupItem);
            } else {
                ToastUtils.showShort("暂无数据");
            }

        });
        rvClassGroup.setAdapter(classGroupAdapter);
    }


    /**
     * Fetches group entries for the stored project. A tap made before this response arrives finds
     * groupItems empty and uses the fallback.
     */
    private void loadDetailData() {
        String projectId = SpHelper.getString("key_project_id");
        addDisposable(
                UserRepository.Companion.getUserGroup(1, projectId)
                        .subscribe(new Consumer<ApiResponseListBean<GroupItem>>() {
                            @Override
                            public void accept(ApiResponseListBean<GroupItem> projectItemApiResponseListBean) throws Exception {
                                if (projectItemApiResponseListBean.getData() != null) {
                                    ListData<GroupItem> items = projectItemApiResponseListBean.getData();
                                    // groupItems is replaced only when data is present. Errors are
                                    // ignored, so taps then use the fallback path.
                                    groupItems = items.list;
                                }
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
    }

    /**
     * Closes the screen; it takes a View so it can act as a click handler.
     */
    public void backOnClick(View view) {
        finish();
    }

    @Override
    public SystemBarConfig createSystemBarConfig() {
        return new SystemBarConfig(true);
    }
}
