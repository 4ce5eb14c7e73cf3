/*
 * Binds the dialog_common_item layout, whose FrameLayout root holds a ConstraintLayout, a
 * RoundedImageView, a NestedScrollView and three TextViews. inflate creates the view tree and
 * passes it to bind. bind resolves each child by id in a fixed order and exposes the root twice,
 * as getRoot() and as flDialogContainer. A missing child stops binding with a NullPointerException
 * naming the first id not found.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.dg.telravik.R;

public final class DialogCommonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslDaily;

  @NonNull
  public final FrameLayout flDialogContainer;

  @NonNull
  public final RoundedImageView ivTopBg;

  @NonNull
  public final NestedScrollView sclDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslDaily, @NonNull FrameLayout flDialogContainer,
      @NonNull RoundedImageView ivTopBg, @NonNull NestedScrollView sclDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslDaily = cslDaily;
    this.flDialogContainer = flDialogContainer;
    this.ivTopBg = ivTopBg;
    this.sclDesc = sclDesc;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the parent's layout params
    // without adding the view; the addView below does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view that was not found. For example, if csl_daily and iv_top_bg
    // resolve but scl_desc does not, the exception names scl_desc and no later ids are checked.
    missingId: {
      id = R.id.csl_daily;
      ConstraintLayout cslDaily = ViewBindings.findChildViewById(rootView, id);
      if (cslDaily == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast rather than lookup, because
      // findChildViewById searches only the root's descendants and would never match the root.
      // flDialogContainer and getRoot() therefore return the same FrameLayout.
      FrameLayout flDialogContainer = (FrameLayout) rootView;

      id = R.id.iv_top_bg;
      // findChildViewById is generic, so if the view under iv_top_bg is not a RoundedImageView,
      // this assignment throws ClassCastException rather than yielding null.
      RoundedImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.scl_desc;
      NestedScrollView sclDesc = ViewBindings.findChildViewById(rootView, id);
      if (sclDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonItemBinding((FrameLayout) rootView, cslDaily, flDialogContainer,
          ivTopBg, sclDesc, tvDesc, tvDone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
