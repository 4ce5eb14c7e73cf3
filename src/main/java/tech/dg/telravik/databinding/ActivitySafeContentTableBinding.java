/*
 * Wraps the activity_safe_content_table layout, whose only bound view is its root
 * ConstraintLayout. Both inflate overloads end in bind, which does no child lookups and so can
 * never raise a missing-id error. It checks only for a null root and, through the cast, the root's
 * type.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ActivitySafeContentTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySafeContentTableBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeContentTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeContentTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so parent contributes layout params only; addView below attaches the
        // root when asked.
        View root = inflater.inflate(R.layout.activity_safe_content_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeContentTableBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored. The
        // check makes a null root fail with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySafeContentTableBinding((ConstraintLayout) rootView);
    }
}
