/*
 * Binds attendance-team items to list rows. Each row shows the team name, the actual versus
 * expected counts and the reported count, with a divider after every row except the last.
 */
package tech.dg.telravik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.AttendanceTeamItem;

import java.util.ArrayList;

import tech.dg.telravik.R;

/**
 * 考勤组列表
 */
public class AttendanceListAdapter extends BaseQuickAdapter<AttendanceTeamItem, BaseViewHolder> {

    public AttendanceListAdapter(ArrayList<AttendanceTeamItem> groups) {
        super(R.layout.item_attendance_list, groups);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceTeamItem item) {
        TextView tvProjectName = helper.getView(R.id.tvProjectName);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvTotal = helper.getView(R.id.tvTotal);
        TextView tvTotalNum = helper.getView(R.id.tvTotalNum);

        View line = helper.getView(R.id.line);

        int position = helper.getLayoutPosition();
        // The divider state is recomputed on every bind because rows are recycled; with 5 items,
        // only position 4 hides it.
        if (position==getData().size()-1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }


        tvProjectName.setText(item.getTeamName());
        // The two views read as one figure: an actual count of 8 and an expected count of 10 show
        // as "8" and "/10".
        tvNum.setText(""+item.getActualAccessNum());
        tvTotalNum.setText("/"+item.getSupposedAccessNum());
        // A null reported count shows a fixed not-reported label instead of the number.
        if (item.getReportedAccessNum()==null){
            tvTotal.setText("未上报人数");
        }else {
            tvTotal.setText("上报人数："+item.getReportedAccessNum()+"人");
        }
    }

}
