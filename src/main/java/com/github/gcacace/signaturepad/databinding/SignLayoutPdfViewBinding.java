/*
 * Binds sign_layout_pdf_view, a layout whose root is itself a PDFView. The binding therefore has
 * no child fields, and getRoot returns that PDFView.
 */
package com.github.gcacace.signaturepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.gcacace.signaturepad.R;

public final class SignLayoutPdfViewBinding implements ViewBinding {
  @NonNull
  private final PDFView rootView;

  private SignLayoutPdfViewBinding(@NonNull PDFView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PDFView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignLayoutPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignLayoutPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked, so bind always receives the
    // PDFView root.
    View root = inflater.inflate(R.layout.sign_layout_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignLayoutPdfViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a PDFView; any other view type throws
    // ClassCastException.
    return new SignLayoutPdfViewBinding((PDFView) rootView);
  }
}
