/*
 * Binds follow-up records to rows showing the person's real name, role, team and follow-up count;
 * each bind sets all four views.
 */
package tech.dg.telravik.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.FollowUpRecord;

import java.util.List;

import tech.dg.telravik.R;

public class FollowUpAdapter extends BaseQuickAdapter<FollowUpRecord, BaseViewHolder> {

    public FollowUpAdapter(List<FollowUpRecord> list) {
        super(R.layout.item_follow,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUpRecord item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvRole = helper.getView(R.id.tvRole);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvTeam =  helper.getView(R.id.tvTeam);


        tvName.setText(item.getRealname());
        tvRole.setText(item.getRoleName());
        tvTeam.setText(item.getTeamName());
        // The count is concatenated to an empty string so setText receives text, not an int it
        // would treat as a resource id.
        tvNum.setText(""+item.getFollowUpNum());


    }

}
