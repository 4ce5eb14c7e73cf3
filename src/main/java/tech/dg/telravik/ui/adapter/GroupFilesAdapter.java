/*
 * Binds team file entries to rows showing a rounded avatar and the team name, falling back to a
 * default avatar and empty text.
 */
package tech.dg.telravik.ui.adapter;

import android.text.TextUtils;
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

/**
 * 建筑工地的文件列表
 */
public class GroupFilesAdapter extends BaseQuickAdapter<FilesItemNew, BaseViewHolder> {

    public GroupFilesAdapter(List<FilesItemNew> list) {
        super(R.layout.item_group_files, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilesItemNew files) {
        RoundedImageView mImgHead = helper.getView(R.id.mImgHead);
        TextView tvName = helper.getView(R.id.tvName);

        // The 10f radius rounds the view itself; the Glide transform below also rounds the loaded
        // bitmap by 10 pixels.
        mImgHead.setCornerRadius(10f);
        // An empty or null URL skips Glide and sets the default drawable directly.
        if (TextUtils.isEmpty(files.getAvatarUrl())){
            mImgHead.setImageResource(R.drawable.ic_list_avtor_default);
        }else {
            // override(100, 100) makes Glide decode the image at 100 by 100 pixels before the
            // rounded-corner transform. The same default drawable serves as both placeholder and
            // error image.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(100, 100);
            GlideApp.with(getContext()).load(files.getAvatarUrl()).error(R.drawable.ic_list_avtor_default).placeholder(R.drawable.ic_list_avtor_default).apply(options).into(mImgHead);
        }

        tvName.setText(TextUtils.isEmpty(files.getTeamName()) ? "" : files.getTeamName());

    }

}
