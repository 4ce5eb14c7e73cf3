/*
 * Binds item_video_safe_category, a ConstraintLayout root holding a nested RecyclerView and a
 * title text. Both inflate overloads route through bind, which looks up the list, then the title,
 * and throws naming the first one absent. The binding only exposes these views and configures none
 * of them.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemVideoSafeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under rv_inner_video. Nothing in this class sets a layout manager or adapter on it, so
   * the code using the binding must do both.
   */
  @NonNull
  public final RecyclerView rvInnerVideo;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoSafeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInnerVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvInnerVideo = rvInnerVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSafeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSafeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only provides layout params. Attaching is done by the addView below,
    // which fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_video_safe_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSafeCategoryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The list is looked up before the title, so when both are absent the message names
    // rv_inner_video.
    missingId: {
      id = R.id.rv_inner_video;
      RecyclerView rvInnerVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemVideoSafeCategoryBinding((ConstraintLayout) rootView, rvInnerVideo, tvTitle);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
