/*
 * Binds item_fragment_preview_pdf, whose RelativeLayout root holds a FrameLayout container and a
 * PdfLoadingLayout. bind searches only for those two ids, in that order, and throws a
 * NullPointerException naming the first one missing. The third field is the root itself rather
 * than a child, so rlContent and getRoot return the same view.
 */
package com.github.gcacace.signaturepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.PdfLoadingLayout;
import com.github.gcacace.signaturepad.R;

public final class ItemFragmentPreviewPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPdfContainer;

  @NonNull
  public final PdfLoadingLayout progressBar;

  @NonNull
  public final RelativeLayout rlContent;

  private ItemFragmentPreviewPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPdfContainer, @NonNull PdfLoadingLayout progressBar,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.flPdfContainer = flPdfContainer;
    this.progressBar = progressBar;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentPreviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root returned here is the layout's RelativeLayout even when
    // a parent is supplied.
    View root = inflater.inflate(R.layout.item_fragment_preview_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentPreviewPdfBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Only fl_pdf_container and progress_bar can cause the missing-view exception; rl_content
    // cannot, because it is never searched.
    missingId: {
      id = R.id.fl_pdf_container;
      FrameLayout flPdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPdfContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      PdfLoadingLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rl_content is the root view itself, so it is taken by casting rootView instead of by a
      // child lookup.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // rootView is cast twice to the same type, so a non-RelativeLayout root fails with
      // ClassCastException at the first cast.
      return new ItemFragmentPreviewPdfBinding((RelativeLayout) rootView, flPdfContainer,
          progressBar, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
