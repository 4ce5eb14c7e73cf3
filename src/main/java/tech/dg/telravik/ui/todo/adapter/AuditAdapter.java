/*
 * Lists audit requests, with the tvProcess status badge set by an adapter-wide type rather than by
 * each item. Row text comes from constant strings, so the item strings only set how many rows
 * there are.
 */
package tech.dg.telravik.ui.todo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tech.dg.telravik.R;

public class AuditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Display mode for all rows. It is 0 until setType is called, and only 1, 2 and 3 have a
     * branch in convert.
     */
    int type;

    public AuditAdapter(List<String> data) {
        super(R.layout.item_audit, data);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the new mode shows at once.
     */
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvTitle,"xxx提交的补卡申请");
        holder.setText(R.id.tvBKTime,"2022.03.02 09:00");
        holder.setText(R.id.tvReason,"忘记打卡");
        holder.setText(R.id.tvTime,"2022.03.02 09:00");
        holder.setText(R.id.tvName,"xxx");
        TextView tvProcess = holder.getView(R.id.tvProcess);
        // Any other type, including the initial 0, leaves tvProcess and tvTime untouched.
        switch (type){
            case 1:
                tvProcess.setVisibility(View.GONE);
                holder.setVisible(R.id.tvTime,true);
                break;
            case 2:
                tvProcess.setVisibility(View.VISIBLE);
                // Status alternates by adapter position: odd positions get the approved style and
                // even ones the rejected style. For example, position 0 is rejected and position 1
                // is approved.
                if(holder.getAdapterPosition()%2==1){
                    tvProcess.setText("审批通过");
                    tvProcess.setTextColor(Color.parseColor("#24BD7D"));
                    holder.setVisible(R.id.tvTime,true);
                    tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green, 0, 0, 0);

                }else{
                    tvProcess.setText("拒绝");
                    tvProcess.setTextColor(Color.parseColor("#E14949"));
                    holder.setVisible(R.id.tvTime,true);
                    tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0);

                }
                break;
            case 3:
                tvProcess.setVisibility(View.VISIBLE);
                // Status cycles every three rows: remainder 0 is pending and hides tvTime, 1 is
                // approved, and 2 is rejected. For example, position 4 gives 4 % 3 = 1, so
                // approved.
                if(holder.getAdapterPosition()%3==0){
                    tvProcess.setText("审批中");
                    tvProcess.setTextColor(Color.parseColor("#FBB006"));
                    // Every branch sets tvTime visibility, so a recycled row that was hidden as
                    // pending shows the time again.
                    holder.setGone(R.id.tvTime,true);
                    tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_yellow, 0, 0, 0);

                }else if(holder.getAdapterPosition()%3==1){
                    tvProcess.setText("审批通过");
                    tvProcess.setTextColor(Color.parseColor("#24BD7D"));
                    holder.setVisible(R.id.tvTime,true);
                    tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green, 0, 0, 0);

                }else{
                    tvProcess.setText("拒绝");
                    tvProcess.setTextColor(Color.parseColor("#E14949"));
                    holder.setVisible(R.id.tvTime,true);
                    tvProcess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0);
                }
                break;
        }
    }
}
