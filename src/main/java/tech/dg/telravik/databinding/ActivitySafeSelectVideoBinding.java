/*
 * Binds the activity_safe_select_video layout and exposes six children of its ConstraintLayout
 * root, among them two separate RecyclerViews and a pair of TextViews. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves the six ids one after another and
 * builds the instance only if every one resolves. Otherwise it throws with the resource name of
 * the first id that did not resolve. All fields are final, so rebinding means creating a new
 * instance.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivitySafeSelectVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final RelativeLayout rlSearch;

    /**
     * rvSelected and rvVideoList share a type, so only their ids keep them apart. Swapping the ids
     * in bind would swap the two lists with no error raised.
     */
    @NonNull
    public final RecyclerView rvSelected;

    @NonNull
    public final RecyclerView rvVideoList;

    @NonNull
    public final TextView tvSelectedTitle;

    @NonNull
    public final TextView tvSelectedValue;

    private ActivitySafeSelectVideoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
            @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSelected, @NonNull RecyclerView rvVideoList,
            @NonNull TextView tvSelectedTitle, @NonNull TextView tvSelectedValue) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.rlSearch = rlSearch;
        this.rvSelected = rvSelected;
        this.rvVideoList = rvVideoList;
        this.tvSelectedTitle = tvSelectedTitle;
        this.tvSelectedValue = tvSelectedValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which gives a detached root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag passed to the inflater is always false here; the addView below does the
        // attaching instead.
        View root = inflater.inflate(R.layout.activity_safe_select_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeSelectVideoBinding bind(@NonNull View rootView) {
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

            // A view with id rv_selected that is not a RecyclerView throws ClassCastException at
            // this assignment. The missing-id path covers only a null result.
            id = R.id.rv_selected;
            RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
            if (rvSelected == null) {
                break missingId;
            }

            id = R.id.rv_video_list;
            RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoList == null) {
                break missingId;
            }

            id = R.id.tv_selected_title;
            TextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTitle == null) {
                break missingId;
            }

            id = R.id.tv_selected_value;
            TextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedValue == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout at the top of the layout; a different root
            // type throws here.
            return new ActivitySafeSelectVideoBinding((ConstraintLayout) rootView, edSearch, rlSearch, rvSelected,
                    rvVideoList, tvSelectedTitle, tvSelectedValue);
        }
        // Reached only through break. For example, if rl_search is the first id not found, id
        // still holds it and the message names it, and the four later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
