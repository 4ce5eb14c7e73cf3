/*
 * Binds the activity_download_files layout: a LinearLayout, an ImageView, a CompletedView and two
 * TextViews under a RelativeLayout root. inflate builds the tree and calls bind, which resolves
 * the five children in a fixed order. bind returns a binding only when every one is found and
 * otherwise throws with the name of the first one missing. The class holds references only, so the
 * caller decides what each view shows, including when llError is visible.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.CompletedView;

public final class ActivityDownloadFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container named for the error state; visibility is not changed here, so the layout's default
   * applies until the caller changes it.
   */
  @NonNull
  public final LinearLayout llError;

  /**
   * Image view whose content is set entirely by the caller.
   */
  @NonNull
  public final ImageView mImg;

  /**
   * Custom view from the app's widget package; progress values, if any, are pushed by the caller.
   */
  @NonNull
  public final CompletedView tasksView;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvName;

  private ActivityDownloadFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llError, @NonNull ImageView mImg, @NonNull CompletedView tasksView,
      @NonNull TextView tvErrorTips, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llError = llError;
    this.mImg = mImg;
    this.tasksView = tasksView;
    this.tvErrorTips = tvErrorTips;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadFilesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First lookup, so a missing llError is reported even if later views such as tvName are also
      // absent.
      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      // tasks_view is snake_case while the ids around it are camelCase; each must match the layout
      // exactly.
      id = R.id.tasks_view;
      CompletedView tasksView = ViewBindings.findChildViewById(rootView, id);
      if (tasksView == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityDownloadFilesBinding((RelativeLayout) rootView, llError, mImg, tasksView,
          tvErrorTips, tvName);
    }
    // getResourceName gives the full package:id/entry name of the failing id; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
