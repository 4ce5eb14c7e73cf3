/*
 * Holds typed references to nine TextViews of the R.layout.activity_report layout and its
 * RelativeLayout root. Both inflate methods lead into bind, which looks up the views in
 * declaration order. It either returns a fully filled binding through the private constructor or
 * throws a NullPointerException naming the first absent id. The fields are final and set once, so
 * they stay non-null for the binding's life.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the RelativeLayout that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvExportTime;

  @NonNull
  public final TextView tvExportTimeTips;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOperateTips;

  @NonNull
  public final TextView tvPeopleRange;

  @NonNull
  public final TextView tvPeopleRangeTips;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTimeRangeTips;

  /**
   * Reached only from bind, and only after every lookup has returned a non-null view.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvExportTime, @NonNull TextView tvExportTimeTips,
      @NonNull TextView tvOperate, @NonNull TextView tvOperateTips, @NonNull TextView tvPeopleRange,
      @NonNull TextView tvPeopleRangeTips, @NonNull TextView tvTimeRange,
      @NonNull TextView tvTimeRangeTips) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvExportTime = tvExportTime;
    this.tvExportTimeTips = tvExportTimeTips;
    this.tvOperate = tvOperate;
    this.tvOperateTips = tvOperateTips;
    this.tvPeopleRange = tvPeopleRange;
    this.tvPeopleRangeTips = tvPeopleRangeTips;
    this.tvTimeRange = tvTimeRange;
    this.tvTimeRangeTips = tvTimeRangeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; attaching is impossible without a
    // parent, because the three-argument form calls addView on parent when asked to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent lets the parent supply layout
    // params for root; the view joins the parent only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if both tvOperate and
    // tvTimeRange were absent, the exception would name only tvOperate.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvExportTime;
      TextView tvExportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExportTime == null) {
        break missingId;
      }

      id = R.id.tvExportTimeTips;
      TextView tvExportTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExportTimeTips == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvOperateTips;
      TextView tvOperateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTips == null) {
        break missingId;
      }

      id = R.id.tvPeopleRange;
      TextView tvPeopleRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleRange == null) {
        break missingId;
      }

      id = R.id.tvPeopleRangeTips;
      TextView tvPeopleRangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleRangeTips == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.tvTimeRangeTips;
      TextView tvTimeRangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRangeTips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown here instead of a missing-view error.
      return new ActivityReportBinding((RelativeLayout) rootView, tv, tvExportTime,
          tvExportTimeTips, tvOperate, tvOperateTips, tvPeopleRange, tvPeopleRangeTips, tvTimeRange,
          tvTimeRangeTips);
    }
    // Turns the numeric id into its full resource name, such as "tech.dg.telravik:id/tvOperate", so
    // the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
