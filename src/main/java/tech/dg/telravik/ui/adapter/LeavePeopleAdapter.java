/*
 * Binds a generic item list to person rows, choosing the layout by the runtime type of each item.
 * Attence items fill the second set of name, work-type and phone views and show a fixed on-leave
 * status. AccessRecord items show the llName row and a status chosen by the "isShowListType" value
 * read from the key-value cache. Items of any other type only get the avatar corner radius set.
 */
package tech.dg.telravik.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.AccessRecord;
import com.telravik.server.data.rx.video.Attence;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braneria.imageloader.glide.GlideApp;
import com.braneria.kv_cache.SpHelper;

import java.util.List;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.util.NewDateUtils;

public class LeavePeopleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LeavePeopleAdapter(List<T> list) {
        super(R.layout.item_leave_people, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, T entities) {
        RoundedImageView mImgHead = helper.getView(R.id.mImgHead);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvWorkType = helper.getView(R.id.tvWorkType);
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvPhone = helper.getView(R.id.tvPhone);
        TextView tvLeaveStatus = helper.getView(R.id.tvLeaveStatus);
        TextView tvLeaveRecord = helper.getView(R.id.tvLeaveRecord);
        TextView tvCardRecord = helper.getView(R.id.tvCardRecord);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tv_real_name = helper.getView(R.id.tv_real_name);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_work_type = helper.getView(R.id.tv_work_type);

        //没有下班卡的容器
        LinearLayout llNotContainer = helper.getView(R.id.llNotContainer);
        //有时间的容器
        LinearLayout llTimeContainer = helper.getView(R.id.llTimeContainer);
        LinearLayout llName = helper.getView(R.id.llName);
        // This looks up the same view id as llTimeContainer, so both variables hold one view.
        LinearLayout llTimeContainer1 = helper.getView(R.id.llTimeContainer);


        mImgHead.setCornerRadius(10f);

        //获取缓存判断显示类型
        int  openType= SpHelper.getInt("isShowListType");

        // instanceof checks are used because T is erased at runtime; an item matching neither
        // class reaches none of the branches below.
        if (entities instanceof Attence){
            llName.setVisibility(View.GONE);
            // Since llTimeContainer1 is the same view as llTimeContainer, the GONE set a few lines
            // later wins, and the time container ends hidden for leave items.
            llTimeContainer1.setVisibility(View.VISIBLE);

            Attence absentPeopleItem = (Attence)entities;
            tv_real_name.setText(absentPeopleItem.getUsername());
            tv_work_type.setText(absentPeopleItem.getWorkTypeName());
            tv_phone.setText(absentPeopleItem.getPhoneNumber());

            //默认
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(100, 100);
            GlideApp.with(getContext()).load(absentPeopleItem.getAvatarUrl()).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).apply(options).into(mImgHead);



            // Leave items always end with the status label shown and both containers hidden,
            // whatever the cached list type.
            llNotContainer.setVisibility(View.GONE);
            llTimeContainer.setVisibility(View.GONE);
            tvLeaveStatus.setVisibility(View.VISIBLE);
            tvLeaveStatus.setText("已请假");

        }


        //进出记录
        if (entities instanceof AccessRecord){
            // The llName row replaces the Attence name views, and the time container is hidden
            // here before the switch may show it again.
            llName.setVisibility(View.VISIBLE);
            llTimeContainer1.setVisibility(View.GONE);

            AccessRecord accessRecord = (AccessRecord) entities;


            //默认
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(100, 100);
            GlideApp.with(getContext()).load(accessRecord.getAvatarUrl()).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).apply(options).into(mImgHead);

            tvName.setText(accessRecord.getRealname());
            tvWorkType.setText(accessRecord.getWorkTypeName());
            tvPhone.setText(accessRecord.getPhoneNumber());



            // Value 1 shows either the clock time or a status label, and value 2 shows the
            // no-clock-out container; any other value leaves these three views as they were.
            switch (openType){
                //已打卡状态
                case 1:

                    llNotContainer.setVisibility(View.GONE);
                    //没打下班卡
                    if (!accessRecord.getAccessStatus()) {
                        // When accessStatus is false, the row shows a fixed status label in place
                        // of a time.
                        tvLeaveStatus.setVisibility(View.VISIBLE);
                        llTimeContainer.setVisibility(View.GONE);
                        tvLeaveStatus.setText("已补卡");

                    } else {
                        llTimeContainer.setVisibility(View.VISIBLE);
                        tvLeaveStatus.setVisibility(View.GONE);
                        tvTime.setText(NewDateUtils.stampToDate2(accessRecord.getAccessTime()));


                    }

                    break;

                case 2:  //未打卡状态
                    llNotContainer.setVisibility(View.VISIBLE);
                    tvLeaveStatus.setVisibility(View.GONE);
                    llTimeContainer.setVisibility(View.GONE);

            }

        }

    }

}
