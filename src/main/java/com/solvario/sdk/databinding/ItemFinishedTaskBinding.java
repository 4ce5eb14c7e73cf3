/*
 * Gives typed access to the fourteen child views of the item_finished_task layout: three action
 * TextViews, one ImageView and ten other TextViews. inflate builds the view tree without attaching
 * it through the inflater, adds it to the parent only on request, and passes the root to bind.
 * bind resolves the views one at a time in a fixed order and either returns a complete instance or
 * throws on the first missing id. As a result, no instance exists with a null field, and callers
 * can use every field without null checks.
 */
package com.solvario.sdk.databinding;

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

import com.solvario.sdk.R;

public final class ItemFinishedTaskBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnOtherAction;

  @NonNull
  public final TextView btnSignAction;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final TextView tvArrangementTime;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCreateProject;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvFinishedPeriod;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPersonNumber;

  @NonNull
  public final TextView tvTaskClass;

  @NonNull
  public final TextView tvTaskMsg;

  /**
   * Private, and reached only from bind after each of the fourteen lookups returned a view; the
   * arguments are stored without any further check.
   */
  private ItemFinishedTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView btnOtherAction, @NonNull TextView btnSignAction,
      @NonNull ImageView ivFinished, @NonNull TextView tvArrangementTime,
      @NonNull TextView tvCountDown, @NonNull TextView tvCreateProject,
      @NonNull TextView tvCreateTime, @NonNull TextView tvFinishTime,
      @NonNull TextView tvFinishedPeriod, @NonNull TextView tvPeriod,
      @NonNull TextView tvPersonNumber, @NonNull TextView tvTaskClass,
      @NonNull TextView tvTaskMsg) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnOtherAction = btnOtherAction;
    this.btnSignAction = btnSignAction;
    this.ivFinished = ivFinished;
    this.tvArrangementTime = tvArrangementTime;
    this.tvCountDown = tvCountDown;
    this.tvCreateProject = tvCreateProject;
    this.tvCreateTime = tvCreateTime;
    this.tvFinishTime = tvFinishTime;
    this.tvFinishedPeriod = tvFinishedPeriod;
    this.tvPeriod = tvPeriod;
    this.tvPersonNumber = tvPersonNumber;
    this.tvTaskClass = tvTaskClass;
    this.tvTaskMsg = tvTaskMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching the view, which keeps the return value the
    // inflated root itself; attachment is done manually below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_finished_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id first and then searches the views under rootView. If a lookup
      // returns null, the labeled block is left, and the later views are never looked up.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_other_action;
      TextView btnOtherAction = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAction == null) {
        break missingId;
      }

      id = R.id.btn_sign_action;
      TextView btnSignAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSignAction == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to ImageView on assignment; a view
      // with this id that is not an ImageView throws ClassCastException instead of being reported
      // as missing.
      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.tv_arrangement_time;
      TextView tvArrangementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangementTime == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_create_project;
      TextView tvCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateProject == null) {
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

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_person_number;
      TextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_task_class;
      TextView tvTaskClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskClass == null) {
        break missingId;
      }

      id = R.id.tv_task_msg;
      TextView tvTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Because it comes after all
      // lookups, a wrong root type surfaces only once every child id has been found.
      return new ItemFinishedTaskBinding((ConstraintLayout) rootView, btnAction, btnOtherAction,
          btnSignAction, ivFinished, tvArrangementTime, tvCountDown, tvCreateProject, tvCreateTime,
          tvFinishTime, tvFinishedPeriod, tvPeriod, tvPersonNumber, tvTaskClass, tvTaskMsg);
    }
    // id holds the first id that failed. For example, if tv_count_down and tv_task_msg are both
    // absent, the loop stops at tv_count_down, so only that name appears in the message, in the
    // form package:id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
