/*
 * Binds the activity_my_study layout, exposing twenty views from a ConstraintLayout root: a line
 * chart, a circular progress view, a system bar view, a tab layout, a radio group and three radio
 * buttons, image and text views, and a plain divider View. bind resolves each one in field order
 * with the same lookup-then-check step and returns a holder only when all twenty are present. The
 * first absent id ends the search with a NullPointerException naming it. The inflate overloads
 * inflate without attaching, optionally add the root to parent, and then call bind.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import cn.albert.autosystembar.SystemBarView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import tech.dg.telravik.R;

public final class ActivityMyStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final FrameLayout emptyArea;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageView ivBgHead;

  @NonNull
  public final RadioButton radDay;

  @NonNull
  public final RadioButton radMonth;

  @NonNull
  public final RadioButton radYear;

  @NonNull
  public final RadioGroup ragTimeTab;

  @NonNull
  public final SystemBarView systemBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so any view class declared with the timeDivider id binds here without a
   * cast failure.
   */
  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView tvAllStudyTime;

  @NonNull
  public final TextView tvAllStudyTimeLabel;

  @NonNull
  public final TextView tvDayCount;

  /**
   * Declared as ImageButton, unlike the TextView fields around it. Its id tv_help is looked up
   * below.
   */
  @NonNull
  public final ImageButton tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayRate;

  @NonNull
  public final TextView tvTodayStudyTime;

  @NonNull
  public final TextView tvTodayStudyTimeLabel;

  /**
   * Private, so bind is the only way to build a holder, and every field comes from a lookup that
   * already passed its null check.
   */
  private ActivityMyStudyBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull CircleProgressView circleProgress, @NonNull FrameLayout emptyArea,
      @NonNull ImageButton ibtBack, @NonNull ImageView ivBgHead, @NonNull RadioButton radDay,
      @NonNull RadioButton radMonth, @NonNull RadioButton radYear, @NonNull RadioGroup ragTimeTab,
      @NonNull SystemBarView systemBar, @NonNull TabLayout tabLayout, @NonNull View timeDivider,
      @NonNull TextView tvAllStudyTime, @NonNull TextView tvAllStudyTimeLabel,
      @NonNull TextView tvDayCount, @NonNull ImageButton tvHelp, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayRate, @NonNull TextView tvTodayStudyTime,
      @NonNull TextView tvTodayStudyTimeLabel) {
    this.rootView = rootView;
    this.chart = chart;
    this.circleProgress = circleProgress;
    this.emptyArea = emptyArea;
    this.ibtBack = ibtBack;
    this.ivBgHead = ivBgHead;
    this.radDay = radDay;
    this.radMonth = radMonth;
    this.radYear = radYear;
    this.ragTimeTab = ragTimeTab;
    this.systemBar = systemBar;
    this.tabLayout = tabLayout;
    this.timeDivider = timeDivider;
    this.tvAllStudyTime = tvAllStudyTime;
    this.tvAllStudyTimeLabel = tvAllStudyTimeLabel;
    this.tvDayCount = tvDayCount;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.tvTodayRate = tvTodayRate;
    this.tvTodayStudyTime = tvTodayStudyTime;
    this.tvTodayStudyTimeLabel = tvTodayStudyTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_study, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, addView is called on null and throws
      // NullPointerException. The single-argument inflate passes null and false, so it always
      // returns a detached root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStudyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order from chart to tvTodayStudyTimeLabel. Because the block exits
    // at the first null, a layout missing both radMonth and tabLayout reports only radMonth.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.emptyArea;
      FrameLayout emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.ibtBack;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ivBgHead;
      ImageView ivBgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.radDay;
      RadioButton radDay = ViewBindings.findChildViewById(rootView, id);
      if (radDay == null) {
        break missingId;
      }

      id = R.id.radMonth;
      RadioButton radMonth = ViewBindings.findChildViewById(rootView, id);
      if (radMonth == null) {
        break missingId;
      }

      id = R.id.radYear;
      RadioButton radYear = ViewBindings.findChildViewById(rootView, id);
      if (radYear == null) {
        break missingId;
      }

      id = R.id.ragTimeTab;
      RadioGroup ragTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (ragTimeTab == null) {
        break missingId;
      }

      // This id is written in snake_case, unlike its camelCase neighbours, so the field name
      // systemBar and the resource name system_bar differ. A search for the field name in the
      // layout will not find it.
      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.tvAllStudyTime;
      TextView tvAllStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStudyTime == null) {
        break missingId;
      }

      id = R.id.tvAllStudyTimeLabel;
      TextView tvAllStudyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStudyTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvDayCount;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_help;
      // Assigned to an ImageButton variable, so the view with id tv_help must be an ImageButton or
      // a subclass of it. A TextView there would fail with ClassCastException, not with the
      // missing-view error.
      ImageButton tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayRate;
      TextView tvTodayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRate == null) {
        break missingId;
      }

      id = R.id.tvTodayStudyTime;
      TextView tvTodayStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStudyTime == null) {
        break missingId;
      }

      id = R.id.tvTodayStudyTimeLabel;
      TextView tvTodayStudyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStudyTimeLabel == null) {
        break missingId;
      }

      // Twenty arguments must follow the constructor's parameter order exactly. Several share a
      // type (three RadioButtons, two ImageButtons, seven TextViews), so a swap among them still
      // compiles.
      return new ActivityMyStudyBinding((ConstraintLayout) rootView, chart, circleProgress,
          emptyArea, ibtBack, ivBgHead, radDay, radMonth, radYear, ragTimeTab, systemBar, tabLayout,
          timeDivider, tvAllStudyTime, tvAllStudyTimeLabel, tvDayCount, tvHelp, tvTitle, tvTodayRate,
          tvTodayStudyTime, tvTodayStudyTimeLabel);
    }
    // The resource name is looked up only on failure, so a successful bind does no string work.
    // The id here is whichever assignment ran last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
