/*
 * Gives typed access to the eleven views of the activity_follow_up_record layout under a
 * LinearLayout root, among them a MonthPager, a CoordinatorLayout and two separate RecyclerViews.
 * inflate builds the tree and hands it to bind. bind resolves the ids in declaration order and
 * passes them to the private constructor only if none is missing; otherwise it throws naming the
 * first absent id. The fields are final and non-null, so they stay fixed for the life of the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.calendarlibrary.view.MonthPager;

import tech.dg.telravik.R;

public final class ActivityFollowUpRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from calendar_view; the assignment in bind requires that view to be a MonthPager.
   */
  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final CoordinatorLayout content;

  /**
   * list and recyclerView are two distinct RecyclerViews, found under the ids list and
   * recyclerView respectively.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView mImgLeft;

  @NonNull
  public final ImageView mImgRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProject;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvSelectMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * Private: only bind calls this, with arguments in field order. The two RecyclerView parameters
   * and the TextView parameters would still compile if swapped, so keep this signature and the
   * call in bind aligned.
   */
  private ActivityFollowUpRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MonthPager calendarView, @NonNull CoordinatorLayout content,
      @NonNull RecyclerView list, @NonNull ImageView mImgLeft, @NonNull ImageView mImgRight,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlProject,
      @NonNull TextView tvMonth, @NonNull TextView tvProjectName, @NonNull TextView tvSelectMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.content = content;
    this.list = list;
    this.mImgLeft = mImgLeft;
    this.mImgRight = mImgRight;
    this.recyclerView = recyclerView;
    this.rlProject = rlProject;
    this.tvMonth = tvMonth;
    this.tvProjectName = tvProjectName;
    this.tvSelectMonth = tvSelectMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached with its layout_ attributes unapplied, since no parent is given.
   */
  @NonNull
  public static ActivityFollowUpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own LinearLayout root; with true it would return
    // parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_follow_up_record, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: bind searches below it for each id and casts it to
   * LinearLayout at the end.
   */
  @NonNull
  public static ActivityFollowUpRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.calendar_view;
      MonthPager calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlProject;
      RelativeLayout rlProject = ViewBindings.findChildViewById(rootView, id);
      if (rlProject == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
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

      // Reached only after all eleven lookups have returned non-null views.
      return new ActivityFollowUpRecordBinding((LinearLayout) rootView, calendarView, content, list,
          mImgLeft, mImgRight, recyclerView, rlProject, tvMonth, tvProjectName, tvSelectMonth,
          tvYear);
    }
    // id is the lookup that broke out of the block; with calendar_view absent, nothing after it is
    // checked and the message ends in id/calendar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
