/*
 * Wraps a layout whose root is a single TextView, so the binding holds just that view and bind
 * does no child lookups.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class PinterestFilterCardVenuesStyleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PinterestFilterCardVenuesStyleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the TextView itself, so callers can set text on getRoot() directly.
    return rootView;
  }

  @NonNull
  public static PinterestFilterCardVenuesStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinterestFilterCardVenuesStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the TextView and not the parent.
    View root = inflater.inflate(R.layout.pinterest_filter_card_venues_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinterestFilterCardVenuesStyleItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new PinterestFilterCardVenuesStyleItemBinding((TextView) rootView);
  }
}
