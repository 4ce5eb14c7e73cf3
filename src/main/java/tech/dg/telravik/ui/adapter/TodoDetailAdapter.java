/*
 * Binds a team detail row in one of two modes, chosen by the type field. In "INSURANCE" mode the
 * row shows a contract summary and returns early. Any other type, including null, shows an
 * attendance row. That row's buttons depend on the "isHome" and "isAttendance" flags from the
 * key-value store and on the item's absence type. Attendance mode also shows a health-code badge,
 * an avatar loaded through Glide, and the name, team, work type and phone number.
 */
package tech.dg.telravik.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravik.server.data.rx.video.TeamDetailItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braneria.imageloader.glide.GlideApp;
import com.braneria.kv_cache.SpHelper;

import java.util.List;

import tech.dg.telravik.R;

public class TodoDetailAdapter extends BaseQuickAdapter<TeamDetailItem, BaseViewHolder> {
    public TodoDetailAdapter(List<TeamDetailItem> data) {
        super(R.layout.item_todo_detail_list, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set this through setType before rows are bound. Only the exact string "INSURANCE" selects
     * the contract layout.
     */
    String type;

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailItem item) {
        LinearLayout llLeave = helper.getView(R.id.llLeave);//请假
        LinearLayout llPhone = helper.getView(R.id.llPhone);//电话
        LinearLayout llBottom = helper.getView(R.id.llBottom);//完成提交修改按钮
        LinearLayout llChange = helper.getView(R.id.llChange);
        LinearLayout llLeaveB = helper.getView(R.id.llLeaveB);//请假b
        LinearLayout llCard = helper.getView(R.id.llCard);//打卡
        LinearLayout llAlreadyLeave = helper.getView(R.id.llAlreadyLeave);//请假
        LinearLayout llAlreadyCard = helper.getView(R.id.llAlreadyCard);//打卡
        LinearLayout llTel = helper.getView(R.id.llTel);
        LinearLayout llLeaveA = helper.getView(R.id.llLeaveA);//已经请假
        RoundedImageView mImgHead = helper.getView(R.id.mImgHead);
        ImageView mImgLeave = helper.getView(R.id.mImgLeave);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvWorkType = helper.getView(R.id.tvWorkType);
        TextView tvCodeTips = helper.getView(R.id.tvCodeTips);
        TextView tvPhone = helper.getView(R.id.tvPhone);
        TextView tvLeave = helper.getView(R.id.tvLeave);
        TextView tvWork = helper.getView(R.id.tvWork);
        float cornerR = 10.0f;
        mImgHead.setCornerRadius(cornerR);
        // Insurance rows hide the avatar and reuse tvName, tvWorkType and tvPhone for the contract
        // title, the overdue type on a red background, and a multi-line summary.
        if ("INSURANCE".equals(type)) {
            mImgHead.setVisibility(View.GONE);
            tvName.setText(item.getTeamName() + "工班保险合同");
            tvWorkType.setText(item.getOverdueType());
            tvWorkType.setBackgroundResource(R.drawable.work_type_bg_red);
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append("班组名称: ").append(item.getTeamName()).append("\n");
            // A leader name that is empty or contains "null" leaves the "班组长: " line with nothing
            // after it.
            if (TextUtils.isEmpty(item.getTeamLeaderName()) || item.getTeamLeaderName().contains("null")) {
                stringBuilder.append("班组长: ").append("");
            } else {
                stringBuilder.append("班组长: ").append(item.getTeamLeaderName());
            }
            // Each date gets its own line only when present. With just an expiration date, the
            // summary runs: team line, leader line, then "合同满期日期: …".
            if (!TextUtils.isEmpty(item.getEffectiveDate())) {
                stringBuilder.append("\n").append("合同生效日期: ").append(item.getEffectiveDate());
            }
            if (!TextUtils.isEmpty(item.getExpirationDate())) {
                stringBuilder.append("\n").append("合同满期日期: ").append(item.getExpirationDate());
            }
            tvPhone.setText(stringBuilder.toString());
            if (TextUtils.isEmpty(item.getTeamLeaderPhoneNumber())) {
                llPhone.setVisibility(View.GONE);
            } else {
                // This copies the leader's number into the item's phoneNumber field, so the item
                // carries the same number the phone button stands for. With no leader number, the
                // phone button is hidden.
                item.setPhoneNumber(item.getTeamLeaderPhoneNumber());
                llPhone.setVisibility(View.VISIBLE);
            }
            // The early return means none of the attendance settings below, including the avatar
            // load and the code badge, run for insurance rows.
            return;
        }

        // Both flags default to false and are read again on every bind. A change takes effect only
        // when rows are rebound.
        boolean isAttendance = SpHelper.getBoolean("isAttendance", false);
        boolean isHome = SpHelper.getBoolean("isHome", false);

        // Home mode with attendance shows the work type and the bottom submit bar. Home mode
        // without attendance shows only the phone button. Leave is hidden in both cases.
        if (isHome) {
            if (isAttendance) {
                llBottom.setVisibility(isHome ? View.VISIBLE : View.GONE);
                llLeave.setVisibility(View.GONE);
                llPhone.setVisibility(View.GONE);
                tvWork.setVisibility(View.VISIBLE);
            } else {
                tvWork.setVisibility(View.GONE);
                llLeave.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
            }
            // 0 shows the clock-in and leave buttons. 1 means clocked in and 2 means on leave, and
            // each swaps the buttons for its own marker. Any other value leaves these four views
            // as they were.
            switch (item.getAbsenceType()) {
                case 0:
                    llCard.setVisibility(View.VISIBLE);
                    llLeaveB.setVisibility(View.VISIBLE);
                    llAlreadyCard.setVisibility(View.GONE);
                    llAlreadyLeave.setVisibility(View.GONE);
                    break;
                case 1://打卡了
                    llCard.setVisibility(View.GONE);
                    llLeaveB.setVisibility(View.GONE);
                    llAlreadyCard.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llCard.setVisibility(View.GONE);
                    llLeaveB.setVisibility(View.GONE);
                    llAlreadyLeave.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Outside home mode the phone button is always shown. The leave button appears only
            // when attendance is on, and an item with absence type 2 shows the already-on-leave
            // marker in its place.
            tvWork.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            if (isAttendance) {
                if (item.getAbsenceType() == 2) {
                    llLeave.setVisibility(View.GONE);
                    llLeaveA.setVisibility(View.VISIBLE);
                } else {
                    llLeave.setVisibility(View.VISIBLE);
                    llLeaveA.setVisibility(View.GONE);
                }
            } else {
                llLeave.setVisibility(View.GONE);
            }
        }


        // The badge text and background follow the code type. Values other than YELLOW, RED and
        // GREEN leave the badge as it was.
        if (isAttendance) {
            tvCodeTips.setVisibility(View.VISIBLE);
            switch (item.getCodeType()) {
                case "YELLOW":
                    tvCodeTips.setText("黄码");
                    tvCodeTips.setBackgroundResource(R.drawable.avatar_yellow_code);
                    break;
                case "RED":
                    tvCodeTips.setText("红码");
                    tvCodeTips.setBackgroundResource(R.drawable.avatar_red_code);
                    break;
                case "GREEN":
                    tvCodeTips.setText("绿码");
                    tvCodeTips.setBackgroundResource(R.drawable.avatar_green_code);
                    break;
            }
        } else {
            tvCodeTips.setVisibility(View.GONE);
        }
        // The avatar uses the same 10 px corners and 100x100 size as the image view, with a
        // default avatar while loading and on failure.
        RequestOptions requestOptions =
                RequestOptions.bitmapTransform(new RoundedCorners((int) cornerR))
                        .override(100, 100);
        GlideApp.with(getContext())
                .load(item.getAvatarUrl())
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .apply(requestOptions)
                .into(mImgHead);
        tvWorkType.setText(item.getTeamName());
        tvWork.setText(item.getWorkTypeName());
        tvName.setText(item.getRealname());
        // In this mode tvPhone holds the member's own phone number, and only the insurance branch
        // above fills it with the contract summary instead.
        tvPhone.setText(item.getPhoneNumber());

    }
}
