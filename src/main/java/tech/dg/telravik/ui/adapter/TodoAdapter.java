/*
 * Binds a to-do category row: a title, an icon resource, a people count, and a status label whose
 * wording depends on the item type and its followUpStatus flag. The constructor also takes an int
 * and keeps it in a field.
 */
package tech.dg.telravik.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.bean.TodoBean;

public class TodoAdapter extends BaseQuickAdapter<TodoBean, BaseViewHolder> {
    int attendanceClosed;

    public TodoAdapter(List<TodoBean> data, int attendanceClosed) {
        super(R.layout.item_todo_list, data);
        this.attendanceClosed = attendanceClosed;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoBean item) {
        ImageView mImg = helper.getView(R.id.mImg);
        ImageView mImgArrow = helper.getView(R.id.mImgArrow);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPeopleNum = helper.getView(R.id.tvPeopleNum);
        TextView tvFollowUp = helper.getView(R.id.tvFollowUp);
        tvTitle.setText(item.title);
        mImg.setImageResource(item.res);
        // %s formats any value through its string form, so a count of 12 shows "人数：12人".
        tvPeopleNum.setText(String.format("人数：%s人", item.peopleNum));

        // Type 6 uses the approval wording (已审批/去审批). All other types use the follow-up wording
        // (已跟进/去跟进).
        if (item.type == 6) {
            tvFollowUp.setText(item.followUpStatus ? "已审批" : "去审批");
        } else {
            tvFollowUp.setText(item.followUpStatus ? "已跟进" : "去跟进");
        }

        // The arrow is tinted white on every bind, whatever color its drawable has.
        mImgArrow.setColorFilter(Color.parseColor("#FFFFFF"));
    }
}
