/*
 * Renders one transaction row. The icon, colour, sign and source label depend on whether the
 * transaction type is exactly "RED_PACKET"; every other type is shown as a withdrawal. The amount
 * and the remaining balance go through AmountUtil.changeF2Y, and the creation time is shown as
 * given.
 */
package tech.dg.telravik.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.util.AmountUtil;

public class DetailedChildAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {

    public DetailedChildAdapter(List<Data> list) {
        super(R.layout.item_detailed_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data data) {
        TextView tvFrom = helper.getView(R.id.tvFrom);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        TextView tvSurplus = helper.getView(R.id.tvSurplus);
        ImageView mImg = helper.getView(R.id.mImg);
        // Calling equals on the constant keeps a null transaction type from throwing; null falls
        // into the else branch.
        if("RED_PACKET".equals(data.getTransactionType())){
            mImg.setImageResource(R.drawable.ic_redpacket);
            tvMoney.setTextColor(Color.parseColor("#FF06CAFB"));
            try {
                // The balance is converted first, so if either conversion throws, neither the
                // amount nor the balance text is updated; the exception is only printed.
                String s = AmountUtil.changeF2Y(Long.valueOf(data.getCurrentBalance()));
                tvMoney.setText("+"+AmountUtil.changeF2Y(Long.valueOf(data.getTransactionAmount())));
                tvSurplus.setText(s);
            }catch (Exception e){
                e.printStackTrace();
            }
            tvFrom.setText("抖工红包");
        }else{
            mImg.setImageResource(R.drawable.ic_withdrawal);
            tvMoney.setTextColor(Color.parseColor("#FF333333"));
            try {
                // Only the prefix, colour, icon and label differ from the income branch; the
                // balance is shown without a sign in both branches.
                String s = AmountUtil.changeF2Y(Long.valueOf(data.getCurrentBalance()));
                tvMoney.setText("-"+AmountUtil.changeF2Y(Long.valueOf(data.getTransactionAmount())));
                tvSurplus.setText(s);
            }catch (Exception e){
                e.printStackTrace();
            }
            tvFrom.setText("微信提现");
        }

        tvTime.setText(data.getCreateTime());

    }



    private double formatDouble2(double d) {
        //四舍五入
        BigDecimal bg = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        return bg.doubleValue();
    }


}
