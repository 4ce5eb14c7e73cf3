/*
 * Shows one missed clock-in request for review and lets the reviewer approve or reject it.
 * onCreate reads replenishmentRecordId from the launching intent, fetches the record, and fills
 * the title, submission time, requested time, reason and horizontal image list. The same id is
 * reused by commitAudit, which both passport and reject call. Approval goes straight to the
 * server, while rejection first collects a remark through a dialog. After a successful audit, a
 * centered custom toast shows for one second and the screen closes 1.5 seconds later.
 */
package tech.dg.telravik.ui.newattendance;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telravik.server.data.rx.account.ReplenishmentsDetailResult;
import com.telravik.server.data.rx.account.RoleType;
import com.telravik.server.data.rx.account.UserRepository;
import com.lxj.xpopup.XPopup;
import com.braneria.base.BaseActivity;
import com.braneria.kv_cache.SpHelper;
import com.braneria.topnavbar.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.newattendance.adapter.ImageAdapter;
import tech.dg.telravik.widget.dialog.CommonCenterEditDialog;
import tech.dg.telravik.widget.util.NewDateUtils;

public class AuditTodoDetailActivity extends BaseActivity {

    private RecyclerView rvImg;
    private TextView tvReason;
    private TextView tvTime;
    private TextView tvClassNO;
    private TextView tvTitle;
    private ImageAdapter adapter;
    private List<String> imgList = new ArrayList<>();
    /**
     * Set once in onCreate and used as the target of commitAudit; it stays 0 when the intent
     * carries no extras.
     */
    private int replenishmentRecordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_todo_detail);
        initView();
        /**
         * 查看详情
         */
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            replenishmentRecordId = bundle.getInt("replenishmentRecordId");
            addDisposable(UserRepository.Companion.replenishmentsDetail(replenishmentRecordId + "").subscribe(replenishmentsDetailResultApiResponseBean -> {
                // A response without data leaves the views blank rather than failing.
                if (replenishmentsDetailResultApiResponseBean.getData() == null) return;
                ReplenishmentsDetailResult data = replenishmentsDetailResultApiResponseBean.getData();
                tvTitle.setText(data.getUsername() + "提交的补卡记录");
                // Reformats server timestamps from "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd HH:mm",
                // dropping the seconds; an empty result shows an empty field.
                String createTimeStr = NewDateUtils.getInstance().string2Date2DateString(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
                tvClassNO.setText(TextUtils.isEmpty(createTimeStr) ? "" : createTimeStr);
                String timeStr = NewDateUtils.getInstance().string2Date2DateString(data.getReplenishmentTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
                tvTime.setText(TextUtils.isEmpty(timeStr) ? "" : timeStr);
                tvReason.setText(data.getReplenishmentReason());
                String replenishmentStatus = data.getReplenishmentStatus();
                String replenishmentImages = data.getReplenishmentImages();
                // Splits the comma-joined URLs and skips empty pieces, so a null value gives no
                // images and "a,,b" gives [a, b].
                String[] split = replenishmentImages == null ? new String[0] : replenishmentImages.split(",");
                imgList = new ArrayList<>();
                for (String s : split) {
                    if (!TextUtils.isEmpty(s))
                        imgList.add(s);
                }
                adapter.setList(imgList);
                adapter.notifyDataSetChanged();
            }, throwable -> {
                ToastUtils.showShort(throwable.getMessage());
            }));
        }
    }

    private void initView() {
        rvImg = findViewById(R.id.rvImg);
        tvReason = findViewById(R.id.tvReason);
        tvTime = findViewById(R.id.tvTime);
        tvClassNO = findViewById(R.id.tvClassNO);
        tvTitle = findViewById(R.id.tvTitle);

        rvImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new ImageAdapter(new ArrayList<>());
        rvImg.setAdapter(adapter);
    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("详情");
    }

    /**
     * 拒绝
     *
     * @param view
     */
    public void reject(View view) {
        CommonCenterEditDialog commonCenterEditDialog = new CommonCenterEditDialog(this);
        commonCenterEditDialog.setOnClickListener(new CommonCenterEditDialog.OnClickListener() {
            @Override
            public void onSure(String content) {
                // An empty remark keeps the dialog open with a prompt, since a rejection is always
                // sent with its remark.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入拒绝理由");
                    return;
                }
                commonCenterEditDialog.dismiss();
                commitAudit(false, content);
            }
        });
        // Touching outside does not close the dialog, so it ends only through its own controls.
        new XPopup.Builder(this).dismissOnTouchOutside(false).autoOpenSoftInput(false).asCustom(commonCenterEditDialog).show();
    }

    /**
     * 提交审批
     *
     * @param isPassed
     */
    private void commitAudit(boolean isPassed, String reason) {
        HashMap<String, Object> map = new HashMap<>();

        String key = SpHelper.getString("dg_key");
        // projectId is sent for every role except worker and team, as read from the stored role
        // key.
        if (!RoleType.WORKER.getValue().equals(key) && !RoleType.TEAM.getValue().equals(key)) {
            map.put("projectId", SpHelper.getString("key_project_id"));
        }

        map.put("isPassed", isPassed);
        // approvalRemark accompanies rejections only.
        if (!isPassed)
            map.put("approvalRemark", reason);

        addDisposable(UserRepository.Companion.commitAudit(replenishmentRecordId, map).subscribe(response -> {
            showToast("审批成功");
            // The delay gives the toast time to be seen before finish closes the screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }, throwable -> {
            // On failure the screen stays open so the audit can be retried.
            ToastUtils.showShort(throwable.getMessage());
        }));
    }

    /**
     * 通过
     *
     * @param view
     */
    public void passport(View view) {
        commitAudit(true, "");
    }

    // 自定义toast
    private void showToast(String msg) {
        // 1. 获取LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(AuditTodoDetailActivity.this);
        // 2. 获取布局文件的视图
        View layout = inflater.inflate(R.layout.view_toast_custom, null);
        // 3. 获取自定义布局中的TextView控件，并设置显示内容
        TextView textView = layout.findViewById(R.id.tvToast);
        textView.setText(msg);
        // 4. 获取Toast对象，并设置显示时长
        Toast toast = Toast.makeText(AuditTodoDetailActivity.this, msg, Toast.LENGTH_LONG);
        // 5. 1秒后取消Toast
        controlToastTime(toast, 1000);
        // 6. 设置显示位置，此处位于屏幕正中间
        toast.setGravity(Gravity.CENTER, 0, 0);
        // 7. 设置自定义布局文件
        toast.setView(layout);
        // 8. 显示Toast
        toast.show();
    }

    // 自定义toast显示时长，到时取消
    private void controlToastTime(final Toast toast, int time) {
        // A Timer runs its task on its own background thread; cancelling the timer inside the task
        // ends that thread after the single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cuts the LENGTH_LONG toast short at the given delay, which is 1000 ms when
                // called from showToast.
                toast.cancel();
                timer.cancel();
            }
        }, time);
    }
}
