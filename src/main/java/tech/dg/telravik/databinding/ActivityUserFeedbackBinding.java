/*
 * Holds typed references to the views of activity_user_feedback, including a nested binding for
 * the included header layout. inflate creates the views and hands the root to bind. bind resolves
 * each required child in a fixed order, builds the header binding from the include's root view,
 * and constructs the instance. The first missing view makes bind throw with its resource name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText edtContact;

  @NonNull
  public final EditText edtContent;

  /**
   * Held as a nested binding rather than a View, so callers reach the header's children through
   * its fields.
   */
  @NonNull
  public final IncludeHeadBinding inHead;

  @NonNull
  public final RecyclerView rcImageList;

  @NonNull
  public final QMUISpanTouchFixTextView tvHelpGuide;

  @NonNull
  public final TextView tvTip;

  private ActivityUserFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull View dividerLine, @NonNull EditText edtContact, @NonNull EditText edtContent,
      @NonNull IncludeHeadBinding inHead, @NonNull RecyclerView rcImageList,
      @NonNull QMUISpanTouchFixTextView tvHelpGuide, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.dividerLine = dividerLine;
    this.edtContact = edtContact;
    this.edtContent = edtContent;
    this.inHead = inHead;
    this.rcImageList = rcImageList;
    this.tvHelpGuide = tvHelpGuide;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies LayoutParams. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so on break it holds the first id that resolved to null.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.edtContact;
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // Only the include's root view is checked here; the header's own children are checked inside
      // IncludeHeadBinding.bind.
      id = R.id.inHead;
      View inHead = ViewBindings.findChildViewById(rootView, id);
      if (inHead == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws propagates straight out.
      // That skips the later lookups and the missing-id message built below.
      IncludeHeadBinding binding_inHead = IncludeHeadBinding.bind(inHead);

      id = R.id.rcImageList;
      RecyclerView rcImageList = ViewBindings.findChildViewById(rootView, id);
      if (rcImageList == null) {
        break missingId;
      }

      id = R.id.tv_help_guide;
      QMUISpanTouchFixTextView tvHelpGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpGuide == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw inHead view; the cast requires a ConstraintLayout
      // root.
      return new ActivityUserFeedbackBinding((ConstraintLayout) rootView, btnAdd, dividerLine,
          edtContact, edtContent, binding_inHead, rcImageList, tvHelpGuide, tvTip);
    }
    // Turns the numeric id into a name such as tech.dg.telravik:id/edtContact for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
