/*
 * Binds the item_bottom_tab layout, which is inflated straight into a caller-supplied parent
 * rather than returned as its own root. The only inflate method requires the parent, adds the
 * layout's views to it and calls bind on the parent. As a result getRoot returns that parent, and
 * the two fields are found among its children.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemBottomTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tvTabIcon;

  @NonNull
  public final TextView tvTabTitle;

  private ItemBottomTabBinding(@NonNull View rootView, @NonNull ImageView tvTabIcon,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabIcon = tvTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the inflated views are attached to parent and cannot be returned
    // without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. The ids are then looked up under all of
    // parent's children, not only the ones just added.
    inflater.inflate(R.layout.item_bottom_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBottomTabBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_tab_icon;
      ImageView tvTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // No cast is done; the root is stored as a plain View.
      return new ItemBottomTabBinding(rootView, tvTabIcon, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
