/*
 * Binds the activity_select_project layout, whose root is a RelativeLayout, and exposes an
 * EditText, an inner RelativeLayout and a RecyclerView. The inflate overloads inflate it detached,
 * attach it on request and pass the root to bind. bind looks the three ids up in order and builds
 * the instance only if all of them resolve. Otherwise it throws with the name of the first missing
 * id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivitySelectProjectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edSearch;

    /**
     * rlSearch is a RelativeLayout like the root but is a separate child found by id rl_search;
     * getRoot returns the outer one.
     */
    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvProject;

    private ActivitySelectProjectBinding(@NonNull RelativeLayout rootView, @NonNull EditText edSearch,
            @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvProject) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.rlSearch = rlSearch;
        this.rvProject = rvProject;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred to addView below, so parent here only shapes layout params.
        View root = inflater.inflate(R.layout.activity_select_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectProjectBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.edSearch;
            EditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rvProject;
            RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
            if (rvProject == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; another root type throws
            // ClassCastException.
            return new ActivitySelectProjectBinding((RelativeLayout) rootView, edSearch, rlSearch, rvProject);
        }
        // For example, if edSearch and rl_search resolve but rvProject does not, id still holds
        // rvProject when the block is left, so the message names rvProject.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
