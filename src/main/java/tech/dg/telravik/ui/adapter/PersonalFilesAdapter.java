/*
 * Binds one member row per item: a rounded avatar, a badge shown only for team leaders, the real
 * name, and a team-name label that is hidden when blank. Each bind sets every view's state,
 * because rows are recycled and would otherwise keep values from an earlier item.
 */
package tech.dg.telravik.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.FilesItemNew;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braneria.imageloader.glide.GlideApp;

import java.util.List;

import tech.dg.telravik.R;

public class PersonalFilesAdapter extends BaseQuickAdapter<FilesItemNew, BaseViewHolder> {
    public PersonalFilesAdapter(List<FilesItemNew> data) {
        super(R.layout.item_personal_files, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FilesItemNew item) {
        RoundedImageView mImgHead = helper.getView(R.id.mImgHead);
        TextView tvCodeTips = helper.getView(R.id.tvCodeTips);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvWorkType = helper.getView(R.id.tvWorkType);
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        // One radius serves both the RoundedImageView and the Glide transform (cast to 10 px), so
        // the default drawable and a loaded photo get the same corners.
        float cornerRadius = 10.0f;
        mImgHead.setCornerRadius(cornerRadius);
        // A null or empty URL shows the default drawable without starting a request. Otherwise
        // Glide loads the image scaled to 100x100 and shows the same default while loading or if
        // the load fails.
        if (TextUtils.isEmpty(item.getAvatarUrl())) {
            mImgHead.setImageResource(R.drawable.ic_list_avtor_default);
        } else {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners((int) cornerRadius)).override(100, 100);
            GlideApp.with(getContext())
                    .load(item.getAvatarUrl())
                    .error(R.drawable.ic_list_avtor_default)
                    .placeholder(R.drawable.ic_list_avtor_default)
                    .apply(requestOptions)
                    .into(mImgHead);
        }

        // Both branches are needed: a recycled leader row would otherwise keep its badge when it
        // is bound to a non-leader.
        if (item.isTeamLeader()) {
            tvCodeTips.setVisibility(View.VISIBLE);
        } else {
            tvCodeTips.setVisibility(View.GONE);
        }

        // A missing name is shown as empty text, so the row never keeps a name from an earlier
        // item.
        tvName.setText(TextUtils.isEmpty(item.getRealname()) ? "" : item.getRealname());

        // The label takes no space when the team name is empty, and it is made visible again for
        // items that have one.
        if (TextUtils.isEmpty(item.getTeamName())) {
            tvWorkType.setVisibility(View.GONE);
        } else {
            tvWorkType.setVisibility(View.VISIBLE);
            tvWorkType.setText(item.getTeamName());
        }

    }
}
