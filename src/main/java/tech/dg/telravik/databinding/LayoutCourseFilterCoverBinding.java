/*
 * Binds the views of the course filter cover layout to typed final fields, so callers don't have
 * to look each one up. Both inflate overloads build the view tree from
 * R.layout.layout_course_filter_cover and pass its root to bind. bind finds each required child by
 * ID in a fixed order and calls the private constructor only when all eight are present. A missing
 * child makes bind throw, so every public field of an instance is non-null.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class LayoutCourseFilterCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDone;

  @NonNull
  public final QMUIRoundButton btnReset;

  @NonNull
  public final Guideline guideLineX;

  @NonNull
  public final SystemBarView navBar;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final SystemBarView systemBar;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private LayoutCourseFilterCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDone, @NonNull QMUIRoundButton btnReset,
      @NonNull Guideline guideLineX, @NonNull SystemBarView navBar, @NonNull RecyclerView rvFilters,
      @NonNull SystemBarView systemBar, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.guideLineX = guideLineX;
    this.navBar = navBar;
    this.rvFilters = rvFilters;
    this.systemBar = systemBar;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseFilterCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseFilterCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that addView below does the attaching; passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_filter_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseFilterCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id naming the view that
    // was not found. If btn_done and btn_reset resolve but guide_line_x does not, id holds
    // R.id.guide_line_x and the later lookups never run.
    missingId: {
      id = R.id.btn_done;
      QMUIRoundButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.guide_line_x;
      Guideline guideLineX = ViewBindings.findChildViewById(rootView, id);
      if (guideLineX == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      SystemBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This line runs only after all eight lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutCourseFilterCoverBinding((ConstraintLayout) rootView, btnDone, btnReset,
          guideLineX, navBar, rvFilters, systemBar, viewBottom, viewTop);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
