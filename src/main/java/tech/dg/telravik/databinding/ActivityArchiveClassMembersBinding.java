/*
 * Gives typed, non-null access to six required views of the activity_archive_class_members layout
 * under a RelativeLayout root. These include a CircleImageView and a SwipeRecyclerView from
 * third-party libraries. Both inflate overloads create the layout and send its root to bind. bind
 * resolves each view by id in a fixed order, stops with an exception at the first absent one, and
 * otherwise calls the private constructor; the instance holds only these references.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class ActivityArchiveClassMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout groupArch;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Typed as CircleImageView, so the view found under iv_avatar must be of that class or binding
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as SwipeRecyclerView rather than RecyclerView, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final SwipeRecyclerView rvMembers;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvUploadStatus;

  /**
   * Private; bind is the only path in, and it passes every view already checked for null.
   */
  private ActivityArchiveClassMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout groupArch, @NonNull ImageView ivArrowRight,
      @NonNull CircleImageView ivAvatar, @NonNull SwipeRecyclerView rvMembers,
      @NonNull TextView tvMemberName, @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.groupArch = groupArch;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.rvMembers = rvMembers;
    this.tvMemberName = tvMemberName;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveClassMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveClassMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_archive_class_members, parent, false);
    // A true flag with a null parent fails here, so callers pass a parent whenever they ask to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveClassMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_arch;
      ConstraintLayout groupArch = ViewBindings.findChildViewById(rootView, id);
      if (groupArch == null) {
        break missingId;
      }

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

      id = R.id.rv_members;
      SwipeRecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six views were found.
      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      return new ActivityArchiveClassMembersBinding((RelativeLayout) rootView, groupArch,
          ivArrowRight, ivAvatar, rvMembers, tvMemberName, tvUploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
