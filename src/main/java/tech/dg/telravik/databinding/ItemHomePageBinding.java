/*
 * Binds the item_home_page layout: a ConstraintLayout root with a VideoCoverImage background, an
 * icon, a title and a subtitle text. The inflate overloads build the view tree detached and pass
 * it to bind. bind looks the four children up in a fixed order, then either wraps them with the
 * root or throws naming the first absent id. Callers fill the item through the public fields and
 * add it to a container through getRoot().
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
import tech.dg.telravik.ui.main.home.VideoCoverImage;

/**
 * A view Binding Object can inflate references to the widgets and views in item_home_page.xml.
 */
public final class ItemHomePageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's own VideoCoverImage, so the view with id iv_bg must be of that class.
   */
  @NonNull
  public final VideoCoverImage ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private ItemHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull VideoCoverImage ivBg,
      @NonNull ImageView ivIcon, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-based LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the item itself. Attaching, when asked,
    // happens on the next step.
    View root = inflater.inflate(R.layout.item_home_page, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The background is checked first, then icon, subtitle and title. With both iv_icon and
      // tv_title absent, the error names iv_icon.
      id = R.id.iv_bg;
      // The generic lookup result is assigned to VideoCoverImage, so a view of another class under
      // iv_bg fails here with ClassCastException rather than with the missing-view error.
      VideoCoverImage ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomePageBinding((ConstraintLayout) rootView, ivBg, ivIcon, tvSub, tvTitle);
    }
    // The stored id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
