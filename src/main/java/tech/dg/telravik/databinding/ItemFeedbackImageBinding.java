/*
 * Binds the item_feedback_image layout, a ConstraintLayout with an image and a remove button, to
 * typed final fields. The inflate overloads funnel into bind, which finds both children by id.
 * bind returns the holder when both are present and otherwise throws naming the first absent id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtRemove;

  @NonNull
  public final ImageView ivImage;

  private ItemFeedbackImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtRemove, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ibtRemove = ibtRemove;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the item root that bind expects; addView
    // then applies the flag. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked before ivImage, so if both are absent the message names ibtRemove.
      ImageButton ibtRemove = ViewBindings.findChildViewById(rootView, R.id.ibtRemove);
      if (ibtRemove == null) {
        id = R.id.ibtRemove;
        break missingId;
      }

      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        id = R.id.ivImage;
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemFeedbackImageBinding((ConstraintLayout) rootView, ibtRemove, ivImage);
    }
    // getResourceName gives a readable form such as tech.dg.telravik:id/ivImage for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
