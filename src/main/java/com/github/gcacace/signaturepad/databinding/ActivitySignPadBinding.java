/*
 * Gives typed access to the activity_sign_pad layout: a SignaturePad with its RelativeLayout
 * container, clear and save buttons in a LinearLayout, and a statement row holding an ImageView
 * and a QMUISpanTouchFixTextView. Both inflate overloads hand the inflated root to bind. bind
 * resolves the eight child ids in alphabetical order of their names and aborts on the first
 * missing one with a NullPointerException. The root itself is not looked up; it is cast to
 * RelativeLayout and returned by getRoot.
 */
package com.github.gcacace.signaturepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class ActivitySignPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView cbStatement;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final LinearLayout llStatement;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  @NonNull
  public final QMUISpanTouchFixTextView tvStatement;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivitySignPadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView cbStatement,
      @NonNull Button clearButton, @NonNull LinearLayout llStatement, @NonNull Button saveButton,
      @NonNull SignaturePad signaturePad, @NonNull RelativeLayout signaturePadContainer,
      @NonNull QMUISpanTouchFixTextView tvStatement) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cbStatement = cbStatement;
    this.clearButton = clearButton;
    this.llStatement = llStatement;
    this.saveButton = saveButton;
    this.signaturePad = signaturePad;
    this.signaturePadContainer = signaturePadContainer;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done separately, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_sign_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignPadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Because the ids are checked in a fixed order, a layout missing both save_button and
    // signature_pad reports save_button, the earlier of the two.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cb_statement;
      ImageView cbStatement = ViewBindings.findChildViewById(rootView, id);
      if (cbStatement == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ll_statement;
      LinearLayout llStatement = ViewBindings.findChildViewById(rootView, id);
      if (llStatement == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The lookup result is cast to SignaturePad on assignment. A view with this id that is of
      // another class fails with ClassCastException instead of the missing-view message.
      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      QMUISpanTouchFixTextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // All eight references are non-null here, which matches the @NonNull fields; the root must
      // be a RelativeLayout for the cast to succeed.
      return new ActivitySignPadBinding((RelativeLayout) rootView, buttonsContainer, cbStatement,
          clearButton, llStatement, saveButton, signaturePad, signaturePadContainer, tvStatement);
    }
    // The message carries the full resource name of the first absent view, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
