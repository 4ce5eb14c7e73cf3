/*
 * Lets the user switch the current enterprise and role, keeping the selection in SpHelper keys
 * that other screens read. onCreate shows the stored selection, backs up role_id and key_crop_id
 * under ROLE_ID2 and ENTERPRISE_ID2, and starts the async enterprise load. Picking a role writes
 * role_id and key_crop_id at once and fetches a project, so the hardware back key, onBackPressed
 * and the top-bar back icon copy the backups into role_id and key_crop_id. Only saveRole commits
 * the whole selection, then posts events and finishes.
 */
package tech.dg.telravik.ui.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.RequestParamKt;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.video.CropItem;
import com.telravik.server.data.rx.video.ManagerProjectsItem;
import com.telravik.server.data.rx.video.RoleItem;
import com.github.gcacace.signaturepad.RefreshCodeEvent;
import com.lxj.xpopup.XPopup;
import com.braneria.android.logger.AppLogger;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;
import com.braneria.topnavbar.TopBarItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tech.dg.telravik.R;
import tech.dg.telravik.event.DgKeyEvent;
import tech.dg.telravik.widget.dialog.CommonBottomListDialog;

public class ChangeRoleActivity extends BaseActivity {

    private TextView tvProjectName;
    private TextView tvSelect;
    private TextView tvRoleName;
    /**
     * Enterprises from the last successful getCropList call; it stays empty until loadRole's
     * request returns, so the enterprise dialog shows a toast until then.
     */
    private List<CropItem> enterprises = new ArrayList<>();
    /**
     * Roles of the current enterprise, replaced by reference with that enterprise's getRoles(); it
     * can become null, which the role click listener checks for.
     */
    private List<RoleItem> roles = new ArrayList<>();
    private String roleName;
    private String icorpid;
    /**
     * Zero means no role is chosen; saveRole refuses to save while it is zero.
     */
    private int roleId;
    private String projectId;
    private String projectName;
    private String roleType;
    private String corpName;
    /**
     * Set only when the user picks an enterprise in the dialog; it makes saveRole store the four
     * flag fields below instead of the values already in SpHelper.
     */
    boolean isSelectCorp = false;
    /**
     * These four flags are copied from the picked enterprise in showCorpDialog and are stored only
     * when isSelectCorp is true.
     */
    private int securityOpened;
    private int attendanceClosed;
    private int insuranceOpened;
    private boolean mobileAttendanceSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_role);
        tvProjectName = findViewById(R.id.tvProjectName);
        tvSelect = findViewById(R.id.tvSelect);
        tvRoleName = findViewById(R.id.tvRoleName);
        roleName = SpHelper.getString("roles_name");
        corpName = SpHelper.getString("key_crop_name");
        icorpid = SpHelper.getString("key_crop_id");
        int role_id2 = SpHelper.getInt("role_id");
        projectId = SpHelper.getString("key_project_id");
        projectName = SpHelper.getString("key_project_name");
        tvProjectName.setText(corpName);
        tvRoleName.setText(roleName);
        tvSelect.setText(roleName);
        // Backups of the role and enterprise ids shown on entry, copied back by every back path to
        // undo early writes made before saveRole.
        SpHelper.saveData("ROLE_ID2", role_id2);
        SpHelper.saveData("ENTERPRISE_ID2", icorpid);

        // loadRole runs asynchronously, so initListener attaches click handlers before the
        // enterprise list exists.
        loadRole();
        initListener();
    }

    @Override
    public void onBackPressed() {
        // The four flag lines below each write back the value just read under the same key, so
        // they leave those keys as they are.
        super.onBackPressed();
        // Undoes the role_id and key_crop_id writes that showRoleDialog and loadRole make before
        // anything is saved.
        SpHelper.saveData("role_id", SpHelper.getInt("ROLE_ID2"));
        SpHelper.saveData("key_crop_id", SpHelper.getString("ENTERPRISE_ID2"));
        SpHelper.saveData("has_absence", SpHelper.getInt("has_absence"));
        SpHelper.saveData("has_security", SpHelper.getInt("has_security"));
        SpHelper.saveData("HAS_MOBILE_ATTENDANCE", SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false));
        SpHelper.saveData("insuranceOpened", SpHelper.getInt("insuranceOpened"));

    }
    private void initListener() {
        tvProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterprises.isEmpty()) {
                    Toast.makeText(ChangeRoleActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                showCorpDialog();
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // roles can be null here when the chosen enterprise returns no role list.
                if (roles == null || roles.isEmpty()) {
                    Toast.makeText(ChangeRoleActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                showRoleDialog();
            }
        });

    }

    /**
     * A pick updates the fields and label, writes role_id and key_crop_id to SpHelper immediately,
     * then fetches the project for the new role.
     */
    private void showRoleDialog() {

        CommonBottomListDialog<RoleItem> dialog = new CommonBottomListDialog<>(this);
        dialog.setListData(roles);
        dialog.isShowConfirm(false);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                ChangeRoleActivity.this.roleId = roles.get(position).getRoleId();
                roleName = roles.get(position).getRoleName();
                // Concatenation stores the role type as text, so a role type of 2 becomes "2", the
                // form saved under dg_key.
                roleType = "" + roles.get(position).getRoleType();
                tvSelect.setText(roles.get(position).getRoleName());
                SpHelper.saveData("role_id", roleId);
                SpHelper.saveData("key_crop_id", icorpid);
                loadProjectId();

            }

        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Keeps the first project of the list; null or empty data leaves projectId and projectName as
     * they were, taken from SpHelper in onCreate.
     */
    private void loadProjectId() {
        if (AccountRepository.getUser() == null) return;
        AccountRepository.getUser().getPhone();
        addDisposable(UserRepository.Companion
                .getProjectList()
                .subscribe(bean -> {
                    if (bean.getData() != null) {
                        List<ManagerProjectsItem> projects = bean.getData();
                        if (!projects.isEmpty()) {
                            // The id is turned into text the same way, so a project id of 15 is
                            // stored as "15".
                            projectId = (projects.get(0).getProjectId()+"");
                            projectName = projects.get(0).getProjectName();
                        }
                    }
                }, throwable -> {
                    // On failure the role is cleared, so saveRole rejects the save until a role is
                    // picked again and its project loads.
                    roleId = 0;
                    tvSelect.setText(null);
                    Toast.makeText(ChangeRoleActivity.this, "获取项目失败，请重新选择角色", Toast.LENGTH_SHORT).show();
                }));
    }


    /**
     * Picking an enterprise writes nothing to SpHelper; it resets the role (roleId 0, roleType
     * empty, label cleared) and swaps in that enterprise's roles, so a new role pick is required
     * before saveRole accepts.
     */
    private void showCorpDialog() {

        if (enterprises.isEmpty()) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        CommonBottomListDialog<CropItem> dialog = new CommonBottomListDialog<>(this);
        dialog.setListData(enterprises);
        dialog.isShowConfirm(false);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                isSelectCorp = true;
                // The id is held as text so it can be compared and saved like the stored
                // key_crop_id string.
                icorpid = "" + enterprises.get(position).getIcorpid();
                corpName = enterprises.get(position).getCorpName();
                attendanceClosed = enterprises.get(position).getAttendanceClosed();
                securityOpened = enterprises.get(position).getSecurityOpened();
                mobileAttendanceSwitch = enterprises.get(position).getMobileAttendanceSwitch();
                insuranceOpened = enterprises.get(position).getInsuranceOpened();
                tvSelect.setText(null);
                roleId = 0;
                roleType = "";
                roles = enterprises.get(position).getRoles();
                tvProjectName.setText(enterprises.get(position).getCorpName());

            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /*角色和企业id在这里加载*/
    private void loadRole() {
        // Nothing is loaded without a signed-in user; roleType starts from the stored dg_key so an
        // unchanged selection keeps its type.
        if (AccountRepository.getUser() == null) return;
        roleType = SpHelper.getString("dg_key");
        AccountRepository.getUser().getPhone();
        addDisposable(UserRepository.Companion
                .getCropList(RequestParamKt.createGetCropRequestParam())
                .subscribe(bean -> {
                    // Clearing first keeps a repeated load from adding enterprises twice.
                    enterprises.clear();
                    enterprises.addAll(bean.getData());
                    if (icorpid != null) {
                        for (int i = 0; i < enterprises.size(); i++) {
                            // The stored id is matched by text, so a stored "12" selects the
                            // enterprise whose getIcorpid() is 12; with no match the lists stay
                            // loaded but nothing is preselected.
                            if (icorpid.equals("" + enterprises.get(i).getIcorpid())) {
                                tvProjectName.setText(enterprises.get(i).getCorpName());
                                icorpid = "" + enterprises.get(i).getIcorpid();
                                roles = enterprises.get(i).getRoles();
                                if (roles != null) {
                                    if (!roles.isEmpty()) {
                                        // A stored role_id of 0 is treated as no saved role, so
                                        // the first role of the enterprise is preselected;
                                        // otherwise the stored name, id and dg_key are kept.
                                        if (SpHelper.getInt("role_id") == 0) {
                                            roleId = roles.get(0).getRoleId();
                                            roleType = "" + roles.get(0).getRoleType();
                                            tvSelect.setText(roles.get(0).getRoleName());

                                        } else {
                                            tvSelect.setText(SpHelper.getString("roles_name"));
                                            roleId = SpHelper.getInt("role_id");
                                            roleType = SpHelper.getString("dg_key");

                                        }
                                    }
                                }
                                // Writing the matched enterprise's flags here means the back paths
                                // and saveRole's else branch, which re-save stored values, carry
                                // these fresh ones.
                                SpHelper.saveData("key_crop_id", "" + enterprises.get(i).getIcorpid());
                                SpHelper.saveData("has_absence", enterprises.get(i).getAttendanceClosed());
                                SpHelper.saveData("has_security", enterprises.get(i).getSecurityOpened());
                                SpHelper.saveData("HAS_MOBILE_ATTENDANCE", enterprises.get(i).getMobileAttendanceSwitch());
                                SpHelper.saveData("insuranceOpened", enterprises.get(i).getInsuranceOpened());
                            }
                        }
                    } else {
                        // Reached when no enterprise id is stored; the user must first pick one
                        // from the dialog.
                        Toast.makeText(ChangeRoleActivity.this, "请先选择企业", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(ChangeRoleActivity.this, "获取企业列表失败", Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Does the same restore as onBackPressed, then still passes the key to the superclass so
        // normal back handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            SpHelper.saveData("role_id", SpHelper.getInt("ROLE_ID2"));
            SpHelper.saveData("key_crop_id", SpHelper.getString("ENTERPRISE_ID2"));
            SpHelper.saveData("has_absence", SpHelper.getInt("has_absence"));
            SpHelper.saveData("has_security", SpHelper.getInt("has_security"));
            SpHelper.saveData("HAS_MOBILE_ATTENDANCE", SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false));
            SpHelper.saveData("insuranceOpened", SpHelper.getInt("insuranceOpened"));
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public TopBar getTopBar() {
        // This back icon restores only role_id and key_crop_id before finishing and leaves the
        // four flag keys untouched.
        TopBarItem backItem = new TopBarItem.Builder().icon(R.mipmap.login_icon_back).listener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpHelper.saveData("role_id", SpHelper.getInt("ROLE_ID2"));
                SpHelper.saveData("key_crop_id", SpHelper.getString("ENTERPRISE_ID2"));
                finish();
            }
        }).build(this, 1);

        return new TopBar.Builder().left(backItem).title("切换角色").build(this);
    }

    /**
     * Commits the selection: the role check, then every selection key, then the flags, then the
     * events; its View parameter fits a click-handler signature.
     */
    public void saveRole(View view) {

        // roleId is zero after an enterprise change or a failed project load, which blocks saving
        // a half-chosen selection.
        if (roleId == 0 || roleType == null) {
            Toast.makeText(this, "请选择角色", Toast.LENGTH_SHORT).show();
            return;
        }
        SpHelper.saveData("dg_key", roleType);
        SpHelper.saveData("role_id", roleId);
        SpHelper.saveData("key_crop_id", icorpid);
        SpHelper.saveData("roles_name", roleName);
        SpHelper.saveData("key_crop_name", corpName);
        SpHelper.saveData("key_project_id", projectId);
        SpHelper.saveData("key_project_name", projectName);

        // Without a new enterprise pick, the stored flags stay as loadRole last wrote them for the
        // stored enterprise.
        if (isSelectCorp) {
            SpHelper.saveData("has_absence", attendanceClosed);
            SpHelper.saveData("has_security", securityOpened);
            SpHelper.saveData("HAS_MOBILE_ATTENDANCE", mobileAttendanceSwitch);
            SpHelper.saveData("insuranceOpened", insuranceOpened);
        } else {
            SpHelper.saveData("has_absence", SpHelper.getInt("has_absence"));
            SpHelper.saveData("has_security", SpHelper.getInt("has_security"));
            SpHelper.saveData("HAS_MOBILE_ATTENDANCE", SpHelper.getBoolean("HAS_MOBILE_ATTENDANCE", false));
            SpHelper.saveData("insuranceOpened", SpHelper.getInt("insuranceOpened"));
        }
        Log.e("===========", "saveRole: " + securityOpened + "_--" + attendanceClosed);

        AppLogger.i("===========", "savedgkey: " + roleType);
        AppLogger.i("===========", "savedrole: " + roleId);
        AppLogger.i("===========", "saverolename: " + roleName);
        AppLogger.i("===========", "savedcropname: " + corpName);
        AppLogger.i("===========", "savedicorpid: " + icorpid);
        AppLogger.i("===========", "savedprojectid: " + projectId);
        AppLogger.i("===========", "savedprojectname: " + projectName);

        AppLogger.i("TAG--saverole", "savedgkey: " + SpHelper.getString("dg_key")
                + "\n savedrole: " + SpHelper.getInt("role_id")
                + "\n saverolename: " + SpHelper.getString("roles_name")
                + "\n savedcropname: " + SpHelper.getString("key_crop_name")
                + "\n savedicorpid: " + SpHelper.getString("key_crop_id")
                + "\n savedprojectid: " + SpHelper.getString("key_project_id")
                + "\n savedprojectname: " + SpHelper.getString("key_project_name")
                + "\n" + SpHelper.getInt("has_absence"));

        //当前身份切换成功发送事件
        EventBus.getDefault().post(new DgKeyEvent(roleType));
        // Both events are posted only after all SpHelper writes, so their subscribers can read the
        // new selection before the activity closes.
        EventBus.getDefault().post(new RefreshCodeEvent(false, false));
        this.finish();

    }
}
