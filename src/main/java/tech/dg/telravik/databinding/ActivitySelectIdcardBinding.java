/*
 * Binds the activity_select_idcard layout, collecting eight views under its ConstraintLayout root:
 * a QMUIRoundButton, two ImageViews, four TextViews and a plain View. Both inflate overloads
 * inflate the layout without attaching, attach it on request and pass the root to bind. bind looks
 * up the eight ids in declaration order and constructs the instance only after all are found, so
 * every public field of a returned instance is non-null. Otherwise it throws naming the first
 * missing id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class ActivitySelectIdcardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btnFinish;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFront;

    /**
     * The four TextViews share a type, so only the ids tv_title through tv_title_4 tell them apart
     * in bind.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    /**
     * Declared as plain View, so the lookup accepts any widget kind with id view_line.
     */
    @NonNull
    public final View viewLine;

    private ActivitySelectIdcardBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnFinish,
            @NonNull ImageView ivBack, @NonNull ImageView ivFront, @NonNull TextView tvTitle,
            @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.ivBack = ivBack;
        this.ivFront = ivFront;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectIdcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_idcard, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectIdcardBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btn_finish;
            // The QMUIRoundButton type is enforced only by the cast at this assignment. A
            // differently typed view with id btn_finish throws ClassCastException rather than the
            // missing-id error.
            QMUIRoundButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_front;
            ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
            if (ivFront == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title_3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title_4;
            TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The constructor cast requires the layout root to be a ConstraintLayout.
            return new ActivitySelectIdcardBinding((ConstraintLayout) rootView, btnFinish, ivBack, ivFront, tvTitle,
                    tvTitle2, tvTitle3, tvTitle4, viewLine);
        }
        // id names the first failed lookup. For example, with btn_finish, iv_back and iv_front
        // found but tv_title missing, the message names tv_title and the four lookups after it
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
