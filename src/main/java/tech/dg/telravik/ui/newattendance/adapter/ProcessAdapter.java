/*
 * Renders each approval step in item_process: the approver's name and phone, a status icon, a
 * result label, and, depending on the status, the approval time and the refusal remark. Every
 * status branch sets the icon and the visibility of the remark and time views, so a recycled
 * holder does not keep them from an earlier row. The view with id view is hidden only on the last
 * row.
 */
package tech.dg.telravik.ui.newattendance.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.account.ApprovalRecord;

import java.util.List;

import tech.dg.telravik.R;

public  class ProcessAdapter extends BaseQuickAdapter<ApprovalRecord, BaseViewHolder> {
    public ProcessAdapter(List<ApprovalRecord> data) {
        super(R.layout.item_process, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, ApprovalRecord bean) {
        ImageView mImg = holder.getView(R.id.mImg);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvResult = holder.getView(R.id.tvResult);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        View view = holder.getView(R.id.view);


        TextView tvRejectReason = holder.getView(R.id.tvRejectReason);
        TextView tvShTime = holder.getView(R.id.tvShTime);
        String status= bean.getApprovalStatus();
        tvPhone.setText(bean.getApproverPhoneNumber());
        tvName.setText(bean.getApproverName());
        // Compares the holder's adapter position with the data size. In a list of 3, only position
        // 2 hides the view. The else branch makes it visible again on recycled rows.
        if (holder.getAdapterPosition()==getData().size()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        switch (status){
            case "SUCCESS":
                mImg.setImageResource(R.drawable.ic_check_circle_green);
                tvRejectReason.setVisibility(View.GONE);
                tvShTime.setVisibility(View.VISIBLE);
                tvShTime.setText(bean.getApprovalTime());
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("（已同意）");
                tvResult.setTextColor(Color.parseColor("#24BD7D"));
                break;
            // REFUSED is the only branch that shows the approver's remark.
            case "REFUSED":
                mImg.setImageResource(R.drawable.ic_close_circle);
                tvRejectReason.setVisibility(View.VISIBLE);
                tvRejectReason.setText(bean.getApprovalRemark());
                tvShTime.setVisibility(View.VISIBLE);
                tvShTime.setText(bean.getApprovalTime());
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("（已拒绝）");
                tvResult.setTextColor(Color.parseColor("#E14949"));
                break;
            // PROCESSING leaves the result label's visibility as it is.
            case "PROCESSING":
                mImg.setImageResource(R.drawable.ic_check_circle_yellow);
                tvRejectReason.setVisibility(View.GONE);
                tvShTime.setVisibility(View.GONE);
                tvResult.setText("（审核中）");
                tvResult.setTextColor(Color.parseColor("#F15A1E"));
                break;
            // Unknown statuses get the same icon and text as PROCESSING, but their result label is
            // hidden.
            default:
                mImg.setImageResource(R.drawable.ic_check_circle_yellow);
                tvRejectReason.setVisibility(View.GONE);
                tvShTime.setVisibility(View.GONE);
                tvResult.setText("（审核中）");
                tvResult.setTextColor(Color.parseColor("#F15A1E"));
                tvResult.setVisibility(View.GONE);
                break;
        }

    }
}
