/*
 * Binds the item_video_new_play layout: a ConstraintLayout root holding a cover image, a system
 * bar view and a TXCloudVideoView. Both inflate overloads end in bind. bind takes the root itself
 * as cslContainer, then looks up the other three views by id and fails on the first one absent. As
 * a result cslContainer and getRoot() return the same object.
 */
package tech.dg.telravik.databinding;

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
import com.tencent.rtmp.ui.TXCloudVideoView;

import tech.dg.telravik.R;

public final class ItemVideoNewPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns it from a cast of the root rather than from a
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final CustomImageView ivCover;

  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final TXCloudVideoView videoView;

  private ItemVideoNewPlayBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoNewPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNewPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so passing true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.item_video_new_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNewPlayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only beneath the given view,
      // so a lookup by the root's own id would find nothing. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // Because the root was taken without a lookup, ivCover is the first view that can be missing
      // here.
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
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemVideoNewPlayBinding((ConstraintLayout) rootView, cslContainer, ivCover,
          statusBar, videoView);
    }
    // id still holds the last lookup tried, which is the first one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
