/*
 * Binds the activity_head_image layout, whose root is a HackyProblematicConstraintLayout holding a
 * single PhotoView. inflate creates the tree and passes the root to bind, which looks up the
 * PhotoView and returns a binding exposing both views. If the PhotoView is missing, bind throws
 * instead of returning.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.HackyProblematicConstraintLayout;

public final class ActivityHeadImageBinding implements ViewBinding {
  /**
   * Returned by getRoot with its exact type, so callers use it without casting.
   */
  @NonNull
  private final HackyProblematicConstraintLayout rootView;

  @NonNull
  public final PhotoView headImage;

  private ActivityHeadImageBinding(@NonNull HackyProblematicConstraintLayout rootView,
      @NonNull PhotoView headImage) {
    this.rootView = rootView;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public HackyProblematicConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.headImage;
      PhotoView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // The root view must be a HackyProblematicConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityHeadImageBinding((HackyProblematicConstraintLayout) rootView, headImage);
    }
    // Only the headImage lookup can fail here, so any message produced ends in id/headImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
