/*
 * Gathers the views of the item_code_fragment layout, whose root must be a NestedScrollView, into
 * final fields that are filled in one pass. inflate builds the tree without attaching it, adds it
 * to the parent only when asked, and hands it to bind. bind fills every field or throws. It stores
 * the root twice, as rootView for getRoot and as codeContent, and finds the twenty other views by
 * id in field order, stopping at the first one that is absent. Each field keeps the type declared
 * here, so the layout must use matching view classes or bind fails with a ClassCastException.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.RushBuyCountDownTimerView;

public final class ItemCodeFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * This is the same object as rootView, taken from the root in bind rather than found by
     * lookup. Scrolling or styling codeContent therefore acts on the view returned by getRoot.
     */
    @NonNull
    public final NestedScrollView codeContent;

    @NonNull
    public final ConstraintLayout cslCodeContent;

    @NonNull
    public final QMUIRoundFrameLayout flContent;

    @NonNull
    public final FrameLayout flMsgContainer;

    @NonNull
    public final ImageView ivMessageHome;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ImageView mImg;

    @NonNull
    public final ImageView mImgRed;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlRed;

    @NonNull
    public final RecyclerView rvApp;

    @NonNull
    public final SystemBarView systemBar;

    @NonNull
    public final RushBuyCountDownTimerView timerView;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvProjectName;

    /**
     * Declared as a QMUIRoundButton rather than a TextView, so the view with id tv_time must be of
     * that class or a subclass.
     */
    @NonNull
    public final QMUIRoundButton tvTime;

    @NonNull
    public final TextView tvTimeDelay;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvUnread;

    /**
     * Private and called only from bind, which passes the root first and then the views in lookup
     * order. The parameter list has to stay in step with the fields and with the call in bind.
     */
    private ItemCodeFragmentBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView codeContent,
            @NonNull ConstraintLayout cslCodeContent, @NonNull QMUIRoundFrameLayout flContent,
            @NonNull FrameLayout flMsgContainer, @NonNull ImageView ivMessageHome, @NonNull ImageView ivQrCode,
            @NonNull LinearLayout llContainer, @NonNull ImageView mImg, @NonNull ImageView mImgRed,
            @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlRed, @NonNull RecyclerView rvApp,
            @NonNull SystemBarView systemBar, @NonNull RushBuyCountDownTimerView timerView, @NonNull TextView tvClass,
            @NonNull TextView tvProjectName, @NonNull QMUIRoundButton tvTime, @NonNull TextView tvTimeDelay,
            @NonNull TextView tvTimeEnd, @NonNull TextView tvTip, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.codeContent = codeContent;
        this.cslCodeContent = cslCodeContent;
        this.flContent = flContent;
        this.flMsgContainer = flMsgContainer;
        this.ivMessageHome = ivMessageHome;
        this.ivQrCode = ivQrCode;
        this.llContainer = llContainer;
        this.mImg = mImg;
        this.mImgRed = mImgRed;
        this.rlContainer = rlContainer;
        this.rlRed = rlRed;
        this.rvApp = rvApp;
        this.systemBar = systemBar;
        this.timerView = timerView;
        this.tvClass = tvClass;
        this.tvProjectName = tvProjectName;
        this.tvTime = tvTime;
        this.tvTimeDelay = tvTimeDelay;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTip = tvTip;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same object as the public field codeContent.
        return rootView;
    }

    @NonNull
    public static ItemCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout parameters until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that the attach step below stays under the caller's
        // control. A true flag with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_code_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCodeFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        NestedScrollView codeContent = (NestedScrollView) rootView;

        int id;
        // id keeps the resource most recently tried, so leaving the block reports exactly the view
        // that was absent. For example, if rv_app is missing, the ten lookups before it have
        // succeeded, id is R.id.rv_app, and the nine lookups after it never run.
        missingId: {
            id = R.id.csl_code_content;
            ConstraintLayout cslCodeContent = ViewBindings.findChildViewById(rootView, id);
            if (cslCodeContent == null) {
                break missingId;
            }

            id = R.id.fl_content;
            QMUIRoundFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_msg_container;
            FrameLayout flMsgContainer = ViewBindings.findChildViewById(rootView, id);
            if (flMsgContainer == null) {
                break missingId;
            }

            id = R.id.iv_message_home;
            ImageView ivMessageHome = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageHome == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.mImg;
            ImageView mImg = ViewBindings.findChildViewById(rootView, id);
            if (mImg == null) {
                break missingId;
            }

            id = R.id.mImgRed;
            ImageView mImgRed = ViewBindings.findChildViewById(rootView, id);
            if (mImgRed == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rlRed;
            RelativeLayout rlRed = ViewBindings.findChildViewById(rootView, id);
            if (rlRed == null) {
                break missingId;
            }

            id = R.id.rv_app;
            RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
            if (rvApp == null) {
                break missingId;
            }

            id = R.id.system_bar;
            // SystemBarView and the countdown widget below are looked up the same way as the
            // platform views, with an implicit cast to the declared type.
            SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
            if (systemBar == null) {
                break missingId;
            }

            id = R.id.timerView;
            RushBuyCountDownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            id = R.id.tv_class;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            // The generic lookup result is cast to QMUIRoundButton on assignment, so an id held by
            // a different view class throws here rather than returning null.
            QMUIRoundButton tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeDelay;
            TextView tvTimeDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDelay == null) {
                break missingId;
            }

            id = R.id.tvTimeEnd;
            TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeEnd == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvUnread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside codeContent, so both constructor slots
            // receive the same view.
            return new ItemCodeFragmentBinding((NestedScrollView) rootView, codeContent, cslCodeContent, flContent,
                    flMsgContainer, ivMessageHome, ivQrCode, llContainer, mImg, mImgRed, rlContainer, rlRed, rvApp,
                    systemBar, timerView, tvClass, tvProjectName, tvTime, tvTimeDelay, tvTimeEnd, tvTip, tvUnread);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
