/*
 * Binds the item_train_sort layout. inflate builds the view tree, and bind looks up the two
 * required children, ivPositionChecked then textView2, before wrapping them with the
 * ConstraintLayout root in a holder of final references. If either lookup returns null, bind stops
 * at that view and throws a NullPointerException naming its resource ID.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemTrainSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPositionChecked;

    @NonNull
    public final TextView textView2;

    private ItemTrainSortBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPositionChecked, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.ivPositionChecked = ivPositionChecked;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is built unattached and only then added to parent. This way bind receives the
        // layout's own root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.item_train_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainSortBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_position_checked;
            ImageView ivPositionChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivPositionChecked == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only after both lookups succeeded. The cast requires the layout's root to be
            // a ConstraintLayout.
            return new ItemTrainSortBinding((ConstraintLayout) rootView, ivPositionChecked, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
