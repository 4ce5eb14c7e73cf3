/*
 * Shows a centered popup with a Lottie red-package animation that plays when tapped. When playback
 * ends, the popup closes and RedBagActivity is started, while the close icon dismisses the popup
 * without playing. All animator listeners are removed when the popup is destroyed.
 */
package tech.dg.telravik.widget.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.CenterPopupView;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.redpackage.RedBagActivity;

public class RedBagCenterDialog extends CenterPopupView {
    private LottieAnimationView lottie;
    OnClickListener onClickListener;

    public RedBagCenterDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RelativeLayout rlContainer = findViewById(R.id.rlContainer);
        TextView tvFrom = findViewById(R.id.tvFrom);
        TextView tvTips = findViewById(R.id.tvTips);
        ImageView mImgCancel = findViewById(R.id.mImgCancel);
        View view = findViewById(R.id.view);
        lottie = findViewById(R.id.lottie);
        lottie.setImageAssetsFolder("lp/");//设置asset下存放图片的文件夹路径
        lottie.setAnimation("red_package.json");//设置json动画文件（放在asset中）
        // Playback stops at 60% of the animation's length, so onAnimationEnd fires at that point
        // rather than at the last frame of the file.
        lottie.setMaxProgress(0.6f);
        lottie.enableMergePathsForKitKatAndAbove(true);
        //启用或禁用合并路径。 默认为FALSE
        //合并路径仅适用于Android 4.4及更高版本，在早期版本上将被忽略。
        lottie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the animation is the only route to RedBagActivity; the close icon below
                // just dismisses.
                lottie.playAnimation();
            }
        });
        mImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        lottie.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });

        lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The popup is closed first, then RedBagActivity is launched from the popup's
                // context.
                dialog.dismiss();
                getContext().startActivity(new Intent(getContext(), RedBagActivity.class));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public RedBagCenterDialog setOnClickListener(RedBagCenterDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onSure(LottieAnimationView lottie);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listeners here keeps a later animation end from dismissing the popup or
        // launching RedBagActivity again.
        lottie.removeAllAnimatorListeners();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain lottie and mImgCancel, since initPopupContent uses both lookups
        // without null checks.
        return R.layout.dialog_center_red_bag;
    }
}
