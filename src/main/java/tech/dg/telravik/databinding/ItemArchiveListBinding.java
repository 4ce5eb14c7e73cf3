/*
 * Wraps the item_archive_list layout, which has the single required child btn_list_item, in a
 * holder. The inflate overloads create the tree and pass its root to bind.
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

public final class ItemArchiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnListItem;

  private ItemArchiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnListItem) {
    this.rootView = rootView;
    this.btnListItem = btnListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout parameters. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveListBinding bind(@NonNull View rootView) {
    // Checked inline as the only child. A missing view is reported by its resource name rather
    // than the raw integer.
    TextView btnListItem = ViewBindings.findChildViewById(rootView, R.id.btn_list_item);
    if (btnListItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_list_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a ConstraintLayout root; any other root makes this cast throw ClassCastException.
    return new ItemArchiveListBinding((ConstraintLayout) rootView, btnListItem);
  }
}
