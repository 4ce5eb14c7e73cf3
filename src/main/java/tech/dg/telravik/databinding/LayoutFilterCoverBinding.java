/*
 * Binds the views of the general filter cover layout: done and reset buttons, a guideline, two
 * SystemBarView bars, the filter list and two plain views. inflate creates the tree from
 * R.layout.layout_filter_cover and calls bind. bind checks the children one at a time and builds
 * the instance only when none is missing, so no field is ever left null.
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

public final class LayoutFilterCoverBinding implements ViewBinding {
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

  private LayoutFilterCoverBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFilterCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent shape the layout params, and the
    // explicit addView decides whether to attach. A true flag with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.layout_filter_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // ID it was looking for. When nav_bar is absent, for example, id equals R.id.nav_bar and
    // rv_filters and the later views are never searched.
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

      // All eight views were found; the root must also be a ConstraintLayout, or the cast throws.
      return new LayoutFilterCoverBinding((ConstraintLayout) rootView, btnDone, btnReset,
          guideLineX, navBar, rvFilters, systemBar, viewBottom, viewTop);
    }
    // getResourceName converts the integer ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
