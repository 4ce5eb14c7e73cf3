/*
 * Binds the item_guide layout: a ConstraintLayout root with a right-arrow image and a title text
 * view. The inflate overloads create the tree and hand it to bind. bind looks up both children in
 * order and either builds the binding or throws naming the first absent id. Callers use getRoot()
 * to place the item and the public fields to fill it.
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

/**
 * A view Binding Object can inflate references to the widgets and views in item_guide.xml.
 */
public final class ItemGuideBinding implements ViewBinding {
  /**
   * Filled only by bind's cast of the root view. A root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvGuideTitle;

  private ItemGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull TextView tvGuideTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value equal to the inflated item view. If inflate attached, it
    // would return the parent, and the lookups in bind would run against the wrong view.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so the code after the labeled block knows which one
      // failed. iv_arrow_right is checked first, so it is reported if both are missing.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      return new ItemGuideBinding((ConstraintLayout) rootView, ivArrowRight, tvGuideTitle);
    }
    // Turns the id into its full name, such as package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
