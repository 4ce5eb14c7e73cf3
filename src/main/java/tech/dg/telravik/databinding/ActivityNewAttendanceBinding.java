/*
 * Holds typed references to the thirteen required child views of the new-attendance layout under a
 * RelativeLayout root. The root is either produced by inflate or supplied to bind directly. bind
 * looks up each child by ID in a fixed order and passes the complete set to the private
 * constructor. If a view is missing, it throws before any instance exists, so every field of a
 * returned binding is non-null. The fields are final, so the views stay tied to the root they were
 * bound from.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.progress.CircleProgress;

public final class ActivityNewAttendanceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; typically the view a caller passes on to be
   * displayed.
   */
  private final RelativeLayout rootView;

  public final CircleProgress circleProgressBar;

  public final LinearLayout llTime;

  public final RelativeLayout rlProject;

  public final RecyclerView rvList;

  public final NestedScrollView scrollView;

  public final TextView tvCurrentDay;

  public final TextView tvDaKaNum;

  public final TextView tvEndTime;

  public final TextView tvNext;

  public final TextView tvNoDakaNum;

  public final TextView tvPre;

  public final TextView tvProjectName;

  public final TextView tvStartTime;

  /**
   * Reachable only through bind, which checks every argument for null before calling it.
   */
  private ActivityNewAttendanceBinding(RelativeLayout rootView,
      CircleProgress circleProgressBar, LinearLayout llTime, RelativeLayout rlProject,
      RecyclerView rvList, NestedScrollView scrollView, TextView tvCurrentDay, TextView tvDaKaNum,
      TextView tvEndTime, TextView tvNext, TextView tvNoDakaNum, TextView tvPre,
      TextView tvProjectName, TextView tvStartTime) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.llTime = llTime;
    this.rlProject = rlProject;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDaKaNum = tvDaKaNum;
    this.tvEndTime = tvEndTime;
    this.tvNext = tvNext;
    this.tvNoDakaNum = tvNoDakaNum;
    this.tvPre = tvPre;
    this.tvProjectName = tvProjectName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are dropped and
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent build correct layout params
    // for the root. inflate still returns the layout root itself, which bind needs; attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_new_attendance, parent, false);
    // addView runs only after inflation is complete; with a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id holding exactly the
      // resource that could not be found.
      id = R.id.circle_progress_bar;
      // The lookup's generic return type is inferred as CircleProgress, so a view of another class
      // under this ID throws ClassCastException here rather than producing a null.
      CircleProgress circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rlProject;
      RelativeLayout rlProject = ViewBindings.findChildViewById(rootView, id);
      if (rlProject == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCurrentDay;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tvDaKaNum;
      TextView tvDaKaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaKaNum == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNoDakaNum;
      TextView tvNoDakaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDakaNum == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityNewAttendanceBinding((RelativeLayout) rootView, circleProgressBar, llTime,
          rlProject, rvList, scrollView, tvCurrentDay, tvDaKaNum, tvEndTime, tvNext, tvNoDakaNum,
          tvPre, tvProjectName, tvStartTime);
    }
    // Example: if tvNext is absent, the eight earlier lookups succeed and the ninth breaks with id
    // set to it. getResourceName then renders that ID as package:id/tvNext for the exception
    // message. A missing later view such as tvPre would not be mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
