/*
 * Holds the views of the item_class_group_list layout: a RelativeLayout root, one LinearLayout and
 * three text views. Callers get an instance only through inflate or bind, because the constructor
 * is private. inflate builds the view tree and hands it to bind. bind resolves the four children
 * in a fixed order and builds the holder only when every one is found. The fields are final and
 * set once, so later changes to the view tree are not reflected in them.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * 班级组 Item
 */
public final class ItemClassGroupListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvLook;

    @NonNull
    public final TextView tvOnLinePeopleNum;

    private ItemClassGroupListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
            @NonNull TextView tvClassName, @NonNull TextView tvLook, @NonNull TextView tvOnLinePeopleNum) {
        this.rootView = rootView;
        this.ll = ll;
        this.tvClassName = tvClassName;
        this.tvLook = tvLook;
        this.tvOnLinePeopleNum = tvOnLinePeopleNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root are not turned into layout parameters
        // until a container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the parent passed here only shapes the layout parameters, and
        // attaching happens in the branch below.
        View root = inflater.inflate(R.layout.item_class_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassGroupListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the last id tried, so a break leaves it naming the missing view. For
        // example, if tvLook is absent, ll and tvClassName have been found, id is R.id.tvLook when
        // the block is left, and tvOnLinePeopleNum is never searched.
        missingId: {
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tvClassName;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tvLook;
            TextView tvLook = ViewBindings.findChildViewById(rootView, id);
            if (tvLook == null) {
                break missingId;
            }

            id = R.id.tvOnLinePeopleNum;
            TextView tvOnLinePeopleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOnLinePeopleNum == null) {
                break missingId;
            }

            // Reached only when all four lookups return non-null. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ItemClassGroupListBinding((RelativeLayout) rootView, ll, tvClassName, tvLook,
                    tvOnLinePeopleNum);
        }
        // Turns the failing integer id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
