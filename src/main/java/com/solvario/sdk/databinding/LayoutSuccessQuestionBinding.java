/*
 * Binds the success-question layout. inflate builds the view tree and passes it to bind, which
 * looks up a text view used as a button, a header image and a description text. It keeps them with
 * the FrameLayout root, or throws naming the first view that is missing.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvario.sdk.R;

public final class LayoutSuccessQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEnsure;

  @NonNull
  public final ImageView ivHeaderTop;

  @NonNull
  public final TextView tvDesc;

  private LayoutSuccessQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEnsure,
      @NonNull ImageView ivHeaderTop, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.ivHeaderTop = ivHeaderTop;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_success_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessQuestionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // Lookups go btn_ensure, iv_header_top, tv_desc, and the first null result leaves the block
    // with id set to that view's id.
    missingId: {
      id = R.id.btn_ensure;
      TextView btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.iv_header_top;
      ImageView ivHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new LayoutSuccessQuestionBinding((FrameLayout) rootView, btnEnsure, ivHeaderTop,
          tvDesc);
    }
    // This line is reached only when a lookup failed, so id names the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
