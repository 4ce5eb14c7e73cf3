/*
 * Binds the dialog_center_red_bag layout, exposing a LottieAnimationView, an ImageView, three
 * TextViews and a nested RelativeLayout rlContainer beneath a RelativeLayout root. The inflate
 * overloads produce the tree, and bind resolves the six ids in a fixed order, returning a binding
 * only when each one was found, so all fields are non-null. rlContainer is a child found by id and
 * is a separate view from the root returned by getRoot.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tech.dg.telravik.R;

public final class DialogCenterRedBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView mImgCancel;

  @NonNull
  public final TextView otter;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments follow bind's lookup order: lottie, mImgCancel, otter, rlContainer, tvFrom, tvTips.
   */
  private DialogCenterRedBagBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull ImageView mImgCancel, @NonNull TextView otter,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvFrom, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.mImgCancel = mImgCancel;
    this.otter = otter;
    this.rlContainer = rlContainer;
    this.tvFrom = tvFrom;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than the parent; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_center_red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterRedBagBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the lookup in progress; if lottie and mImgCancel resolve but otter does not,
    // the block is left with id equal to R.id.otter and the message names otter.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.mImgCancel;
      ImageView mImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (mImgCancel == null) {
        break missingId;
      }

      id = R.id.otter;
      TextView otter = ViewBindings.findChildViewById(rootView, id);
      if (otter == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; it runs only after all six views were found.
      return new DialogCenterRedBagBinding((RelativeLayout) rootView, lottie, mImgCancel, otter,
          rlContainer, tvFrom, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
