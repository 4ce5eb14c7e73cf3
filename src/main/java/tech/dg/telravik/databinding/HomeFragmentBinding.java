/*
 * Wraps the layout R.layout.home_fragment so its nineteen view fields can be reached as typed
 * fields instead of repeated id lookups. A caller either lets inflate build the tree or hands an
 * existing tree to bind. Both paths end in bind, which fetches each child by id in a fixed order
 * and passes them all to the private constructor. The root must be a DrawerLayout, and it also
 * fills the dl field. When a child is missing, binding stops with a NullPointerException that
 * names that child's resource, so any instance that is built holds every field.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.progress.CircleProgress;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it with the same object it stores in
   * dl.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CircleProgress circleProgressBar;

  /**
   * Not looked up by id. bind casts the root itself into this field, so dl and getRoot() return
   * one and the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout dl;

  @NonNull
  public final CircleImageView mImgHead;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout rlFollowRecord;

  @NonNull
  public final RelativeLayout rlToday;

  @NonNull
  public final RecyclerView rvFast;

  @NonNull
  public final RecyclerView rvTodo;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCurrentProject;

  @NonNull
  public final TextView tvCurrentProjectTips;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTodayOnLineNum;

  @NonNull
  public final TextView tvTodayOnLineTotalNum;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrainingNum;

  @NonNull
  public final TextView tvYellow;

  private HomeFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull CircleProgress circleProgressBar, @NonNull DrawerLayout dl,
      @NonNull CircleImageView mImgHead, @NonNull NavigationView navigationView,
      @NonNull RelativeLayout rlFollowRecord, @NonNull RelativeLayout rlToday,
      @NonNull RecyclerView rvFast, @NonNull RecyclerView rvTodo,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvCurrentProject,
      @NonNull TextView tvCurrentProjectTips, @NonNull TextView tvGreen, @NonNull TextView tvMore,
      @NonNull TextView tvRed, @NonNull TextView tvTodayOnLineNum,
      @NonNull TextView tvTodayOnLineTotalNum, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTrainingNum, @NonNull TextView tvYellow) {
    // Only stores references. bind is the sole caller, and it proves every view is present before
    // this constructor runs.
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.dl = dl;
    this.mImgHead = mImgHead;
    this.navigationView = navigationView;
    this.rlFollowRecord = rlFollowRecord;
    this.rlToday = rlToday;
    this.rvFast = rvFast;
    this.rvTodo = rvTodo;
    this.smartRefresh = smartRefresh;
    this.tvCurrentProject = tvCurrentProject;
    this.tvCurrentProjectTips = tvCurrentProjectTips;
    this.tvGreen = tvGreen;
    this.tvMore = tvMore;
    this.tvRed = tvRed;
    this.tvTodayOnLineNum = tvTodayOnLineNum;
    this.tvTodayOnLineTotalNum = tvTodayOnLineTotalNum;
    this.tvTotalNum = tvTotalNum;
    this.tvTrainingNum = tvTrainingNum;
    this.tvYellow = tvYellow;
  }

  /**
   * Returns the top of the tree that inflate or bind received, already typed as DrawerLayout, so
   * callers can use drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The tree is built detached, with no parent to
   * take layout parameters from.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true, parent.addView runs on it,
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. parent is
    // passed only so the root gets layout parameters of the parent's type, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the tree
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree matches the layout, not only one built by inflate. The order of
   * the lookups below decides which id is reported when several are missing.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a null check breaks out, id still names
      // the view that was not found. For example, if circle_progress_bar is absent, id stays
      // R.id.circle_progress_bar and no later lookup runs.
      id = R.id.circle_progress_bar;
      // findChildViewById returns null when no view under rootView has the id. A view with the id
      // but of another class passes the lookup, then fails the assignment cast with
      // ClassCastException instead of the missing-view error.
      CircleProgress circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      // This cast comes after the first lookup. So if circle_progress_bar is present but the root
      // is not a DrawerLayout, the failure here is a ClassCastException, not a missing-id message.
      DrawerLayout dl = (DrawerLayout) rootView;

      id = R.id.mImgHead;
      CircleImageView mImgHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgHead == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rlFollowRecord;
      RelativeLayout rlFollowRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowRecord == null) {
        break missingId;
      }

      id = R.id.rlToday;
      RelativeLayout rlToday = ViewBindings.findChildViewById(rootView, id);
      if (rlToday == null) {
        break missingId;
      }

      id = R.id.rvFast;
      RecyclerView rvFast = ViewBindings.findChildViewById(rootView, id);
      if (rvFast == null) {
        break missingId;
      }

      id = R.id.rvTodo;
      RecyclerView rvTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvCurrentProject;
      TextView tvCurrentProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProject == null) {
        break missingId;
      }

      id = R.id.tvCurrentProjectTips;
      TextView tvCurrentProjectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProjectTips == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvTodayOnLineNum;
      TextView tvTodayOnLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOnLineNum == null) {
        break missingId;
      }

      id = R.id.tvTodayOnLineTotalNum;
      TextView tvTodayOnLineTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOnLineTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTrainingNum;
      TextView tvTrainingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingNum == null) {
        break missingId;
      }

      id = R.id.tvYellow;
      TextView tvYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvYellow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the
      // constructor's @NonNull parameters hold. rootView is cast a second time here for the
      // private root field.
      return new HomeFragmentBinding((DrawerLayout) rootView, circleProgressBar, dl, mImgHead,
          navigationView, rlFollowRecord, rlToday, rvFast, rvTodo, smartRefresh, tvCurrentProject,
          tvCurrentProjectTips, tvGreen, tvMore, tvRed, tvTodayOnLineNum, tvTodayOnLineTotalNum,
          tvTotalNum, tvTrainingNum, tvYellow);
    }
    // getResourceName turns the int id into its full package:type/name form, so a missing tvYellow
    // is reported as ...:id/tvYellow rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
