/*
 * Binds FastItem entries to shortcut rows on the site home page, setting each row's image from the
 * item's drawable resource id and its label from the item's name.
 */
package tech.dg.telravik.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tech.dg.telravik.R;

/**
 * 工地首页
 */
public class HomeFastAdapter extends BaseQuickAdapter<FastItem, BaseViewHolder> {

    public HomeFastAdapter(List<FastItem> list) {
        super(R.layout.item_home_fast,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastItem item) {
        ImageView mImg = helper.getView(R.id.mImg);
        TextView tvName = helper.getView(R.id.tvName);

        mImg.setImageResource(item.getIcon());
        tvName.setText(item.getName());
    }


}
