/*
 * Gives typed access to the sixteen child views of the item_unfinished_task layout: one
 * ProgressBar and fifteen TextViews. inflate creates the tree and leaves it unattached unless
 * asked, then hands the root to bind. bind checks each view in a fixed order and builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find. Compared with the finished-task binding, it has progressBar, tvCountDownValue,
 * tvProgressText and tvStatus, and it lacks ivFinished and tvFinishTime, so code shared between
 * the two may use only their common fields.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvario.sdk.R;

public final class ItemUnfinishedTaskBinding implements ViewBinding {
  /**
   * The root passed to bind, returned as is by getRoot.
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
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvArrangementTime;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountDownValue;

  @NonNull
  public final TextView tvCreateProject;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFinishedPeriod;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPersonNumber;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskClass;

  @NonNull
  public final TextView tvTaskMsg;

  /**
   * Private constructor, called only from bind once all sixteen views are found; it stores the
   * arguments and checks nothing itself.
   */
  private ItemUnfinishedTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView btnOtherAction, @NonNull TextView btnSignAction,
      @NonNull ProgressBar progressBar, @NonNull TextView tvArrangementTime,
      @NonNull TextView tvCountDown, @NonNull TextView tvCountDownValue,
      @NonNull TextView tvCreateProject, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFinishedPeriod, @NonNull TextView tvPeriod,
      @NonNull TextView tvPersonNumber, @NonNull TextView tvProgressText, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskClass, @NonNull TextView tvTaskMsg) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnOtherAction = btnOtherAction;
    this.btnSignAction = btnSignAction;
    this.progressBar = progressBar;
    this.tvArrangementTime = tvArrangementTime;
    this.tvCountDown = tvCountDown;
    this.tvCountDownValue = tvCountDownValue;
    this.tvCreateProject = tvCreateProject;
    this.tvCreateTime = tvCreateTime;
    this.tvFinishedPeriod = tvFinishedPeriod;
    this.tvPeriod = tvPeriod;
    this.tvPersonNumber = tvPersonNumber;
    this.tvProgressText = tvProgressText;
    this.tvStatus = tvStatus;
    this.tvTaskClass = tvTaskClass;
    this.tvTaskMsg = tvTaskMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfinishedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result has no parent and no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfinishedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root itself. When
    // attachToParent is true, the root is added manually and parent must not be null.
    View root = inflater.inflate(R.layout.item_unfinished_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfinishedTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so it always names the view currently being looked
      // for; a null result breaks out of the block immediately and skips every later lookup.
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

      // The generic result is cast to ProgressBar on assignment, so a view with this id of another
      // type throws ClassCastException instead of being reported as missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_count_down_value;
      TextView tvCountDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownValue == null) {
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

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Runs only when no lookup broke out. The root cast requires a ConstraintLayout and is the
      // last thing that can fail.
      return new ItemUnfinishedTaskBinding((ConstraintLayout) rootView, btnAction, btnOtherAction,
          btnSignAction, progressBar, tvArrangementTime, tvCountDown, tvCountDownValue,
          tvCreateProject, tvCreateTime, tvFinishedPeriod, tvPeriod, tvPersonNumber, tvProgressText,
          tvStatus, tvTaskClass, tvTaskMsg);
    }
    // For example, if progress_bar is missing, the btn_* lookups succeed, id stays
    // R.id.progress_bar, and the exception names it in the form package:id/progress_bar; views
    // after it are never checked, so further missing ids stay unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
