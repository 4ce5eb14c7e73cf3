/*
 * Binds the home_fragment2 layout to typed fields. The layout is a DrawerLayout root holding a
 * NavigationView, a SmartRefreshLayout, two RecyclerViews, progress and avatar views, layout
 * groups and a run of TextViews. Both inflate overloads create the tree detached, optionally add
 * it to a parent and then call bind. bind walks 22 child ids in a fixed order, taking the drawer
 * itself for dl2, and the first id it cannot find ends the walk with a NullPointerException naming
 * that id. Only when every lookup succeeds is the private constructor called, with 24 views that
 * then stay fixed in final fields.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class HomeFragment2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CircleProgress circleProgressBar2;

  /**
   * Holds the same object as rootView and getRoot; bind casts the root for it instead of searching
   * children.
   */
  @NonNull
  public final DrawerLayout dl2;

  @NonNull
  public final FrameLayout flMsgContainer;

  @NonNull
  public final ImageView ivMessageHome;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final CircleImageView mImgHead2;

  @NonNull
  public final NavigationView navigationView2;

  @NonNull
  public final RelativeLayout rlFollowRecord2;

  @NonNull
  public final RelativeLayout rlToday2;

  @NonNull
  public final RecyclerView rvFast2;

  @NonNull
  public final RecyclerView rvTodo2;

  @NonNull
  public final SmartRefreshLayout smartRefresh2;

  @NonNull
  public final TextView tvCurrentProject2;

  @NonNull
  public final TextView tvCurrentProjectTips2;

  @NonNull
  public final TextView tvGreen2;

  @NonNull
  public final TextView tvMore2;

  @NonNull
  public final TextView tvRed2;

  @NonNull
  public final TextView tvTodayOnLineNum2;

  @NonNull
  public final TextView tvTodayOnLineTotalNum2;

  @NonNull
  public final TextView tvTotalNum2;

  @NonNull
  public final TextView tvTrainingNum2;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvYellow2;

  /**
   * Parameter order must match the argument list in bind exactly; many parameters share the
   * TextView type, so a swap would still compile but bind the wrong views.
   */
  private HomeFragment2Binding(@NonNull DrawerLayout rootView,
      @NonNull CircleProgress circleProgressBar2, @NonNull DrawerLayout dl2,
      @NonNull FrameLayout flMsgContainer, @NonNull ImageView ivMessageHome,
      @NonNull LinearLayout llHeader, @NonNull CircleImageView mImgHead2,
      @NonNull NavigationView navigationView2, @NonNull RelativeLayout rlFollowRecord2,
      @NonNull RelativeLayout rlToday2, @NonNull RecyclerView rvFast2,
      @NonNull RecyclerView rvTodo2, @NonNull SmartRefreshLayout smartRefresh2,
      @NonNull TextView tvCurrentProject2, @NonNull TextView tvCurrentProjectTips2,
      @NonNull TextView tvGreen2, @NonNull TextView tvMore2, @NonNull TextView tvRed2,
      @NonNull TextView tvTodayOnLineNum2, @NonNull TextView tvTodayOnLineTotalNum2,
      @NonNull TextView tvTotalNum2, @NonNull TextView tvTrainingNum2, @NonNull TextView tvUnread,
      @NonNull TextView tvYellow2) {
    this.rootView = rootView;
    this.circleProgressBar2 = circleProgressBar2;
    this.dl2 = dl2;
    this.flMsgContainer = flMsgContainer;
    this.ivMessageHome = ivMessageHome;
    this.llHeader = llHeader;
    this.mImgHead2 = mImgHead2;
    this.navigationView2 = navigationView2;
    this.rlFollowRecord2 = rlFollowRecord2;
    this.rlToday2 = rlToday2;
    this.rvFast2 = rvFast2;
    this.rvTodo2 = rvTodo2;
    this.smartRefresh2 = smartRefresh2;
    this.tvCurrentProject2 = tvCurrentProject2;
    this.tvCurrentProjectTips2 = tvCurrentProjectTips2;
    this.tvGreen2 = tvGreen2;
    this.tvMore2 = tvMore2;
    this.tvRed2 = tvRed2;
    this.tvTodayOnLineNum2 = tvTodayOnLineNum2;
    this.tvTodayOnLineTotalNum2 = tvTodayOnLineTotalNum2;
    this.tvTotalNum2 = tvTotalNum2;
    this.tvTrainingNum2 = tvTrainingNum2;
    this.tvUnread = tvUnread;
    this.tvYellow2 = tvYellow2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to supply layout params, and the
    // root's layout attributes are not resolved into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never given to the inflater; the view is added below only when requested, so the
    // returned binding always wraps the layout's own DrawerLayout root.
    View root = inflater.inflate(R.layout.home_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragment2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step stores the id before searching, so a break always leaves id pointing at the view
    // that was not found, for use after the block.
    missingId: {
      id = R.id.circle_progress_bar2;
      CircleProgress circleProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar2 == null) {
        break missingId;
      }

      // This cast follows the circle_progress_bar2 lookup, so a missing progress view is reported
      // before a non-DrawerLayout root raises ClassCastException.
      DrawerLayout dl2 = (DrawerLayout) rootView;

      id = R.id.fl_msg_container;
      FrameLayout flMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMsgContainer == null) {
        break missingId;
      }

      id = R.id.iv_message_home;
      ImageView ivMessageHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageHome == null) {
        break missingId;
      }

      id = R.id.ll_header;
      // Typed as LinearLayout in this layout, while home_first_page binds the same ll_header id as
      // a ConstraintLayout.
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mImgHead2;
      CircleImageView mImgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (mImgHead2 == null) {
        break missingId;
      }

      id = R.id.navigation_view2;
      NavigationView navigationView2 = ViewBindings.findChildViewById(rootView, id);
      if (navigationView2 == null) {
        break missingId;
      }

      id = R.id.rlFollowRecord2;
      RelativeLayout rlFollowRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowRecord2 == null) {
        break missingId;
      }

      id = R.id.rlToday2;
      RelativeLayout rlToday2 = ViewBindings.findChildViewById(rootView, id);
      if (rlToday2 == null) {
        break missingId;
      }

      id = R.id.rvFast2;
      RecyclerView rvFast2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFast2 == null) {
        break missingId;
      }

      id = R.id.rvTodo2;
      RecyclerView rvTodo2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo2 == null) {
        break missingId;
      }

      id = R.id.smart_refresh2;
      // Here the SmartRefreshLayout is a child found by id, unlike fragmetn_task_situation, where
      // the refresh layout is the root itself.
      SmartRefreshLayout smartRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentProject2;
      TextView tvCurrentProject2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProject2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentProjectTips2;
      TextView tvCurrentProjectTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProjectTips2 == null) {
        break missingId;
      }

      id = R.id.tvGreen2;
      TextView tvGreen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen2 == null) {
        break missingId;
      }

      id = R.id.tvMore2;
      TextView tvMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore2 == null) {
        break missingId;
      }

      id = R.id.tvRed2;
      TextView tvRed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed2 == null) {
        break missingId;
      }

      id = R.id.tvTodayOnLineNum2;
      TextView tvTodayOnLineNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOnLineNum2 == null) {
        break missingId;
      }

      id = R.id.tvTodayOnLineTotalNum2;
      TextView tvTodayOnLineTotalNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOnLineTotalNum2 == null) {
        break missingId;
      }

      id = R.id.tvTotalNum2;
      TextView tvTotalNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum2 == null) {
        break missingId;
      }

      id = R.id.tvTrainingNum2;
      TextView tvTrainingNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingNum2 == null) {
        break missingId;
      }

      // tvUnread is the only id in the later run that has no trailing 2; the lookup uses the id
      // exactly as named, so renaming either side breaks the match.
      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tvYellow2;
      TextView tvYellow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYellow2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's positional order, with dl2 right after rootView
      // even though both are the same DrawerLayout.
      return new HomeFragment2Binding((DrawerLayout) rootView, circleProgressBar2, dl2,
          flMsgContainer, ivMessageHome, llHeader, mImgHead2, navigationView2, rlFollowRecord2,
          rlToday2, rvFast2, rvTodo2, smartRefresh2, tvCurrentProject2, tvCurrentProjectTips2,
          tvGreen2, tvMore2, tvRed2, tvTodayOnLineNum2, tvTodayOnLineTotalNum2, tvTotalNum2,
          tvTrainingNum2, tvUnread, tvYellow2);
    }
    // For example, if every view up to tvTotalNum2 is present but tvTrainingNum2 is absent, id is
    // R.id.tvTrainingNum2 here and the message ends with id/tvTrainingNum2; tvUnread and tvYellow2
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
