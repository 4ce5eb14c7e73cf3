/*
 * Binds the item_code_inner layout: a ConstraintLayout holding an icon, a caption and two plain
 * View dividers. inflate inflates without attaching, attaches only when asked, and defers to bind.
 * bind resolves the four children in order and throws a NullPointerException naming the first one
 * missing. Callers therefore get either a full holder or none at all.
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

public final class ItemCodeInnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as plain View, so a view of any class with id line_h satisfies the lookup; the same
     * holds for lineV.
     */
    @NonNull
    public final View lineH;

    @NonNull
    public final View lineV;

    @NonNull
    public final TextView tvIconDesc;

    /**
     * Private, so an instance exists only after bind has found all four children.
     */
    private ItemCodeInnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull View lineH,
            @NonNull View lineV, @NonNull TextView tvIconDesc) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.lineH = lineH;
        this.lineV = lineV;
        this.tvIconDesc = tvIconDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCodeInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout_ attributes are not
        // applied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCodeInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, even when the caller asks for it; the parent only shapes
        // layout parameters.
        View root = inflater.inflate(R.layout.item_code_inner, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCodeInnerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null result breaks out with id left on the id that failed. For example, if line_v
        // is missing, iv_icon and line_h have been found, id is R.id.line_v, and tv_icon_desc is
        // never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.line_h;
            View lineH = ViewBindings.findChildViewById(rootView, id);
            if (lineH == null) {
                break missingId;
            }

            id = R.id.line_v;
            View lineV = ViewBindings.findChildViewById(rootView, id);
            if (lineV == null) {
                break missingId;
            }

            id = R.id.tv_icon_desc;
            TextView tvIconDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIconDesc == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The unchecked cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemCodeInnerBinding((ConstraintLayout) rootView, ivIcon, lineH, lineV, tvIconDesc);
        }
        // The resource name, not the integer id, goes into the message, so the missing view can be
        // read from a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
