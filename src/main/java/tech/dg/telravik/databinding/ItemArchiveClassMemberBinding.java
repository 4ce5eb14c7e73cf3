/*
 * Wraps the item_archive_class_member layout in a holder of five typed child references, including
 * a CircleImageView from the de.hdodenhof library. The inflate overloads build the view tree from
 * the resource and hand the root to bind. bind resolves ivArrowRight, ivAvatar, tvMemberName,
 * tvSignatureTime and tvUploadStatus in that order and constructs the holder only when all five
 * are present.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class ItemArchiveClassMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Typed as CircleImageView, so if the view with R.id.iv_avatar is some other class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvSignatureTime;

  @NonNull
  public final TextView tvUploadStatus;

  private ItemArchiveClassMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvMemberName, @NonNull TextView tvSignatureTime,
      @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.tvMemberName = tvMemberName;
    this.tvSignatureTime = tvSignatureTime;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_archive_class_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveClassMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break from any null check below leaves this block with id set to the ID just tried.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_signature_time;
      TextView tvSignatureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout for this
      // cast to work.
      return new ItemArchiveClassMemberBinding((ConstraintLayout) rootView, ivArrowRight, ivAvatar,
          tvMemberName, tvSignatureTime, tvUploadStatus);
    }
    // getResourceName turns the integer ID into its package-qualified name. For example, the name
    // ends in id/tv_upload_status when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
