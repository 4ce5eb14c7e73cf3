/*
 * Inflates the activity_qrcode_image layout, or wraps a view that is already inflated, and exposes
 * its views through final fields. Both inflate overloads end in bind, which casts the root to
 * ConstraintLayout and looks up the one child it needs. getRoot then hands back that root for use
 * as content.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityQrcodeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslQrcode;

  @NonNull
  public final ImageView qrCodeImage;

  private ActivityQrcodeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslQrcode, @NonNull ImageView qrCodeImage) {
    this.rootView = rootView;
    this.cslQrcode = cslQrcode;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cslQrcode is the root itself, not a child, so it needs no lookup. The cast throws
      // ClassCastException before any lookup if the view passed in is not a ConstraintLayout.
      ConstraintLayout cslQrcode = (ConstraintLayout) rootView;

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      return new ActivityQrcodeImageBinding((ConstraintLayout) rootView, cslQrcode, qrCodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
