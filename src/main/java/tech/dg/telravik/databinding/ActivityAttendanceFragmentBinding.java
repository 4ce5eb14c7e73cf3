/*
 * Binds the activity_attendance_fragment layout: a LinearLayout root and fifteen child views,
 * namely a CalendarView, a LinearLayout, three ImageViews, a RecyclerView and nine TextViews.
 * inflate builds the tree from the layout resource and hands the root to bind. bind resolves all
 * fifteen ids in a fixed order and constructs the binding only when every view exists. The first
 * absent id aborts the sequence and is reported by resource name in a NullPointerException, so the
 * later views are never looked up in that call.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;

import tech.dg.telravik.R;

public final class ActivityAttendanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final ImageView mImgBack;

  @NonNull
  public final ImageView mImgNext;

  @NonNull
  public final ImageView mImgPre;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvAttendanceNum;

  @NonNull
  public final TextView tvAttendanceTips;

  @NonNull
  public final TextView tvDaKa;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTips;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnAttendanceNum;

  @NonNull
  public final TextView tvUnAttendanceTips;

  /**
   * The constructor is private, so instances come only from bind, whose checks guarantee every
   * argument is non-null. Adding a view therefore means extending this parameter list, the fields
   * and bind together, in matching order.
   */
  private ActivityAttendanceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout llLocationContainer,
      @NonNull ImageView mImgBack, @NonNull ImageView mImgNext, @NonNull ImageView mImgPre,
      @NonNull RecyclerView rvApp, @NonNull TextView tvAttendanceNum,
      @NonNull TextView tvAttendanceTips, @NonNull TextView tvDaKa, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTips, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvUnAttendanceNum, @NonNull TextView tvUnAttendanceTips) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.llLocationContainer = llLocationContainer;
    this.mImgBack = mImgBack;
    this.mImgNext = mImgNext;
    this.mImgPre = mImgPre;
    this.rvApp = rvApp;
    this.tvAttendanceNum = tvAttendanceNum;
    this.tvAttendanceTips = tvAttendanceTips;
    this.tvDaKa = tvDaKa;
    this.tvLocation = tvLocation;
    this.tvLocationTips = tvLocationTips;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvUnAttendanceNum = tvUnAttendanceNum;
    this.tvUnAttendanceTips = tvUnAttendanceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so the same root instance is both attached and
    // bound. With attachToParent true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_attendance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.llLocationContainer;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      // Worked case: if calendarView and llLocationContainer exist but mImgBack does not, id holds
      // R.id.mImgBack at the break and the remaining twelve lookups are skipped.
      id = R.id.mImgBack;
      ImageView mImgBack = ViewBindings.findChildViewById(rootView, id);
      if (mImgBack == null) {
        break missingId;
      }

      id = R.id.mImgNext;
      ImageView mImgNext = ViewBindings.findChildViewById(rootView, id);
      if (mImgNext == null) {
        break missingId;
      }

      id = R.id.mImgPre;
      ImageView mImgPre = ViewBindings.findChildViewById(rootView, id);
      if (mImgPre == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      // The nine TextViews share one type, so a swapped argument in the constructor call would
      // still compile but bind the wrong views. The names passed below must line up with the
      // parameter list.
      id = R.id.tvAttendanceNum;
      TextView tvAttendanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceNum == null) {
        break missingId;
      }

      id = R.id.tvAttendanceTips;
      TextView tvAttendanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTips == null) {
        break missingId;
      }

      id = R.id.tvDaKa;
      TextView tvDaKa = ViewBindings.findChildViewById(rootView, id);
      if (tvDaKa == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationTips;
      TextView tvLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTips == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUnAttendanceNum;
      TextView tvUnAttendanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAttendanceNum == null) {
        break missingId;
      }

      // This is the last check; getting past it means every required view was found.
      id = R.id.tvUnAttendanceTips;
      TextView tvUnAttendanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAttendanceTips == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root element is not a
      // LinearLayout. It runs only after all fifteen lookups succeed.
      return new ActivityAttendanceFragmentBinding((LinearLayout) rootView, calendarView,
          llLocationContainer, mImgBack, mImgNext, mImgPre, rvApp, tvAttendanceNum,
          tvAttendanceTips, tvDaKa, tvLocation, tvLocationTips, tvTime, tvTips, tvUnAttendanceNum,
          tvUnAttendanceTips);
    }
    // getResourceName yields the package-qualified entry name, so a missing tvTips produces a
    // message ending in id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
