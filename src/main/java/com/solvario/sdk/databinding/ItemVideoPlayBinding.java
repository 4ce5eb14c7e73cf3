/*
 * Gives typed access to the item_video_play layout: the root ConstraintLayout, a CustomImageView,
 * a SystemBarView and a TXCloudVideoView. inflate creates the tree and passes its root to bind,
 * which looks up the three child views by id and throws on the first one missing. The instance
 * just keeps these references, all non-null once it exists.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.CustomImageView;
import com.solvario.sdk.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ItemVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the root itself for this field
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final CustomImageView ivCover;

  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final TXCloudVideoView videoView;

  private ItemVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull CustomImageView ivCover,
      @NonNull SystemBarView statusBar, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivCover = ivCover;
    this.statusBar = statusBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true it is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException at once, even if child views are also missing.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      CustomImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic result is cast to TXCloudVideoView on assignment, so a view with this id of
      // another type fails with ClassCastException rather than the missing-view message.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast again here and ends up as the same object as cslContainer, so getRoot()
      // and cslContainer return one view.
      return new ItemVideoPlayBinding((ConstraintLayout) rootView, cslContainer, ivCover,
          statusBar, videoView);
    }
    // id holds the first of ivCover, status_bar and video_view that was not found; for example, a
    // missing status_bar gives a message ending in package:id/status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
