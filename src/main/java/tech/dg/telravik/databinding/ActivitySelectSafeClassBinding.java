/*
 * Binds the activity_select_safe_class layout and exposes five children of its ConstraintLayout
 * root. Either inflate overload inflates the layout without attaching, attaches it when asked and
 * calls bind. bind resolves the ids edSearch, iv_check_box, rl_search, rv_select_person and tv_all
 * in that order. The instance is built only once all five are found. The first id that is not
 * found ends the search and is named in the thrown NullPointerException.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivitySelectSafeClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final ImageView ivCheckBox;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvSelectPerson;

    @NonNull
    public final TextView tvAll;

    private ActivitySelectSafeClassBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
            @NonNull ImageView ivCheckBox, @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSelectPerson,
            @NonNull TextView tvAll) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.ivCheckBox = ivCheckBox;
        this.rlSearch = rlSearch;
        this.rvSelectPerson = rvSelectPerson;
        this.tvAll = tvAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectSafeClassBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated with no parent-derived layout params and
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectSafeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; addView below does so and needs a non-null parent when
        // asked.
        View root = inflater.inflate(R.layout.activity_select_safe_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectSafeClassBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.edSearch;
            EditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.iv_check_box;
            // The type is enforced by the cast at this assignment. A view with id iv_check_box
            // that is not an ImageView throws ClassCastException, not the missing-id error.
            ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBox == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rv_select_person;
            RecyclerView rvSelectPerson = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectPerson == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root must still be a
            // ConstraintLayout for the cast.
            return new ActivitySelectSafeClassBinding((ConstraintLayout) rootView, edSearch, ivCheckBox, rlSearch,
                    rvSelectPerson, tvAll);
        }
        // id holds the failed lookup. For example, if rl_search is absent, the message names
        // rl_search even when rv_select_person and tv_all exist, since they are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
