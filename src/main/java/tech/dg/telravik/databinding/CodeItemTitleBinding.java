/*
 * Binds the code_item_title layout, giving typed access to a rounded frame and a title text view
 * under a ConstraintLayout root. inflate creates the view tree and delegates to bind. bind looks
 * up each child in a fixed order and either builds the binding or throws, naming the first absent
 * id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import tech.dg.telravik.R;

public final class CodeItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundFrameLayout flBegin;

  @NonNull
  public final TextView tvCodeTitle;

  private CodeItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundFrameLayout flBegin, @NonNull TextView tvCodeTitle) {
    this.rootView = rootView;
    this.flBegin = flBegin;
    this.tvCodeTitle = tvCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_item_title, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; the
    // single-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_begin;
      QMUIRoundFrameLayout flBegin = ViewBindings.findChildViewById(rootView, id);
      if (flBegin == null) {
        break missingId;
      }

      // Reaching this step means fl_begin was found. If tv_code_title is missing, id now holds its
      // value, so the exception below names tv_code_title rather than fl_begin.
      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      return new CodeItemTitleBinding((ConstraintLayout) rootView, flBegin, tvCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
