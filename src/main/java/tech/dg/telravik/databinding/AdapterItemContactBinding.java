/*
 * Binds R.layout.adapter_item_contact, a ConstraintLayout root with nine required children: four
 * QMUIRoundButtons, an ImageView, a QMUIRadiusImageView2 and three TextViews. inflate builds the
 * tree and calls bind, which resolves each child by id in the order the fields are declared. Only
 * when all nine are found does it call the private constructor, so every public field is non-null
 * on a returned binding. The first id that fails is named in a NullPointerException and later ids
 * are not checked.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class AdapterItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAvatar;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed QMUIRadiusImageView2, distinct from the plain ImageView held in ivArrow, so each id must
   * carry its own matching class.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  /**
   * A QMUIRoundButton rather than a plain TextView, as are tvClassName and tvInPlatform; the views
   * under those ids must be that class or bind fails its cast.
   */
  @NonNull
  public final QMUIRoundButton tvClassLeaderName;

  @NonNull
  public final QMUIRoundButton tvClassName;

  @NonNull
  public final QMUIRoundButton tvInPlatform;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineDe;

  @NonNull
  public final TextView tvPosition;

  private AdapterItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAvatar, @NonNull ImageView ivArrow,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull QMUIRoundButton tvClassLeaderName,
      @NonNull QMUIRoundButton tvClassName, @NonNull QMUIRoundButton tvInPlatform,
      @NonNull TextView tvName, @NonNull TextView tvOnlineDe, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnAvatar = btnAvatar;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.tvClassLeaderName = tvClassLeaderName;
    this.tvClassName = tvClassName;
    this.tvInPlatform = tvInPlatform;
    this.tvName = tvName;
    this.tvOnlineDe = tvOnlineDe;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is attached by the addView below, which
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemContactBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // Lookups follow the field order; if btn_avatar through tv_in_platform resolve but tv_name is
    // missing, id holds R.id.tv_name at the break and tv_online_de and tv_position are skipped.
    missingId: {
      id = R.id.btn_avatar;
      QMUIRoundButton btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The assignment casts the found view, so a different class under iv_avatar throws
      // ClassCastException here rather than reaching the null check.
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_class_leader_name;
      QMUIRoundButton tvClassLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      QMUIRoundButton tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_in_platform;
      QMUIRoundButton tvInPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvInPlatform == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_de;
      TextView tvOnlineDe = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDe == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Four arguments share the QMUIRoundButton type and three share TextView, so a reordering
      // compiles unnoticed; keep this list matching the constructor's parameters.
      return new AdapterItemContactBinding((ConstraintLayout) rootView, btnAvatar, ivArrow,
          ivAvatar, tvClassLeaderName, tvClassName, tvInPlatform, tvName, tvOnlineDe, tvPosition);
    }
    // Reached only by a break, so id names the child whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
