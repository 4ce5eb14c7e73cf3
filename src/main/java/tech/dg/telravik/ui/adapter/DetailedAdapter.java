/*
 * Binds each string as a section time and fills a nested RecyclerView in that row with child rows
 * rendered by DetailedChildAdapter.
 */
package tech.dg.telravik.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.Data;

import java.util.ArrayList;
import java.util.List;

import tech.dg.telravik.R;

public class DetailedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailedAdapter(List<String> list) {
        super(R.layout.item_detailed, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(s);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new LinearLayoutManager and child adapter are created on every bind, because a
        // recycled row's inner list must be rebuilt for the new item. A layout manager also cannot
        // be shared by two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        List<Data> list = new ArrayList<>();
        for(int i = 0 ; i < Math.random() * 10 ; i++){
            list.add(new Data("RED_PACKET",20,50,"2021-10-05 10:00:00"));
        }

        recyclerView.setAdapter(new DetailedChildAdapter(list));
    }
}
