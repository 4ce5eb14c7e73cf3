/*
 * Binds the activity_safe layout. Either inflate overload inflates it and hands the root to bind,
 * which finds a TabLayout, a TextView and a CustomViewPager by id. bind stores them, together with
 * the root ConstraintLayout, in final fields. bind can also be called directly on a tree inflated
 * elsewhere. Each instance stays fixed to the one view tree it was built from.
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

import com.telravik.widget.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import tech.dg.telravik.R;

public final class ActivitySafeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayoutSafe;

    @NonNull
    public final TextView tvBottomAction;

    @NonNull
    public final CustomViewPager vpSafeTask;

    private ActivitySafeBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayoutSafe,
            @NonNull TextView tvBottomAction, @NonNull CustomViewPager vpSafeTask) {
        this.rootView = rootView;
        this.tabLayoutSafe = tabLayoutSafe;
        this.tvBottomAction = tvBottomAction;
        this.vpSafeTask = vpSafeTask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so parent only supplies layout params. Attaching is
        // done by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_safe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.tab_layout_safe;
            TabLayout tabLayoutSafe = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutSafe == null) {
                break missingId;
            }

            id = R.id.tv_bottom_action;
            TextView tvBottomAction = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomAction == null) {
                break missingId;
            }

            id = R.id.vp_safe_task;
            CustomViewPager vpSafeTask = ViewBindings.findChildViewById(rootView, id);
            if (vpSafeTask == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivitySafeBinding((ConstraintLayout) rootView, tabLayoutSafe, tvBottomAction, vpSafeTask);
        }
        // Reached only by break, with id holding the first lookup that failed. For example, if
        // tab_layout_safe is found but tv_bottom_action is not, the message names tv_bottom_action
        // and vp_safe_task is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
