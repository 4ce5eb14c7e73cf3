/*
 * Holds typed references to activity_user_history: a header binding from the included layout, a
 * tab strip, a pager, and a bottom bar with two buttons. inflate and bind follow the same path as
 * the feedback binding. The layout is inflated detached and optionally added to the parent. Then
 * every required child is resolved by id to build the immutable instance, or bind throws, naming
 * the first missing view.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import tech.dg.telravik.R;

public final class ActivityUserHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllSelect;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final IncludeHeadBinding inHead;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The generic lookup casts to this declared type, so a view of another class under viewPager
   * would throw ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private ActivityUserHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllSelect, @NonNull Button btnDelete, @NonNull IncludeHeadBinding inHead,
      @NonNull View lineBottom, @NonNull LinearLayout llBottom, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.btnAllSelect = btnAllSelect;
    this.btnDelete = btnDelete;
    this.inHead = inHead;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a given
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Exits with id holding the first absent id. For example, if only tabLayout is missing, the
    // five earlier lookups succeed and the message names tabLayout.
    missingId: {
      id = R.id.btnAllSelect;
      Button btnAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSelect == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.inHead;
      View inHead = ViewBindings.findChildViewById(rootView, id);
      if (inHead == null) {
        break missingId;
      }
      // Built as soon as the include root is found, so a failure inside it surfaces before
      // lineBottom and the later views are looked up.
      IncludeHeadBinding binding_inHead = IncludeHeadBinding.bind(inHead);

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Seven child references plus the root; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityUserHistoryBinding((ConstraintLayout) rootView, btnAllSelect, btnDelete,
          binding_inHead, lineBottom, llBottom, tabLayout, viewPager);
    }
    // Each id here comes from R, so getResourceName has a known resource to name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
