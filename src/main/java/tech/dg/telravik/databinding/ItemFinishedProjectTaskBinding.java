/*
 * Gives typed access to the item_finished_project_task layout: a ConstraintLayout root with one
 * image and five text views. Callers get an instance from an inflate overload, which inflates and
 * then binds, or by calling bind on an existing tree. bind checks the six ids in order and fails
 * on the first one that is absent.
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

public final class ItemFinishedProjectTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskMsg;

  /**
   * Stores views that have already been checked; private, so no caller can pass nulls in.
   */
  private ItemFinishedProjectTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinished, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFinishTime, @NonNull TextView tvParticipantCount,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskMsg) {
    this.rootView = rootView;
    this.ivFinished = ivFinished;
    this.tvCreateTime = tvCreateTime;
    this.tvFinishTime = tvFinishTime;
    this.tvParticipantCount = tvParticipantCount;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskMsg = tvTaskMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedProjectTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is attached and the root's
    // layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedProjectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false lets the parent build the root's layout
    // params, while still returning the inflated root itself for bind.
    View root = inflater.inflate(R.layout.item_finished_project_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedProjectTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // If tv_participant_count is missing, the first three lookups succeed and id becomes
    // R.id.tv_participant_count. The break then skips tv_task_date and tv_task_msg, and that id is
    // reported.
    missingId: {
      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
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

      id = R.id.tv_participant_count;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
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

      // An instance exists only if all six lookups returned non-null, which is what the @NonNull
      // marks on the fields depend on.
      return new ItemFinishedProjectTaskBinding((ConstraintLayout) rootView, ivFinished,
          tvCreateTime, tvFinishTime, tvParticipantCount, tvTaskDate, tvTaskMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
