/*
 * Gives field access to the seven child views of the item_process layout, whose root is a
 * LinearLayout. inflate creates the tree, adds it to a parent only on request, and hands it to
 * bind. bind checks each id in turn, so a binding exists only when all seven are present;
 * otherwise the first absent id is named in the thrown exception. The references are fixed at
 * construction and shared by whoever holds the binding.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvShTime;

  /**
   * The field named view refers to the child with id R.id.view, not to the root; the root is
   * reachable only through getRoot.
   */
  @NonNull
  public final View view;

  private ItemProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImg,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRejectReason,
      @NonNull TextView tvResult, @NonNull TextView tvShTime, @NonNull View view) {
    this.rootView = rootView;
    this.mImg = mImg;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRejectReason = tvRejectReason;
    this.tvResult = tvResult;
    this.tvShTime = tvShTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is not attached; the
    // caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_process, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if tvPhone and tvResult are both missing, bind stops at
      // tvPhone and reports that id.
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvShTime;
      TextView tvShTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children are found; a tree with every id
      // but a different root class fails here with a ClassCastException.
      return new ItemProcessBinding((LinearLayout) rootView, mImg, tvName, tvPhone, tvRejectReason,
          tvResult, tvShTime, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
