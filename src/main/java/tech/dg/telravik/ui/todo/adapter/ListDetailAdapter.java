/*
 * Shows one attendance clock record per row, picking the status label, color, dot drawable and
 * time prefix from the record's clockStatus.
 */
package tech.dg.telravik.ui.todo.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.account.ClockDetailData;

import java.util.List;

import tech.dg.telravik.R;

public class ListDetailAdapter extends BaseQuickAdapter<ClockDetailData, BaseViewHolder> {
    public ListDetailAdapter(List<ClockDetailData> data) {
        super(R.layout.item_list_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClockDetailData item) {
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvType = holder.getView(R.id.tvType);
        // CLOCKED and REPLENISHED share the clocked style. Calling equals on the constant means a
        // null status falls through to the final else instead of throwing.
        if("CLOCKED".equals(item.getClockStatus())||"REPLENISHED".equals(item.getClockStatus())){
            tvType.setText("已打卡");
            tvName.setText("考勤时间：" + item.getClockDate());
            tvType.setTextColor(Color.parseColor("#24BD7D"));
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green, 0, 0, 0);

        }else if("ABSENCE".equals(item.getClockStatus())){
            tvType.setText("未打卡");
            tvName.setText("考勤时间：" + item.getClockDate());
            tvType.setTextColor(Color.parseColor("#E14949"));
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red, 0, 0, 0);

        }else if("REPLENISHING".equals(item.getClockStatus())) {
            tvType.setText("审核中");
            tvName.setText("补卡时间：" + item.getClockDate());
            tvType.setTextColor(Color.parseColor("#FBB006"));
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_yellow, 0, 0, 0);
        }else {
            tvName.setText("考勤时间：" + item.getClockDate());
            tvType.setText("");
            tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }
}
