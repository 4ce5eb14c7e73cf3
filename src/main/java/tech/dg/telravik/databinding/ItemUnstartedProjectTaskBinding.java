/*
 * Collects the eight TextViews of the item_unstarted_project_task layout under its
 * ConstraintLayout root. bind finds them one by one, starting with rb_default and ending with
 * tv_task_msg, and creates the binding only when every lookup succeeds. The inflate overloads just
 * build the tree first and then delegate to bind. Because the fields are final and assigned once,
 * a binding always refers to the views of the tree it was bound to.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemUnstartedProjectTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain TextView and looked up with that type, so code using this field gets only
     * TextView methods without a further cast.
     */
    @NonNull
    public final TextView rbDefault;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvDeleteTask;

    @NonNull
    public final TextView tvFinishTime;

    @NonNull
    public final TextView tvParticipantCount;

    @NonNull
    public final TextView tvPublishTask;

    @NonNull
    public final TextView tvTaskDate;

    @NonNull
    public final TextView tvTaskMsg;

    private ItemUnstartedProjectTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView rbDefault, @NonNull TextView tvCreateTime,
            @NonNull TextView tvDeleteTask, @NonNull TextView tvFinishTime,
            @NonNull TextView tvParticipantCount, @NonNull TextView tvPublishTask,
            @NonNull TextView tvTaskDate, @NonNull TextView tvTaskMsg) {
        this.rootView = rootView;
        this.rbDefault = rbDefault;
        this.tvCreateTime = tvCreateTime;
        this.tvDeleteTask = tvDeleteTask;
        this.tvFinishTime = tvFinishTime;
        this.tvParticipantCount = tvParticipantCount;
        this.tvPublishTask = tvPublishTask;
        this.tvTaskDate = tvTaskDate;
        this.tvTaskMsg = tvTaskMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnstartedProjectTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnstartedProjectTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated row as the view returned to bind. The optional
        // addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_unstarted_project_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnstartedProjectTaskBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block replaces nested ifs: any break jumps past the return to the exception,
        // and id then names the failing view. For example, with tv_finish_time missing, three
        // views are found first and the message names tv_finish_time.
        missingId: {
            id = R.id.rb_default;
            TextView rbDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbDefault == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_delete_task;
            TextView tvDeleteTask = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteTask == null) {
                break missingId;
            }

            id = R.id.tv_finish_time;
            TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishTime == null) {
                break missingId;
            }

            id = R.id.tv_participant_count;
            TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
            if (tvParticipantCount == null) {
                break missingId;
            }

            id = R.id.tv_publish_task;
            TextView tvPublishTask = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTask == null) {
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

            // The cast to ConstraintLayout happens after the lookups. A root of another type
            // passes every search and then fails here with a ClassCastException.
            return new ItemUnstartedProjectTaskBinding((ConstraintLayout) rootView, rbDefault,
                    tvCreateTime, tvDeleteTask, tvFinishTime, tvParticipantCount, tvPublishTask,
                    tvTaskDate, tvTaskMsg);
        }
        // Converts the int ID to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
