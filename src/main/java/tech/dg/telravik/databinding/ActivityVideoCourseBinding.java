/*
 * Wraps the video-course layout, whose FrameLayout root doubles as the fragment container and
 * holds a single custom pager child. inflate builds the tree and passes its root to bind, which
 * checks the pager id and builds the instance.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;

public final class ActivityVideoCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the very same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout flFragmentContent;

  @NonNull
  public final CustomViewPager vpHome;

  private ActivityVideoCourseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContent, @NonNull CustomViewPager vpHome) {
    this.rootView = rootView;
    this.flFragmentContent = flFragmentContent;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    // The root itself serves as the fragment container.
    FrameLayout flFragmentContent = (FrameLayout) rootView;

    int id;
    missingId: {
      // vp_home is the only lookup, so a missing pager is the only way bind reaches the error
      // path.
      id = R.id.vp_home;
      CustomViewPager vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Root and fragment container are passed as the same reference.
      return new ActivityVideoCourseBinding((FrameLayout) rootView, flFragmentContent, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
