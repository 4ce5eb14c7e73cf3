/*
 * Binds the item_edu_video layout, a ConstraintLayout holding three image views, a frame and five
 * text views, to typed final fields. Both inflate overloads end in bind. bind looks up the nine
 * ids in declaration order and throws at the first one that is absent, naming it by resource name.
 * The holder is built only after every lookup has returned a view, so callers can use each field
 * without a null check.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemEduVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so it has no built-in checked state; any selection look must be set on it
   * by the caller.
   */
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final FrameLayout flPdf;

  @NonNull
  public final ImageView ivVideoAvatar;

  @NonNull
  public final ImageView ivVideoPdf;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoLearnLength;

  @NonNull
  public final TextView tvVideoLength;

  @NonNull
  public final TextView tvVideoSort;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemEduVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbSelect,
      @NonNull FrameLayout flPdf, @NonNull ImageView ivVideoAvatar, @NonNull ImageView ivVideoPdf,
      @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoLearnLength,
      @NonNull TextView tvVideoLength, @NonNull TextView tvVideoSort,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flPdf = flPdf;
    this.ivVideoAvatar = ivVideoAvatar;
    this.ivVideoPdf = ivVideoPdf;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoLearnLength = tvVideoLearnLength;
    this.tvVideoLength = tvVideoLength;
    this.tvVideoSort = tvVideoSort;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the item unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root for bind; the flag is
    // honoured by addView below. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_edu_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduVideoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so with cb_select and tv_video_title both absent, only
      // cb_select is reported.
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, R.id.cb_select);
      if (cbSelect == null) {
        id = R.id.cb_select;
        break missingId;
      }

      FrameLayout flPdf = ViewBindings.findChildViewById(rootView, R.id.fl_pdf);
      if (flPdf == null) {
        id = R.id.fl_pdf;
        break missingId;
      }

      ImageView ivVideoAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_video_avatar);
      if (ivVideoAvatar == null) {
        id = R.id.iv_video_avatar;
        break missingId;
      }

      ImageView ivVideoPdf = ViewBindings.findChildViewById(rootView, R.id.iv_video_pdf);
      if (ivVideoPdf == null) {
        id = R.id.iv_video_pdf;
        break missingId;
      }

      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, R.id.tv_video_desc);
      if (tvVideoDesc == null) {
        id = R.id.tv_video_desc;
        break missingId;
      }

      TextView tvVideoLearnLength = ViewBindings.findChildViewById(rootView, R.id.tv_video_learn_length);
      if (tvVideoLearnLength == null) {
        id = R.id.tv_video_learn_length;
        break missingId;
      }

      TextView tvVideoLength = ViewBindings.findChildViewById(rootView, R.id.tv_video_length);
      if (tvVideoLength == null) {
        id = R.id.tv_video_length;
        break missingId;
      }

      TextView tvVideoSort = ViewBindings.findChildViewById(rootView, R.id.tv_video_sort);
      if (tvVideoSort == null) {
        id = R.id.tv_video_sort;
        break missingId;
      }

      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, R.id.tv_video_title);
      if (tvVideoTitle == null) {
        id = R.id.tv_video_title;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different type throws ClassCastException.
      return new ItemEduVideoBinding((ConstraintLayout) rootView, cbSelect, flPdf, ivVideoAvatar,
          ivVideoPdf, tvVideoDesc, tvVideoLearnLength, tvVideoLength, tvVideoSort, tvVideoTitle);
    }
    // The id resolves to a name such as tech.dg.telravik:id/fl_pdf for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
