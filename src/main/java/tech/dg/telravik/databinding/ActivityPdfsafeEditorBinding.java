/*
 * Binds one inflated activity_pdfsafe_editor layout to eleven typed fields, such as two EditTexts,
 * two ImageViews and a QMUIRoundFrameLayout. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each id in a fixed order and builds the binding only when all of
 * them are found; otherwise it throws and names the first missing id. Fields are final and set
 * together, so the binding either holds all its views or does not exist.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import tech.dg.telravik.R;

public final class ActivityPdfsafeEditorBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, reachable only through getRoot, so callers get the typed root
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContentOther;

  /**
   * Typed as the QMUI round frame layout, so its specific API is available without a cast; the
   * lookup below fails with ClassCastException if the view under fl_round has another class.
   */
  @NonNull
  public final QMUIRoundFrameLayout flRound;

  @NonNull
  public final ImageView ivPicClose;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvBottomAction;

  @NonNull
  public final TextView tvPictureTitle;

  @NonNull
  public final TextView tvPreviewPdf;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOther;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Only bind calls this, after all eleven lookups succeed, so no field is ever null in a
   * constructed instance.
   */
  private ActivityPdfsafeEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etContentOther,
      @NonNull QMUIRoundFrameLayout flRound, @NonNull ImageView ivPicClose,
      @NonNull ImageView ivPicture, @NonNull TextView tvBottomAction,
      @NonNull TextView tvPictureTitle, @NonNull TextView tvPreviewPdf, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleOther, @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etContentOther = etContentOther;
    this.flRound = flRound;
    this.ivPicClose = ivPicClose;
    this.ivPicture = ivPicture;
    this.tvBottomAction = tvBottomAction;
    this.tvPictureTitle = tvPictureTitle;
    this.tvPreviewPdf = tvPreviewPdf;
    this.tvTitle = tvTitle;
    this.tvTitleOther = tvTitleOther;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfsafeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfsafeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. A given
    // parent still provides LayoutParams, and attaching happens manually after inflation, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdfsafe_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfsafeEditorBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the chain. If both et_content_other
      // and tv_title_tip are missing, only et_content_other is reported, because it comes earlier.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_content_other;
      EditText etContentOther = ViewBindings.findChildViewById(rootView, id);
      if (etContentOther == null) {
        break missingId;
      }

      id = R.id.fl_round;
      QMUIRoundFrameLayout flRound = ViewBindings.findChildViewById(rootView, id);
      if (flRound == null) {
        break missingId;
      }

      id = R.id.iv_pic_close;
      ImageView ivPicClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPicClose == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_bottom_action;
      TextView tvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction == null) {
        break missingId;
      }

      id = R.id.tv_picture_title;
      TextView tvPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_preview_pdf;
      TextView tvPreviewPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewPdf == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_other;
      TextView tvTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOther == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be that class;
      // otherwise ClassCastException is thrown after all the child lookups have passed.
      return new ActivityPdfsafeEditorBinding((ConstraintLayout) rootView, etContent, etContentOther,
          flRound, ivPicClose, ivPicture, tvBottomAction, tvPictureTitle, tvPreviewPdf, tvTitle,
          tvTitleOther, tvTitleTip);
    }
    // Only a break leads here, so id is the first id whose lookup returned null. Its full name
    // appears in the message, e.g. "tech.dg.telravik:id/fl_round".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
