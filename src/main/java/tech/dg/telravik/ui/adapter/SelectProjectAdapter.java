/*
 * Lists projects for selection and marks one row with a check image. That row is chosen by
 * comparing each row's layout position with a stored position. The role name comes from the
 * key-value store and is the same on every row.
 */
package tech.dg.telravik.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.ManagerProjectsItem;
import com.braneria.kv_cache.SpHelper;

import java.util.List;

import tech.dg.telravik.R;

public class SelectProjectAdapter extends BaseQuickAdapter<ManagerProjectsItem, BaseViewHolder> {
    public SelectProjectAdapter(List<ManagerProjectsItem> data) {
        super(R.layout.item_select_project, data);
    }

    /**
     * Position of the marked row. It starts at 0, so the first row is marked until setThisPosition
     * is called. The setter does not redraw anything, so rows change only when the caller
     * refreshes the adapter.
     */
    private int thisPosition;

    @Override
    protected void convert(BaseViewHolder helper, ManagerProjectsItem item) {
        TextView tvProjectName = helper.getView(R.id.tvProjectName);
        TextView tvRoleName = helper.getView(R.id.tvRoleName);
        ImageView mImg = helper.getView(R.id.mImg);
        // This is read again on every bind, so a changed role name shows up on the next refresh.
        String roleName = SpHelper.getString("roles_name");
        tvRoleName.setText(roleName);
        tvProjectName.setText(item.getProjectName());


        if (helper.getLayoutPosition() == getthisPosition()) {
            mImg.setVisibility(View.VISIBLE);
        } else {
            mImg.setVisibility(View.GONE);
        }
    }

    public int getthisPosition() {
        return this.thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

}
