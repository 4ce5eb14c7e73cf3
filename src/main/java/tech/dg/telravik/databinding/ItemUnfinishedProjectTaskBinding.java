/*
 * Wraps the item_unfinished_project_task layout, a ConstraintLayout holding one ProgressBar and
 * ten TextViews, in a holder of final references. Inflation and binding are split: inflate only
 * builds and optionally attaches the tree, and bind performs eleven lookups in a fixed order
 * before calling the private constructor. Several IDs, such as progress_bar and tv_task_msg, also
 * appear in other item layouts. Each search is limited to the given root, so the views returned
 * belong to this row only. A missing view aborts bind with an exception naming it.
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

public final class ItemUnfinishedProjectTaskBinding implements ViewBinding {
    /**
     * Declared as ConstraintLayout so getRoot returns the concrete type. bind's cast enforces that
     * the layout root matches.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvCountDownValue;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvFinishPeriod;

    @NonNull
    public final TextView tvParticipants;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvProgressText;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvTaskDate;

    @NonNull
    public final TextView tvTaskMsg;

    private ItemUnfinishedProjectTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvCountDown,
            @NonNull TextView tvCountDownValue, @NonNull TextView tvCreateTime,
            @NonNull TextView tvFinishPeriod, @NonNull TextView tvParticipants,
            @NonNull TextView tvPeriod, @NonNull TextView tvProgressText,
            @NonNull TextView tvRemind, @NonNull TextView tvTaskDate,
            @NonNull TextView tvTaskMsg) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvCountDown = tvCountDown;
        this.tvCountDownValue = tvCountDownValue;
        this.tvCreateTime = tvCreateTime;
        this.tvFinishPeriod = tvFinishPeriod;
        this.tvParticipants = tvParticipants;
        this.tvPeriod = tvPeriod;
        this.tvProgressText = tvProgressText;
        this.tvRemind = tvRemind;
        this.tvTaskDate = tvTaskDate;
        this.tvTaskMsg = tvTaskMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnfinishedProjectTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unparented, unattached row. The caller adds getRoot to a container
        // later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnfinishedProjectTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so that the returned view, and hence bind's
        // input, is the row root rather than parent. A null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.item_unfinished_project_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnfinishedProjectTaskBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search. On a break it holds exactly the ID whose lookup
        // returned null, and no later lookup runs.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            id = R.id.tv_finish_period;
            TextView tvFinishPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishPeriod == null) {
                break missingId;
            }

            id = R.id.tv_participants;
            TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
            if (tvParticipants == null) {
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

            id = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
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

            // Reached only when all eleven lookups succeeded, so no field of the new binding is
            // null.
            return new ItemUnfinishedProjectTaskBinding((ConstraintLayout) rootView, progressBar,
                    tvCountDown, tvCountDownValue, tvCreateTime, tvFinishPeriod, tvParticipants,
                    tvPeriod, tvProgressText, tvRemind, tvTaskDate, tvTaskMsg);
        }
        // Builds the message from the failing ID's name. For example, an absent tv_remind, the
        // ninth lookup, is reported after the first eight views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
