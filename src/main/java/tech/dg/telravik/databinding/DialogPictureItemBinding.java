/*
 * Binds the dialog_picture_item layout: a FrameLayout root with a ConstraintLayout, an ImageView,
 * two TextViews and a QMUIRoundButton. The root is also exposed as flDialogContainer. The inflate
 * overloads create the tree and pass it to bind. bind resolves each child in a fixed order and
 * builds the binding only when all of them exist, so every field is non-null afterwards; otherwise
 * it throws naming the first missing id.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class DialogPictureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslDaily;

  @NonNull
  public final FrameLayout flDialogContainer;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final QMUIRoundButton tvDone;

  @NonNull
  public final TextView tvTitle;

  private DialogPictureItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslDaily, @NonNull FrameLayout flDialogContainer,
      @NonNull ImageView ivNormal, @NonNull TextView tvContent, @NonNull QMUIRoundButton tvDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslDaily = cslDaily;
    this.flDialogContainer = flDialogContainer;
    this.ivNormal = ivNormal;
    this.tvContent = tvContent;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params during inflation; attachment is the separate addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits the block with id set to that view. For example, if iv_normal resolves
    // but tv_content does not, tv_content is named and tv_done and tv_title are never checked.
    missingId: {
      id = R.id.csl_daily;
      ConstraintLayout cslDaily = ViewBindings.findChildViewById(rootView, id);
      if (cslDaily == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only searches the
      // root's descendants; flDialogContainer and getRoot() are the same FrameLayout.
      FrameLayout flDialogContainer = (FrameLayout) rootView;

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_done;
      // The generic lookup casts to QMUIRoundButton on assignment, so a view of another class
      // under tv_done throws ClassCastException instead of giving null.
      QMUIRoundButton tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPictureItemBinding((FrameLayout) rootView, cslDaily, flDialogContainer,
          ivNormal, tvContent, tvDone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
