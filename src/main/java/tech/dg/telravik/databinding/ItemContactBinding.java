/*
 * Binds the item_contact layout: a ConstraintLayout holding a round avatar image, three text views
 * and a plain View divider. Both inflate overloads create the tree detached, attach it only when
 * asked, and hand it to bind. bind resolves the five children in field order and builds the holder
 * only when all are present. A missing view ends the search with a NullPointerException naming
 * that view's id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

/**
 * 通讯录条目
 */
public final class ItemContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a CircleImageView, so the layout must use that class or a subclass for
     * iv_contact_avatar, or bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivContactAvatar;

    @NonNull
    public final TextView tvContactPhone;

    @NonNull
    public final TextView tvContactPosition;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as plain View, so any view class with id view_line is accepted.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only way in. The parameter order must match both the field list and
     * the call in bind.
     */
    private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivContactAvatar,
            @NonNull TextView tvContactPhone, @NonNull TextView tvContactPosition, @NonNull TextView tvName,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivContactAvatar = ivContactAvatar;
        this.tvContactPhone = tvContactPhone;
        this.tvContactPosition = tvContactPosition;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root produce no layout parameters until a
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout parameters; attaching is done by hand below. A
        // true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before searching, so a break leaves the failing id behind. For
        // example, if tv_name is missing, iv_contact_avatar, tv_contact_phone and
        // tv_contact_position have been found, id is R.id.tv_name, and view_line is never looked
        // up.
        missingId: {
            id = R.id.iv_contact_avatar;
            CircleImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivContactAvatar == null) {
                break missingId;
            }

            id = R.id.tv_contact_phone;
            TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPhone == null) {
                break missingId;
            }

            id = R.id.tv_contact_position;
            TextView tvContactPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPosition == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The single successful exit. The unchecked cast throws ClassCastException when the
            // root is not a ConstraintLayout.
            return new ItemContactBinding((ConstraintLayout) rootView, ivContactAvatar, tvContactPhone,
                    tvContactPosition, tvName, viewLine);
        }
        // Resolves the failing id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
