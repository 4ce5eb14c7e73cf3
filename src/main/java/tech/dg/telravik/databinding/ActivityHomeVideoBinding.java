/*
 * Binds the activity_home_video layout: a FrameLayout root with a RecyclerView and a
 * SmartRefreshLayout under it. inflate builds the views and passes the root to bind. bind finds
 * both children in turn and wraps them with the root, and callers then reach the list and the
 * refresh container through the public fields.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityHomeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under rv_video; non-null once bind returns.
   */
  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Looked up under srl_video; non-null once bind returns.
   */
  @NonNull
  public final SmartRefreshLayout srlVideo;

  private ActivityHomeVideoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvVideo,
      @NonNull SmartRefreshLayout srlVideo) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.srlVideo = srlVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind requires. The parent
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      // Checked after rv_video, so when both views are missing the message names rv_video.
      id = R.id.srl_video;
      SmartRefreshLayout srlVideo = ViewBindings.findChildViewById(rootView, id);
      if (srlVideo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityHomeVideoBinding((FrameLayout) rootView, rvVideo, srlVideo);
    }
    // For example, a layout that has rv_video but lacks srl_video leaves id at R.id.srl_video, so
    // the message ends in id/srl_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
