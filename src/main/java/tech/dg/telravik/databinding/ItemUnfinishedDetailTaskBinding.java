/*
 * Gives typed access to the thirteen required views of the item_unfinished_detail_task layout: one
 * ProgressBar and twelve TextViews under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind, which searches for the views in a fixed order and builds the instance only
 * when every one is present. The fields are public and final, so callers work with the views
 * directly, and each binding stays tied to one inflated row. A missing ID surfaces as a
 * NullPointerException carrying that ID's resource name, never as a null field.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemUnfinishedDetailTaskBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed through getRoot as the concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvCountDownValue;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvFinishedPeriod;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvNoVideo;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvProgressText;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final TextView tvTaskDate;

    @NonNull
    public final TextView tvTaskMsg;

    /**
     * Private, so instances come only from bind, which guarantees every argument is a view it
     * actually found. The constructor only stores references.
     */
    private ItemUnfinishedDetailTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvClassName,
            @NonNull TextView tvCountDown, @NonNull TextView tvCountDownValue,
            @NonNull TextView tvCreateTime, @NonNull TextView tvFinishedPeriod,
            @NonNull TextView tvMemberName, @NonNull TextView tvNoVideo, @NonNull TextView tvPeriod,
            @NonNull TextView tvProgressText, @NonNull TextView tvProjectName,
            @NonNull TextView tvTaskDate, @NonNull TextView tvTaskMsg) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvClassName = tvClassName;
        this.tvCountDown = tvCountDown;
        this.tvCountDownValue = tvCountDownValue;
        this.tvCreateTime = tvCreateTime;
        this.tvFinishedPeriod = tvFinishedPeriod;
        this.tvMemberName = tvMemberName;
        this.tvNoVideo = tvNoVideo;
        this.tvPeriod = tvPeriod;
        this.tvProgressText = tvProgressText;
        this.tvProjectName = tvProjectName;
        this.tvTaskDate = tvTaskDate;
        this.tvTaskMsg = tvTaskMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This form passes a null parent and does not attach, so the root's layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static ItemUnfinishedDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnfinishedDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because attaching inside inflate would return parent instead of
        // the new root. The manual addView afterwards gives the same attachment while bind still
        // gets the row's own root. That addView call needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_unfinished_detail_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnfinishedDetailTaskBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the throw, with id
        // still holding the ID that failed. For example, if tv_no_video is absent, the seven
        // earlier lookups succeed and the message names tv_no_video.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_count_down_value;
            TextView tvCountDownValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownValue == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_finished_period;
            TextView tvFinishedPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishedPeriod == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tv_no_video;
            TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvNoVideo == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tv_progress_text;
            TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressText == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tv_task_date;
            TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDate == null) {
                break missingId;
            }

            id = R.id.tv_task_msg;
            TextView tvTaskMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskMsg == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The argument order must
            // match the constructor's parameter order, since twelve of them are TextViews and a
            // swap would still compile.
            return new ItemUnfinishedDetailTaskBinding((ConstraintLayout) rootView, progressBar,
                    tvClassName, tvCountDown, tvCountDownValue, tvCreateTime, tvFinishedPeriod,
                    tvMemberName, tvNoVideo, tvPeriod, tvProgressText, tvProjectName, tvTaskDate,
                    tvTaskMsg);
        }
        // The resource name, rather than the raw int, makes the message identify the missing view,
        // in a form such as package:id/tv_task_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
