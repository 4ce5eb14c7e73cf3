/*
 * Binds each team member entry to an item_todo_detail_list row with avatar, name, work type and
 * team name. Every bind hides the row's leave and code-tip sections.
 */
package tech.dg.telravik.ui.todo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.account.AttendanceTeamItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braneria.imageloader.glide.GlideApp;

import java.util.List;

import tech.dg.telravik.R;

public class NewAttendanceListAdapter extends BaseQuickAdapter<AttendanceTeamItem, BaseViewHolder> {
    public NewAttendanceListAdapter(List<AttendanceTeamItem> data) {
        super(R.layout.item_todo_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceTeamItem item) {
        LinearLayout llLeave = holder.getView(R.id.llLeave);
        RoundedImageView mImgHead = holder.getView(R.id.mImgHead);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvWorkType = holder.getView(R.id.tvWorkType);
        TextView tvCodeTips = holder.getView(R.id.tvCodeTips);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        View line=holder.getView(R.id.view);
        // The corner radius is set on the view and applied again through a Glide RoundedCorners
        // transform, both with value 10.
        mImgHead.setCornerRadius(10);
        llLeave.setVisibility(View.GONE);
        tvCodeTips.setVisibility(View.GONE);
        // override(100, 100) makes Glide load the avatar at 100 by 100 pixels, whatever the view's
        // size.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(10))
                .override(100, 100);
        // The default avatar drawable shows while loading and again if the load fails.
        GlideApp.with(getContext())
                .load(item.getAvatarUrl())
                .error(R.drawable.ic_list_avtor_default)
                .placeholder(R.drawable.ic_list_avtor_default)
                .apply(requestOptions)
                .into(mImgHead);
        line.setVisibility(View.VISIBLE);
        tvWorkType.setText(item.getWorkTypeName());
        tvName.setText(item.getUsername());
        // The view with id tvPhone receives the team name.
        tvPhone.setText(item.getTeamName());
    }
}
