/*
 * Binds the activity_green_code_detail layout, a LinearLayout root holding a PieChart, three
 * LinearLayouts and eight TextViews. inflate turns the layout into views and passes the root to
 * bind. bind looks up each child in a fixed order and builds the binding only when all twelve are
 * present. Callers then reach the chart, the legend rows and the time labels through the public
 * final fields, and reach the root through getRoot.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import tech.dg.telravik.R;

public final class ActivityGreenCodeDetailBinding implements ViewBinding {
  /**
   * Root of the tree that every child field was found under; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLegend1;

  @NonNull
  public final LinearLayout llLegend2;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Typed as the chart library's PieChart, so the view under pie_chart must be that class. Any
   * other class fails with ClassCastException where bind assigns the lookup result.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvGreenYellow;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvYellow;

  @NonNull
  public final TextView tvYellowRed;

  /**
   * Private, so a binding can only come from bind, and only once all twelve children are non-null.
   */
  private ActivityGreenCodeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLegend1, @NonNull LinearLayout llLegend2,
      @NonNull LinearLayout llTime, @NonNull PieChart pieChart, @NonNull TextView tvEndTime,
      @NonNull TextView tvGreen, @NonNull TextView tvGreenYellow, @NonNull TextView tvOther,
      @NonNull TextView tvRed, @NonNull TextView tvStartTime, @NonNull TextView tvYellow,
      @NonNull TextView tvYellowRed) {
    this.rootView = rootView;
    this.llLegend1 = llLegend1;
    this.llLegend2 = llLegend2;
    this.llTime = llTime;
    this.pieChart = pieChart;
    this.tvEndTime = tvEndTime;
    this.tvGreen = tvGreen;
    this.tvGreenYellow = tvGreenYellow;
    this.tvOther = tvOther;
    this.tvRed = tvRed;
    this.tvStartTime = tvStartTime;
    this.tvYellow = tvYellow;
    this.tvYellowRed = tvYellowRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout's own root and not the parent.
    // The parent still supplies layout params to that root.
    View root = inflater.inflate(R.layout.activity_green_code_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenCodeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.llLegend1;
      LinearLayout llLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (llLegend1 == null) {
        break missingId;
      }

      id = R.id.llLegend2;
      LinearLayout llLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (llLegend2 == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // Only this id uses underscores, yet its field is named pieChart; lookups go by the R.id
      // constant, not by the field name.
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvGreenYellow;
      TextView tvGreenYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenYellow == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvYellow;
      TextView tvYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvYellow == null) {
        break missingId;
      }

      id = R.id.tvYellowRed;
      TextView tvYellowRed = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowRed == null) {
        break missingId;
      }

      // Only the first missing view is ever reported, because every later lookup is skipped after
      // the break.
      return new ActivityGreenCodeDetailBinding((LinearLayout) rootView, llLegend1, llLegend2,
          llTime, pieChart, tvEndTime, tvGreen, tvGreenYellow, tvOther, tvRed, tvStartTime, tvYellow,
          tvYellowRed);
    }
    // getResourceName turns the numeric id into a readable package:id/name string. For example, a
    // layout lacking tvOther produces a message ending in id/tvOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
