/*
 * Gives typed, non-null access to four required views of the activity_apply_result layout, one of
 * which is a QMUISpanTouchFixTextView from the QMUI library. inflate creates the layout and passes
 * its root to bind, which resolves the views by id and builds the instance. bind on its own serves
 * a tree inflated elsewhere.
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

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityApplyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvFinish;

  /**
   * Typed as the QMUI class, so binding throws ClassCastException if the view under tv_msg in the
   * layout is of another class.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvMsg;

  @NonNull
  public final TextView tvResultTitle;

  private ActivityApplyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResult, @NonNull TextView tvFinish,
      @NonNull QMUISpanTouchFixTextView tvMsg, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.tvFinish = tvFinish;
    this.tvMsg = tvMsg;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is kept false so inflate returns the layout root, not parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_apply_result, parent, false);
    // parent must not be null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing view stops the checks at once; with iv_result absent, later ids are never looked
      // up and the message names iv_result.
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      QMUISpanTouchFixTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ActivityApplyResultBinding((ConstraintLayout) rootView, ivResult, tvFinish, tvMsg,
          tvResultTitle);
    }
    // The message joins the fixed text with the resource name from getResourceName, which names
    // the view that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
