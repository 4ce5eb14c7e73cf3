package tech.dg.telravik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.todo.bean.TodoBean;

/**
 * 工地首页
 */
public class HomeTodoListAdapter extends BaseQuickAdapter<TodoBean, BaseViewHolder> {

    int attendanceClosed ;

    public HomeTodoListAdapter(List<TodoBean> list ,int attendanceClosed) {
        super(R.layout.item_home_todo_list,list);

        this.attendanceClosed = attendanceClosed;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoBean item) {
        ImageView mImg = helper.getView(R.id.mImg);
        ImageView mImgArrow =  helper.getView(R.id.mImgArrow);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPeopleNum = helper.getView(R.id.tvPeopleNum);
        TextView tvFollowUp = helper.getView(R.id.tvFollowUp);
        View view = helper.getView(R.id.view);


        int position = helper.getLayoutPosition();
        if (position==getData().size()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }


        tvTitle.setText(item.title);
        mImg.setImageResource(item.res);
        // The people count is formatted with %s, so any value type prints in its string form; for
        // example, 5 gives "人数：5人".
        tvPeopleNum.setText(String.format("人数：%s人",item.peopleNum) );
        // Type 6 uses approval wording and all other types use follow-up wording. In both cases, a
        // true followUpStatus picks the done label and false picks the to-do label.
        if (item.type == 6){
            tvFollowUp.setText(item.followUpStatus ? "已审批" : "去审批");
        }else {
            tvFollowUp.setText(item.followUpStatus ? "已跟进" : "去跟进");
        }

    }


}
