/*
 * Maps the item_finished_detail_task layout onto a ConstraintLayout root, one image and nine text
 * views, each held in a public final field. The inflate overloads create the tree from the layout
 * and delegate to bind, and bind can also wrap a tree inflated elsewhere. bind walks the ten ids
 * in a fixed order, keeping the current id in a local. It builds the holder only after every
 * lookup succeeds; otherwise it reports the first missing id.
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

import tech.dg.telravik.R;

public final class ItemFinishedDetailTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvFinishedPeriod;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskMsg;

  private ItemFinishedDetailTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinished, @NonNull TextView tvClassName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFinishTime, @NonNull TextView tvFinishedPeriod,
      @NonNull TextView tvMemberName, @NonNull TextView tvPeriod, @NonNull TextView tvProjectName,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskMsg) {
    this.rootView = rootView;
    this.ivFinished = ivFinished;
    this.tvClassName = tvClassName;
    this.tvCreateTime = tvCreateTime;
    this.tvFinishTime = tvFinishTime;
    this.tvFinishedPeriod = tvFinishedPeriod;
    this.tvMemberName = tvMemberName;
    this.tvPeriod = tvPeriod;
    this.tvProjectName = tvProjectName;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskMsg = tvTaskMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done by hand below, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_finished_detail_task, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedDetailTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // There are ten checks, one per field, and the first null ends the block. For example, if only
    // tv_period is absent, the six lookups before it succeed, id holds R.id.tv_period, and the
    // last three ids are never searched.
    missingId: {
      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_finished_period;
      TextView tvFinishedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedPeriod == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_msg;
      TextView tvTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMsg == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout; any other type throws ClassCastException here,
      // even after every lookup has passed.
      return new ItemFinishedDetailTaskBinding((ConstraintLayout) rootView, ivFinished, tvClassName,
          tvCreateTime, tvFinishTime, tvFinishedPeriod, tvMemberName, tvPeriod, tvProjectName,
          tvTaskDate, tvTaskMsg);
    }
    // Only reached through a break, so id is the lookup that returned null; getResourceName
    // renders it as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
