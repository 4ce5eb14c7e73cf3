/*
 * Wraps the video-search layout: a ConstraintLayout root holding a RecyclerView, a refresh
 * container from the SmartRefresh library and a text view. inflate builds the tree and passes its
 * root to bind. bind finds the three children by id and constructs the instance only when all are
 * present, otherwise throwing with the first missing id.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityVideoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Typed as the library's refresh layout, so the view under srl_video must be that class or a
   * subclass of it.
   */
  @NonNull
  public final SmartRefreshLayout srlVideo;

  @NonNull
  public final TextView tvEmpty;

  private ActivityVideoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideo, @NonNull SmartRefreshLayout srlVideo,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.srlVideo = srlVideo;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the layout root; the optional parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_video_search, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attaching requires a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // rv_video is checked before srl_video and tv_empty, so it is the one reported when several
      // are missing.
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.srl_video;
      SmartRefreshLayout srlVideo = ViewBindings.findChildViewById(rootView, id);
      if (srlVideo == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children were found.
      return new ActivityVideoSearchBinding((ConstraintLayout) rootView, rvVideo, srlVideo,
          tvEmpty);
    }
    // Only a break reaches this point, with id left at the lookup that failed; getResourceName
    // turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
