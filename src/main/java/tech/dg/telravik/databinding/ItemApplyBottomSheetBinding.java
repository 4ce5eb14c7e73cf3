/*
 * Binds the item_apply_bottom_sheet layout, with a RelativeLayout root, to six children found by
 * id: a LinearLayout, three TextViews, a plain View and a CustomViewPager. inflate creates the
 * tree and defers to bind. bind checks the children in field order and throws a
 * NullPointerException naming the first absent id. If all are present it builds the holder,
 * casting the root last.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;

public final class ItemApplyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApplyBottom;

  @NonNull
  public final TextView tvApplyPosition;

  @NonNull
  public final TextView tvApplyTask;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as a plain View, so any widget carrying view_line satisfies bind; only a null lookup
   * fails.
   */
  @NonNull
  public final View viewLine;

  /**
   * Checked last, so it is reported missing only when every other child exists.
   */
  @NonNull
  public final CustomViewPager vpApply;

  private ItemApplyBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApplyBottom, @NonNull TextView tvApplyPosition,
      @NonNull TextView tvApplyTask, @NonNull TextView tvSure, @NonNull View viewLine,
      @NonNull CustomViewPager vpApply) {
    this.rootView = rootView;
    this.llApplyBottom = llApplyBottom;
    this.tvApplyPosition = tvApplyPosition;
    this.tvApplyTask = tvApplyTask;
    this.tvSure = tvSure;
    this.viewLine = viewLine;
    this.vpApply = vpApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating without attachment.
   */
  @NonNull
  public static ItemApplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_apply_bottom;
      LinearLayout llApplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llApplyBottom == null) {
        break missingId;
      }

      id = R.id.tv_apply_position;
      TextView tvApplyPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPosition == null) {
        break missingId;
      }

      id = R.id.tv_apply_task;
      TextView tvApplyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTask == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Because the target type is View, this lookup cannot end in ClassCastException. The typed
      // lookups can, when a view with the right id has another class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_apply;
      CustomViewPager vpApply = ViewBindings.findChildViewById(rootView, id);
      if (vpApply == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups, so a wrong root class surfaces as
      // ClassCastException only for a tree that has every child.
      return new ItemApplyBottomSheetBinding((RelativeLayout) rootView, llApplyBottom,
          tvApplyPosition, tvApplyTask, tvSure, viewLine, vpApply);
    }
    // id is the one whose lookup just returned null, for example R.id.vp_apply when only the pager
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
