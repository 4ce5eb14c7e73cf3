/*
 * Binds the activity_template_safe layout, rooted at a ConstraintLayout, to six required views:
 * two FixNestingRecyclerViews and four TextViews. inflate builds the tree and hands the root to
 * bind. bind looks up each id in field order and builds the binding only when all six are found.
 * Otherwise it throws a NullPointerException that names the first missing id, and after that point
 * the object holds fixed references with getRoot returning the ConstraintLayout.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.FixNestingRecyclerView;

import tech.dg.telravik.R;

public final class ActivityTemplateSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both list fields share the FixNestingRecyclerView type but are separate views with distinct
   * ids, rv_drop_down and rv_template_safe.
   */
  @NonNull
  public final FixNestingRecyclerView rvDropDown;

  @NonNull
  public final FixNestingRecyclerView rvTemplateSafe;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvChildCategory;

  /**
   * A required TextView like the others, so the layout must include tv_empty even when it is not
   * shown.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so only bind constructs it, after checking each of the six views is non-null.
   */
  private ActivityTemplateSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixNestingRecyclerView rvDropDown,
      @NonNull FixNestingRecyclerView rvTemplateSafe, @NonNull TextView tvCategory,
      @NonNull TextView tvChildCategory, @NonNull TextView tvEmpty, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.rvDropDown = rvDropDown;
    this.rvTemplateSafe = rvTemplateSafe;
    this.tvCategory = tvCategory;
    this.tvChildCategory = tvChildCategory;
    this.tvEmpty = tvEmpty;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the root, not parent; parent only gives the root its
    // layout params.
    View root = inflater.inflate(R.layout.activity_template_safe, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateSafeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss. Example: if rv_drop_down is present but rv_template_safe
      // is not, id holds R.id.rv_template_safe at the break and the four TextViews are never
      // searched.
      id = R.id.rv_drop_down;
      FixNestingRecyclerView rvDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rvDropDown == null) {
        break missingId;
      }

      id = R.id.rv_template_safe;
      FixNestingRecyclerView rvTemplateSafe = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateSafe == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_child_category;
      TextView tvChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCategory == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityTemplateSafeBinding((ConstraintLayout) rootView, rvDropDown,
          rvTemplateSafe, tvCategory, tvChildCategory, tvEmpty, tvPosition);
    }
    // The resource name reads like "package:id/tv_empty", giving the layout id rather than its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
