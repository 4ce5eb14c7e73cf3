/*
 * Gives typed, non-null access to the two required views of the activity_archive_file_type layout:
 * the app's SelectorBar and a CustomViewPager, under a ConstraintLayout root. inflate creates the
 * layout and passes its root to bind, which resolves both views by id before building the binding.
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

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.SelectorBar;

public final class ActivityArchiveFileTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectorBar selectorBar;

  /**
   * Typed as CustomViewPager, so the view under vp_table must be that class or binding throws
   * ClassCastException.
   */
  @NonNull
  public final CustomViewPager vpTable;

  private ActivityArchiveFileTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectorBar selectorBar, @NonNull CustomViewPager vpTable) {
    this.rootView = rootView;
    this.selectorBar = selectorBar;
    this.vpTable = vpTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the call returns the layout root; attaching, when requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_archive_file_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveFileTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // selector_bar is checked first, so if both views are missing only it is named.
      id = R.id.selector_bar;
      SelectorBar selectorBar = ViewBindings.findChildViewById(rootView, id);
      if (selectorBar == null) {
        break missingId;
      }

      id = R.id.vp_table;
      CustomViewPager vpTable = ViewBindings.findChildViewById(rootView, id);
      if (vpTable == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws here.
      return new ActivityArchiveFileTypeBinding((ConstraintLayout) rootView, selectorBar, vpTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
