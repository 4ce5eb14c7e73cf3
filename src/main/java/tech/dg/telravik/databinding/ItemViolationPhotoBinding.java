/*
 * Binds item_violation_photo: a CardView root with an add button, a remove image button and a
 * radius image view. The inflate overloads build the tree, attach it when asked, and pass it to
 * bind. bind resolves the three children in a fixed order and throws on the first one absent, so
 * an instance always holds all three.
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

public final class ItemViolationPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton ibtRemove;

  /**
   * Typed as QMUIRadiusImageView, not the QMUIRadiusImageView2 used by the video item bindings.
   * The view under ivImage must be of this type or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivImage;

  private ItemViolationPhotoBinding(@NonNull CardView rootView, @NonNull Button btnAdd,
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
  public static ItemViolationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViolationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater build layout params for the
    // root. addView below performs the attach only when requested.
    View root = inflater.inflate(R.layout.item_violation_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViolationPhotoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Lookup order is btnAdd, ibtRemove, ivImage, and the first one not found is the only one
    // named in the error.
    missingId: {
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

      // Reached only with all three children present; the root is cast to CardView here.
      return new ItemViolationPhotoBinding((CardView) rootView, btnAdd, ibtRemove, ivImage);
    }
    // id holds the first failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
