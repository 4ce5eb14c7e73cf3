/*
 * Binds the item_safe_task_for_persion layout: a ConstraintLayout root with one ProgressBar and
 * seven QMUISpanTouchFixTextView children. It uses the same ids, field names and types as the task
 * item binding. That means both layouts must define all eight ids for bind to succeed, though each
 * binding inflates only its own layout. inflate creates the view and passes it to bind, which
 * resolves each child in declaration order. bind then returns a complete instance or throws naming
 * the first absent id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ItemSafeTaskForPersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported ahead of any missing text view.
   */
  @NonNull
  public final ProgressBar safeProgressBar;

  @NonNull
  public final QMUISpanTouchFixTextView tvArrangementTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvCountDown;

  @NonNull
  public final QMUISpanTouchFixTextView tvCreateTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvPeriod;

  @NonNull
  public final QMUISpanTouchFixTextView tvPersonNumber;

  @NonNull
  public final QMUISpanTouchFixTextView tvProgressText;

  @NonNull
  public final QMUISpanTouchFixTextView tvTaskMsg;

  /**
   * Private, so every instance passes through bind's null checks. The seven text view parameters
   * share a type, so a reordering here or in bind's final call would compile yet wire the wrong
   * views.
   */
  private ItemSafeTaskForPersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar safeProgressBar, @NonNull QMUISpanTouchFixTextView tvArrangementTime,
      @NonNull QMUISpanTouchFixTextView tvCountDown,
      @NonNull QMUISpanTouchFixTextView tvCreateTime, @NonNull QMUISpanTouchFixTextView tvPeriod,
      @NonNull QMUISpanTouchFixTextView tvPersonNumber,
      @NonNull QMUISpanTouchFixTextView tvProgressText,
      @NonNull QMUISpanTouchFixTextView tvTaskMsg) {
    this.rootView = rootView;
    this.safeProgressBar = safeProgressBar;
    this.tvArrangementTime = tvArrangementTime;
    this.tvCountDown = tvCountDown;
    this.tvCreateTime = tvCreateTime;
    this.tvPeriod = tvPeriod;
    this.tvPersonNumber = tvPersonNumber;
    this.tvProgressText = tvProgressText;
    this.tvTaskMsg = tvTaskMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeTaskForPersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeTaskForPersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually when requested. A null parent with
    // attachToParent true fails in addView before bind is reached.
    View root = inflater.inflate(R.layout.item_safe_task_for_persion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeTaskForPersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id still
    // holding the failing id.
    missingId: {
      id = R.id.safe_progress_bar;
      ProgressBar safeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (safeProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_arrangement_time;
      QMUISpanTouchFixTextView tvArrangementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangementTime == null) {
        break missingId;
      }

      // Because checks are sequential, a layout missing both tv_count_down and tv_period reports
      // only tv_count_down.
      id = R.id.tv_count_down;
      QMUISpanTouchFixTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      QMUISpanTouchFixTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_period;
      QMUISpanTouchFixTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_person_number;
      QMUISpanTouchFixTextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      QMUISpanTouchFixTextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_task_msg;
      QMUISpanTouchFixTextView tvTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMsg == null) {
        break missingId;
      }

      // The root itself is cast, not found by id, so passing a view whose root is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemSafeTaskForPersionBinding((ConstraintLayout) rootView, safeProgressBar,
          tvArrangementTime, tvCountDown, tvCreateTime, tvPeriod, tvPersonNumber, tvProgressText,
          tvTaskMsg);
    }
    // Maps the failing id to its resource name so the exception text identifies the absent view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
