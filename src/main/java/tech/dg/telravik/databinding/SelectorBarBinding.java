/*
 * Binds four views of the selector_bar layout that sit directly inside a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's contents to that parent and
 * hands the parent to bind, so getRoot returns the parent. bind looks up each child by id in a
 * fixed order and either builds the binding with all four or throws naming the first id it did not
 * find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class SelectorBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View viewSelector;

  private SelectorBarBinding(@NonNull View rootView, @NonNull RelativeLayout llContainer,
      @NonNull TextView tvOne, @NonNull TextView tvTwo, @NonNull View viewSelector) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it, so this check throws before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent itself rather than the returned view.
    inflater.inflate(R.layout.selector_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectorBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view_selector;
      View viewSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      return new SelectorBarBinding(rootView, llContainer, tvOne, tvTwo, viewSelector);
    }
    // Control reaches here only after a lookup failed, and id still holds that lookup's id.
    // Example: if ll_container and tv_one are found but tv_two is not, the message carries the
    // resource name of tv_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
