/*
 * Wraps the item_drop_down layout, a ConstraintLayout with a single text view, in a typed holder.
 * Either inflate overload passes the inflated root to bind. bind returns the holder when tv_key is
 * present and otherwise throws with that id's name.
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

public final class ItemDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKey;

  private ItemDropDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the item root, which bind needs, and addView
    // below applies the flag. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if it is missing, break out with its id.
    int id;
    missingId: {
      TextView tvKey = ViewBindings.findChildViewById(rootView, R.id.tv_key);
      if (tvKey == null) {
        id = R.id.tv_key;
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemDropDownBinding((ConstraintLayout) rootView, tvKey);
    }
    // The only id that can reach this point is tv_key, so the message names
    // tech.dg.telravik:id/tv_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
