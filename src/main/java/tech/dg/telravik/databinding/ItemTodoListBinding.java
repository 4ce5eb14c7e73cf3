/*
 * Holds direct references to the views of the item_todo_list layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds six required child views by ID and passes them, with the RelativeLayout root, to the
 * private constructor. The references are final and set once, so each binding stays tied to the
 * tree it was built from, and inflating again yields a new instance with new views. A layout
 * missing any required ID makes bind throw instead of returning a partial binding.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * ClassName: ItemTodoListBinding
 * Description 待处理的事件item布局
 */
public final class ItemTodoListBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
     * RelativeLayout, so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llFollowUp;

    @NonNull
    public final ImageView mImg;

    @NonNull
    public final ImageView mImgArrow;

    @NonNull
    public final TextView tvFollowUp;

    @NonNull
    public final TextView tvPeopleNum;

    @NonNull
    public final TextView tvTitle;

    private ItemTodoListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFollowUp,
            @NonNull ImageView mImg, @NonNull ImageView mImgArrow, @NonNull TextView tvFollowUp,
            @NonNull TextView tvPeopleNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llFollowUp = llFollowUp;
        this.mImg = mImg;
        this.mImgArrow = mImgArrow;
        this.tvFollowUp = tvFollowUp;
        this.tvPeopleNum = tvPeopleNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
     * parent rather than the new view when asked to attach, and bind needs the new view. Passing
     * parent still lets the layout's parameters be resolved against it. attachToParent true
     * requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_todo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTodoListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. Breaking out of this labeled block
        // therefore leaves id naming the first view not found, and later views are never looked
        // up.
        missingId: {
            id = R.id.llFollowUp;
            LinearLayout llFollowUp = ViewBindings.findChildViewById(rootView, id);
            if (llFollowUp == null) {
                break missingId;
            }

            id = R.id.mImg;
            ImageView mImg = ViewBindings.findChildViewById(rootView, id);
            if (mImg == null) {
                break missingId;
            }

            id = R.id.mImgArrow;
            ImageView mImgArrow = ViewBindings.findChildViewById(rootView, id);
            if (mImgArrow == null) {
                break missingId;
            }

            id = R.id.tvFollowUp;
            TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowUp == null) {
                break missingId;
            }

            id = R.id.tvPeopleNum;
            TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleNum == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemTodoListBinding((RelativeLayout) rootView, llFollowUp, mImg, mImgArrow,
                    tvFollowUp, tvPeopleNum, tvTitle);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message
        // identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
