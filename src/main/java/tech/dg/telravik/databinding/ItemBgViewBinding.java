/*
 * Binds the item_bg_view layout, whose root is itself the only view: an ImageView. bind does no id
 * lookup and casts the given view directly, so the root and ivBgPicture refer to the same object.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ItemBgViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBgPicture;

  private ItemBgViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivBgPicture) {
    this.rootView = rootView;
    this.ivBgPicture = ivBgPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgViewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds and would otherwise store null in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ImageView throws ClassCastException here.
    ImageView iv_bg_picture = (ImageView) rootView;

    return new ItemBgViewBinding((ImageView) rootView, iv_bg_picture);
  }
}
