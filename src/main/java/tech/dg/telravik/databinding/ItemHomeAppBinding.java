/*
 * Binds the item_home_app layout, a RelativeLayout root containing a LinearLayout group, an image
 * and a name text. The inflate overloads build the tree without attaching and pass it to bind.
 * bind checks llGroup, then mImg, then tvName, and stops at the first absent one with a
 * NullPointerException carrying its resource name. Otherwise it returns a binding whose fields
 * never change.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * A view Binding Object can inflate references to the widgets and views in item_home_app.xml.
 */
public final class ItemHomeAppBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * The field keeps the view's odd name as it stands. Only its type, ImageView, is fixed by bind.
   */
  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView tvName;

  private ItemHomeAppBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull ImageView mImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.mImg = mImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container LayoutParams are applied to the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root, which bind needs as its
    // search start.
    View root = inflater.inflate(R.layout.item_home_app, parent, false);
    // addView on a null parent would throw, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup: if llGroup is found but mImg is not, id ends as R.id.mImg
      // and that name appears in the error.
      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeAppBinding((RelativeLayout) rootView, llGroup, mImg, tvName);
    }
    // The integer id becomes a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
