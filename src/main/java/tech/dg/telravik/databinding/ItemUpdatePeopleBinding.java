/*
 * Binds the item_update_people layout, a RelativeLayout root with an EditText and two TextViews.
 * inflate builds the row and passes it to bind, which looks up edNum, tvName and tvUnit in that
 * order and returns a binding only if all three exist. Otherwise bind throws a
 * NullPointerException naming the first absent ID. Callers read and change the row through the
 * public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemUpdatePeopleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only editable view here. Its type is EditText, so input-related methods are available
     * without casting.
     */
    @NonNull
    public final EditText edNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnit;

    private ItemUpdatePeopleBinding(@NonNull RelativeLayout rootView, @NonNull EditText edNum,
            @NonNull TextView tvName, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.edNum = edNum;
        this.tvName = tvName;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpdatePeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdatePeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters, but attachment waits for addView, so bind
        // gets the row root and not parent.
        View root = inflater.inflate(R.layout.item_update_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdatePeopleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edNum;
            EditText edNum = ViewBindings.findChildViewById(rootView, id);
            if (edNum == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Casting to RelativeLayout ties the binding to that root type. Any other root type
            // throws here even though the three children were found.
            return new ItemUpdatePeopleBinding((RelativeLayout) rootView, edNum, tvName, tvUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
