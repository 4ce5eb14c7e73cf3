/*
 * Wraps the item_archive_class layout, whose only required child is btn_item_name, in a holder.
 * The inflate overloads build the tree and delegate to bind, which checks that child before
 * constructing the holder.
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

public final class ItemArchiveClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemName;

  private ItemArchiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemName) {
    this.rootView = rootView;
    this.btnItemName = btnItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent, when given, only shapes the layout parameters.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_archive_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveClassBinding bind(@NonNull View rootView) {
    // With a single child the check is written inline rather than as a labeled block. A null
    // result means the tree lacks that ID.
    TextView btnItemName = ViewBindings.findChildViewById(rootView, R.id.btn_item_name);
    if (btnItemName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_item_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemArchiveClassBinding((ConstraintLayout) rootView, btnItemName);
  }
}
