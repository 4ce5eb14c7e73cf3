/*
 * Binds the activity_select_archive_group_type layout, whose root is itself the only bound view.
 * bind does no id lookup: it casts the root to FrameLayout and stores it in both rootView and
 * flFragmentContainer. The two fields therefore always refer to the same object.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ActivitySelectArchiveGroupTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    private ActivitySelectArchiveGroupTypeBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectArchiveGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectArchiveGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_archive_group_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectArchiveGroupTypeBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so this check is what stops a null root from being stored
        // in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child search because the container is the root itself. A layout whose root
        // is not a FrameLayout fails here with ClassCastException.
        FrameLayout flFragmentContainer = (FrameLayout) rootView;

        return new ActivitySelectArchiveGroupTypeBinding((FrameLayout) rootView, flFragmentContainer);
    }
}
