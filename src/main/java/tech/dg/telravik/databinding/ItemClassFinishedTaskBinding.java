/*
 * Holds typed references to the eight views of the item_class_finished_task layout: an ImageView,
 * a ProgressBar and six TextViews under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, which checks the ids in declaration order and stops at the first one missing.
 * An instance can only come from bind, and each field is final. When a view is added or removed,
 * the lookups, fields and constructor arguments must be kept in step.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemClassFinishedTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinished;

  /**
   * Typed ProgressBar, so the progress_bar view in the layout must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountDownValue;

  @NonNull
  public final TextView tvLookTest;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvTaskClass;

  /**
   * Arguments are positional and six of them share the TextView type, so swapping two of them
   * would still compile but bind the wrong views.
   */
  private ItemClassFinishedTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinished, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCountDown, @NonNull TextView tvCountDownValue,
      @NonNull TextView tvLookTest, @NonNull TextView tvParticipantCount,
      @NonNull TextView tvProgressText, @NonNull TextView tvTaskClass) {
    this.rootView = rootView;
    this.ivFinished = ivFinished;
    this.progressBar = progressBar;
    this.tvCountDown = tvCountDown;
    this.tvCountDownValue = tvCountDownValue;
    this.tvLookTest = tvLookTest;
    this.tvParticipantCount = tvParticipantCount;
    this.tvProgressText = tvProgressText;
    this.tvTaskClass = tvTaskClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassFinishedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassFinishedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers passing true must supply
    // a parent.
    View root = inflater.inflate(R.layout.item_class_finished_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassFinishedTaskBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Worked case: if tv_look_test is absent, iv_finished, progress_bar, tv_count_down and
    // tv_count_down_value have already been found. The remaining three lookups are skipped, and id
    // still holds R.id.tv_look_test for the message.
    missingId: {
      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_look_test;
      TextView tvLookTest = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTest == null) {
        break missingId;
      }

      id = R.id.tv_participant_count;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_task_class;
      TextView tvTaskClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskClass == null) {
        break missingId;
      }

      return new ItemClassFinishedTaskBinding((ConstraintLayout) rootView, ivFinished, progressBar,
          tvCountDown, tvCountDownValue, tvLookTest, tvParticipantCount, tvProgressText,
          tvTaskClass);
    }
    // Reached only through a break, so id is always the last id tried; getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
