/*
 * Binds the attendance statistics layout to final typed fields. Its RelativeLayout root holds a
 * month pager, a circular progress view, two RecyclerViews, a nested scroll view, a coordinator
 * layout and a set of labels and arrow images. inflate builds the view tree from the layout and
 * then delegates to bind. bind checks seventeen child ids in a fixed order and either builds the
 * binding from all of them or throws, naming the first one absent. The private constructor assigns
 * each field once, so an instance always refers to a single view tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.calendarlibrary.view.MonthPager;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.progress.CircleProgress;

public final class ActivityAttendanceStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final CircleProgress circleProgressBar;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final ImageView mImgLeft;

  @NonNull
  public final ImageView mImgRight;

  @NonNull
  public final RelativeLayout rlProject;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvGreenCode;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSelectMonth;

  @NonNull
  public final TextView tvYear;

  private ActivityAttendanceStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull MonthPager calendarView, @NonNull CircleProgress circleProgressBar,
      @NonNull CoordinatorLayout content, @NonNull RecyclerView list,
      @NonNull LinearLayout llReport, @NonNull ImageView mImgLeft, @NonNull ImageView mImgRight,
      @NonNull RelativeLayout rlProject, @NonNull RecyclerView rvProject,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvGreenCode,
      @NonNull TextView tvMonth, @NonNull TextView tvPeopleNum, @NonNull TextView tvProjectName,
      @NonNull TextView tvReport, @NonNull TextView tvSelectMonth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.circleProgressBar = circleProgressBar;
    this.content = content;
    this.list = list;
    this.llReport = llReport;
    this.mImgLeft = mImgLeft;
    this.mImgRight = mImgRight;
    this.rlProject = rlProject;
    this.rvProject = rvProject;
    this.scrollView = scrollView;
    this.tvGreenCode = tvGreenCode;
    this.tvMonth = tvMonth;
    this.tvPeopleNum = tvPeopleNum;
    this.tvProjectName = tvProjectName;
    this.tvReport = tvReport;
    this.tvSelectMonth = tvSelectMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the returned root is detached, and the caller must place it in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and handled with addView below, so one path
    // serves both cases. Passing parent still lets the inflater build matching layout params.
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_attendance_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceStatisticsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup returns null and control breaks out of
    // the labelled block, the code after the block still knows which id failed.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, if both tvMonth and
      // tvYear were absent, the exception would name tvMonth, because it is checked first and the
      // block is left at once.
      id = R.id.calendar_view;
      MonthPager calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.circle_progress_bar;
      CircleProgress circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.mImgLeft;
      ImageView mImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (mImgLeft == null) {
        break missingId;
      }

      id = R.id.mImgRight;
      ImageView mImgRight = ViewBindings.findChildViewById(rootView, id);
      if (mImgRight == null) {
        break missingId;
      }

      id = R.id.rlProject;
      RelativeLayout rlProject = ViewBindings.findChildViewById(rootView, id);
      if (rlProject == null) {
        break missingId;
      }

      id = R.id.rvProject;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvGreenCode;
      TextView tvGreenCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenCode == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPeopleNum;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSelectMonth;
      TextView tvSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to RelativeLayout here, which throws
      // ClassCastException rather than the missing-view exception if the layout's root has another
      // type.
      return new ActivityAttendanceStatisticsBinding((RelativeLayout) rootView, calendarView,
          circleProgressBar, content, list, llReport, mImgLeft, mImgRight, rlProject, rvProject,
          scrollView, tvGreenCode, tvMonth, tvPeopleNum, tvProjectName, tvReport, tvSelectMonth,
          tvYear);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
