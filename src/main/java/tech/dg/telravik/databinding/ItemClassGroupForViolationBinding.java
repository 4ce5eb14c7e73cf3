/*
 * Binds the item_class_group_for_violation layout, whose root must be a ConstraintLayout, to a
 * holder for its single required text view. Both inflate overloads end in bind, and the private
 * constructor is called only from bind. Because bind throws when btnItemName cannot be found,
 * every instance holds two non-null views.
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

import tech.dg.telravik.R;

public final class ItemClassGroupForViolationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnItemName;

    private ItemClassGroupForViolationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnItemName) {
        this.rootView = rootView;
        this.btnItemName = btnItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassGroupForViolationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassGroupForViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated with attachToRoot false, so the parent only supplies layout
        // parameters. Attaching is done by hand below, and passing true with a null parent fails
        // at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_class_group_for_violation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassGroupForViolationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        TextView btnItemName = ViewBindings.findChildViewById(rootView, R.id.btn_item_name);
        // The failure message uses the resource name of the id, not its integer value, so a log
        // shows which view the layout lacks.
        if (btnItemName == null) {
            final String missingId =
                    rootView.getResources().getResourceName(R.id.btn_item_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast without a check, so a layout whose root is not a ConstraintLayout makes
        // bind throw ClassCastException here.
        return new ItemClassGroupForViolationBinding((ConstraintLayout) rootView, btnItemName);
    }
}
