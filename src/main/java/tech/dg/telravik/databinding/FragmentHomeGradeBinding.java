/*
 * Gives typed access to the views of the fragment_home_grade layout, whose root is a
 * RelativeLayout: a status bar view, an app bar with title and right-hand action text, a refresh
 * layout with a list, and a content block with a logo and three text views. inflate creates the
 * tree and passes it to bind. bind looks up eleven children one by one and throws on the first
 * absent one, so any binding it returns holds all of them. getRoot returns the RelativeLayout the
 * lookups were made under.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class FragmentHomeGradeBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the view bind was called on, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ImageView ivGradeLogo;

  /**
   * A RelativeLayout child found by id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout llAppBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvMeGradle;

  @NonNull
  public final TextView tvMeGradleTip;

  @NonNull
  public final TextView tvMeGradleTip2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and only once all eleven lookups have succeeded.
   */
  private FragmentHomeGradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ImageView ivGradeLogo,
      @NonNull RelativeLayout llAppBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGrade, @NonNull SystemBarView statusBar,
      @NonNull TextView tvActionRight, @NonNull TextView tvMeGradle,
      @NonNull TextView tvMeGradleTip, @NonNull TextView tvMeGradleTip2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivGradeLogo = ivGradeLogo;
    this.llAppBar = llAppBar;
    this.refreshLayout = refreshLayout;
    this.rvGrade = rvGrade;
    this.statusBar = statusBar;
    this.tvActionRight = tvActionRight;
    this.tvMeGradle = tvMeGradle;
    this.tvMeGradleTip = tvMeGradleTip;
    this.tvMeGradleTip2 = tvMeGradleTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the root is added by parent.addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGradeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of id name, from csl_content to tv_title, and stop at the
    // first miss.
    missingId: {
      id = R.id.csl_content;
      // findChildViewById searches the subtrees of the root's children, so views nested inside
      // other views, such as the list inside the refresh layout, are found as well.
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.iv_grade_logo;
      ImageView ivGradeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeLogo == null) {
        break missingId;
      }

      id = R.id.ll_app_bar;
      RelativeLayout llAppBar = ViewBindings.findChildViewById(rootView, id);
      if (llAppBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_me_gradle;
      TextView tvMeGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeGradle == null) {
        break missingId;
      }

      id = R.id.tv_me_gradle_tip;
      TextView tvMeGradleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMeGradleTip == null) {
        break missingId;
      }

      // A separate id from tv_me_gradle_tip; both must exist, and if both were absent the error
      // would name tv_me_gradle_tip, the earlier of the two.
      id = R.id.tv_me_gradle_tip_2;
      TextView tvMeGradleTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeGradleTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentHomeGradeBinding((RelativeLayout) rootView, cslContent, ivGradeLogo,
          llAppBar, refreshLayout, rvGrade, statusBar, tvActionRight, tvMeGradle, tvMeGradleTip,
          tvMeGradleTip2, tvTitle);
    }
    // Converts the id that failed into its resource name, e.g. tech.dg.telravik:id/status_bar, so
    // the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
