/*
 * Holds the views of the item_user_attachment layout: an ImageButton and an ImageView inside a
 * ConstraintLayout root. inflate creates the row, and bind checks for ibtRemove and then iv_photo,
 * wrapping them with the root only if both are present. When a lookup fails, bind stops there and
 * throws with that ID's resource name. So if both views are absent, only ibtRemove is reported.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemUserAttachmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibtRemove;

    @NonNull
    public final ImageView ivPhoto;

    private ItemUserAttachmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibtRemove, @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.ibtRemove = ibtRemove;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps bind's input the row root. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_user_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserAttachmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ibtRemove;
            ImageButton ibtRemove = ViewBindings.findChildViewById(rootView, id);
            if (ibtRemove == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            // Both lookups succeeded here. The root cast requires a ConstraintLayout.
            return new ItemUserAttachmentBinding((ConstraintLayout) rootView, ibtRemove, ivPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
