/*
 * Binds each image URL string to a thumbnail cell of item_feedback_image and loads the picture
 * with Glide.
 */
package tech.dg.telravik.ui.newattendance.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tech.dg.telravik.R;

public  class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> data) {
        super(R.layout.item_feedback_image, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        // Hides the cell's remove button, so these thumbnails have no remove control.
        holder.setGone(R.id.ibtRemove,true);
        // Center-crops first and then rounds the corners with a radius of 10 pixels. Disk caching
        // keeps both the source and the transformed image.
        RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(10)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(bean).apply(options).into(ivImage);
 
    }
}
