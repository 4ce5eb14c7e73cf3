/*
 * Binds each team item to a row showing its team name and duty count.
 */
package tech.dg.telravik.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.AttendanceTeamItem;

import java.util.List;

import tech.dg.telravik.R;

/**
 * 班组列表
 */
public class ClassGroupAdapter extends BaseQuickAdapter<AttendanceTeamItem, BaseViewHolder> {

    public ClassGroupAdapter(List<AttendanceTeamItem> list) {
        super(R.layout.item_class_group_list,list );
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceTeamItem item) {
        TextView tvOnLinePeopleNum = helper.getView(R.id.tvOnLinePeopleNum);
        TextView tvClassName =  helper.getView(R.id.tvClassName);
        // Concatenating with an empty string hands setText text rather than a number, which
        // setText(int) would treat as a string resource id.
        tvOnLinePeopleNum.setText(""+item.getDutyNum());
        tvClassName.setText(item.getTeamName());
    }

}
