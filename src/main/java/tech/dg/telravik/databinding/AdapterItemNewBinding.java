/*
 * Binds R.layout.adapter_item_new, a ConstraintLayout root with four required children: a
 * QMUIRadiusImageView, two TextViews and a plain View. inflate builds the tree and defers to bind,
 * which looks the children up by id in declaration order. All four must exist for a binding to be
 * returned; otherwise a NullPointerException names the first missing id.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import tech.dg.telravik.R;

public final class AdapterItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivNewCover;

  @NonNull
  public final TextView tvNewProvider;

  @NonNull
  public final TextView tvNewTitle;

  /**
   * Typed as plain View, so any view class under view_line satisfies bind; only its absence makes
   * binding fail.
   */
  @NonNull
  public final View viewLine;

  private AdapterItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivNewCover, @NonNull TextView tvNewProvider,
      @NonNull TextView tvNewTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivNewCover = ivNewCover;
    this.tvNewProvider = tvNewProvider;
    this.tvNewTitle = tvNewTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // Checks run iv_new_cover, tv_new_provider, tv_new_title, view_line; with the cover found but
    // both text views missing, the message names tv_new_provider and the rest are skipped.
    missingId: {
      id = R.id.iv_new_cover;
      // The assignment casts to QMUIRadiusImageView, so a different class under iv_new_cover
      // throws ClassCastException rather than reaching the null check.
      QMUIRadiusImageView ivNewCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCover == null) {
        break missingId;
      }

      id = R.id.tv_new_provider;
      TextView tvNewProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProvider == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Two arguments share the TextView type, so swapping provider and title compiles unnoticed;
      // keep the order matching the constructor.
      return new AdapterItemNewBinding((ConstraintLayout) rootView, ivNewCover, tvNewProvider,
          tvNewTitle, viewLine);
    }
    // Only a break reaches here, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
