/*
 * Binds each AttendanceBean to an item_attendance row, showing its name field in tvName and its
 * peopleNum field in tvNum.
 */
package tech.dg.telravik.ui.todo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.bean.AttendanceBean;

public class NewAttendanceAdapter extends BaseQuickAdapter<AttendanceBean, BaseViewHolder> {
    public NewAttendanceAdapter(List<AttendanceBean> data) {
        super(R.layout.item_attendance, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceBean item) {
        holder.setText(R.id.tvName,item.name);
        holder.setText(R.id.tvNum,item.peopleNum);
    }
}
