/*
 * Wraps the item_class_task layout, rooted at a ConstraintLayout, and exposes its progress bar and
 * five text views as final fields. inflate creates the tree without attaching it, adds it to the
 * parent only on request, and passes it to bind. bind looks up each of the six children in field
 * order and stops at the first one it cannot find, naming it in a NullPointerException. A holder
 * is therefore never built with only some of its views.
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

public final class ItemClassTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvCountDownValue;

    @NonNull
    public final TextView tvParticipantCount;

    @NonNull
    public final TextView tvProgressText;

    @NonNull
    public final TextView tvTaskClass;

    /**
     * Private, so bind is the only way to get an instance. Its argument order matches the order of
     * the lookups in bind.
     */
    private ItemClassTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvCountDown, @NonNull TextView tvCountDownValue, @NonNull TextView tvParticipantCount,
            @NonNull TextView tvProgressText, @NonNull TextView tvTaskClass) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvCountDown = tvCountDown;
        this.tvCountDownValue = tvCountDownValue;
        this.tvParticipantCount = tvParticipantCount;
        this.tvProgressText = tvProgressText;
        this.tvTaskClass = tvTaskClass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater even when not attaching, so the root's layout
     * parameters suit that container. With attachToParent true and a null parent, addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemClassTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_class_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out with id still set to the failing resource, so one error
        // path below serves all six views. For example, if tv_count_down_value is missing,
        // progress_bar and tv_count_down have already been found, id is R.id.tv_count_down_value,
        // and the last three lookups are skipped.
        missingId: {
            id = R.id.progress_bar;
            // The lookup is generic, so assigning its result to a ProgressBar throws
            // ClassCastException if the view with this id is another class.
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

            id = R.id.tv_participant_count;
            TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
            if (tvParticipantCount == null) {
                break missingId;
            }

            id = R.id.tv_progress_text;
            TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressText == null) {
                break missingId;
            }

            id = R.id.tv_task_class;
            TextView tvTaskClass = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskClass == null) {
                break missingId;
            }

            // This is the only successful exit. The cast of the root to ConstraintLayout is
            // unchecked and throws ClassCastException for any other root type.
            return new ItemClassTaskBinding((ConstraintLayout) rootView, progressBar, tvCountDown, tvCountDownValue,
                    tvParticipantCount, tvProgressText, tvTaskClass);
        }
        // Only the first missing view is reported, since the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
