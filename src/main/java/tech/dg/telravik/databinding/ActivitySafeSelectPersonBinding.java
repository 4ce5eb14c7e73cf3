/*
 * Binds the activity_safe_select_person layout and exposes seven child views of mixed widget types
 * under its ConstraintLayout root. Both inflate overloads inflate the layout and delegate to bind.
 * bind looks up each id in a fixed order and either builds the instance with all seven or throws
 * naming the first one absent. The fields are final and public, so callers read the views directly
 * once binding succeeds.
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

public final class ActivitySafeSelectPersonBinding implements ViewBinding {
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

    @NonNull
    public final TextView tvSelectP;

    /**
     * Typed as plain View, so any widget kind carrying the id view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private ActivitySafeSelectPersonBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
            @NonNull ImageView ivCheckBox, @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSelectPerson,
            @NonNull TextView tvAll, @NonNull TextView tvSelectP, @NonNull View viewLine) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.ivCheckBox = ivCheckBox;
        this.rlSearch = rlSearch;
        this.rvSelectPerson = rvSelectPerson;
        this.tvAll = tvAll;
        this.tvSelectP = tvSelectP;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeSelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeSelectPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that layout params come from parent. When attachToParent
        // is true, a null parent makes the addView call below throw.
        View root = inflater.inflate(R.layout.activity_safe_select_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeSelectPersonBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.edSearch;
            // findChildViewById returns whatever type the receiving variable asks for. A view with
            // this id but of another class therefore surfaces as a ClassCastException at this
            // assignment, not as the missing-id error.
            EditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.iv_check_box;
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

            id = R.id.tv_select_p;
            TextView tvSelectP = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectP == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast still requires a
            // ConstraintLayout root.
            return new ActivitySafeSelectPersonBinding((ConstraintLayout) rootView, edSearch, ivCheckBox, rlSearch,
                    rvSelectPerson, tvAll, tvSelectP, viewLine);
        }
        // id holds the failed lookup. For example, if edSearch through rv_select_person are found
        // but tv_all is not, the error names tv_all, and tv_select_p and view_line are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
