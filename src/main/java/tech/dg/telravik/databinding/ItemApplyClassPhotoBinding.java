/*
 * Binds the item_apply_class_photo layout: a CardView root holding a Button, an ImageButton and a
 * QMUIRadiusImageView, each found by id. bind checks them in that order and throws a
 * NullPointerException with the resource name of the first one missing. inflate only builds the
 * tree and then calls bind.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import tech.dg.telravik.R;

public final class ItemApplyClassPhotoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView. bind casts the root to CardView only after the three
   * lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton ibtRemove;

  @NonNull
  public final QMUIRadiusImageView ivImage;

  private ItemApplyClassPhotoBinding(@NonNull CardView rootView, @NonNull Button btnAdd,
      @NonNull ImageButton ibtRemove, @NonNull QMUIRadiusImageView ivImage) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ibtRemove = ibtRemove;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyClassPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException from addView.
   * With false, parent may be null.
   */
  @NonNull
  public static ItemApplyClassPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_class_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyClassPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order btnAdd, ibtRemove, ivImage fixes which id the message names when more
      // than one is absent.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ibtRemove;
      ImageButton ibtRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibtRemove == null) {
        break missingId;
      }

      id = R.id.ivImage;
      QMUIRadiusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // All three lookups have passed at this point, so every @NonNull constructor parameter
      // holds.
      return new ItemApplyClassPhotoBinding((CardView) rootView, btnAdd, ibtRemove, ivImage);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
