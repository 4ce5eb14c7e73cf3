/*
 * Binds the tab_course layout: a ConstraintLayout root holding a round sort button, a
 * CustomTabLayout and a shadow container. The inflate overloads create the root detached, add it
 * to the parent only on request, and pass it to bind. bind finds the three children in the order
 * btn_more_sort, tab_layout, view_shadow. It builds the binding only if all three exist and
 * otherwise throws with the first absent id's resource name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.CustomTabLayout;

public final class TabCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnMoreSort;

  /**
   * The field is typed as the project's CustomTabLayout, so the view under tab_layout must be that
   * class or a subclass.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ShadowLayout viewShadow;

  private TabCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnMoreSort, @NonNull CustomTabLayout tabLayout,
      @NonNull ShadowLayout viewShadow) {
    this.rootView = rootView;
    this.btnMoreSort = btnMoreSort;
    this.tabLayout = tabLayout;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached gives the root parent-derived layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_more_sort;
      QMUIRoundButton btnMoreSort = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSort == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Unlike the tab bindings whose root is the TabLayout, here the tab layout is a child found
      // by id.
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      ShadowLayout viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are found.
      return new TabCourseBinding((ConstraintLayout) rootView, btnMoreSort, tabLayout, viewShadow);
    }
    // Example: if btn_more_sort exists but tab_layout does not, the message names tab_layout and
    // view_shadow is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
