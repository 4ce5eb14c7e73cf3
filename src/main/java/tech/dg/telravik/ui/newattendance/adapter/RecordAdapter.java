/*
 * Binds one replenishment summary per row of item_record. Each row shows a title built from the
 * username, the replenishment and creation times reformatted to a dotted pattern without seconds,
 * the reason, the approver's name, and a status label with a colored dot drawable at its left.
 * setType and setRecord each store a value and rebind every row. The stored type decides whether
 * the status label is shown.
 */
package tech.dg.telravik.ui.newattendance.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.account.ReplenishmentsListResult;

import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.util.NewDateUtils;

public  class RecordAdapter extends BaseQuickAdapter<ReplenishmentsListResult, BaseViewHolder> {
    boolean isRecord;
    /**
     * 1 hides the status label, and 2 and 3 show it. Any other value leaves its visibility as it
     * was.
     */
    int type;
    public RecordAdapter(List<ReplenishmentsListResult> data) {
        super(R.layout.item_record, data);
    }
    /**
     * Both setters call notifyDataSetChanged, so every visible row rebinds right away.
     */
    public void setRecord(boolean isRecord) {
        this.isRecord = isRecord;
        notifyDataSetChanged();
    }
    public void setType(int type) {
        this.type=type;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, ReplenishmentsListResult bean) {

        holder.setText(R.id.tvTitle,bean.getUsername()+"提交的补卡申请");
        holder.setText(R.id.tvBKTime, NewDateUtils.getInstance().string2Date2DateString(bean.getReplenishmentTime(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm"));
        holder.setText(R.id.tvReason,bean.getReplenishmentReason());
        holder.setText(R.id.tvTime, NewDateUtils.getInstance().string2Date2DateString(bean.getCreateTime(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm"));
        holder.setText(R.id.tvName,bean.getApproverName());
        TextView tvProcess = holder.getView(R.id.tvProcess);
        // PROCESSING and PENDING share the in-review style. Any other status leaves the label's
        // text, color and drawable as they were.
        switch (bean.getApprovalStatus()){
            case "SUCCESS":
                tvProcess.setText("审批通过");
                tvProcess.setTextColor(Color.parseColor("#24BD7D"));
                // Puts the drawable at the left at its intrinsic size. A 0 means no drawable on
                // that side.
                tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green, 0, 0, 0);
                break;
            case "REFUSED":
                tvProcess.setText("审批拒绝");
                tvProcess.setTextColor(Color.parseColor("#E14949"));
                tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0);
                break;
            case "PROCESSING":
            case "PENDING":
                tvProcess.setText("审核中");
                tvProcess.setTextColor(Color.parseColor("#FBB006"));
                tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_yellow, 0, 0, 0);
                break;
        }


        switch (type){
            case 1:
                tvProcess.setVisibility(View.GONE);
                break;
            case 2:
                tvProcess.setVisibility(View.VISIBLE);
                break;

            case 3:
                tvProcess.setVisibility(View.VISIBLE);
                break;
        }
    }
}
