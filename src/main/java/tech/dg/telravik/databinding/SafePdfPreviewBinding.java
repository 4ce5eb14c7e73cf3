/*
 * Binds the safe_pdf_preview layout: a RelativeLayout root with a FrameLayout under
 * fl_pdf_container and a PdfLoadingLayout under progress_bar. bind finds the two children in that
 * order, then fills rlContent with the root itself, so getRoot() and rlContent return the same
 * object. A missing child stops bind with a NullPointerException naming its id.
 */
package tech.dg.telravik.databinding;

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

import tech.dg.telravik.R;

public final class SafePdfPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPdfContainer;

  /**
   * Its type is PdfLoadingLayout rather than ProgressBar, so bind requires the view under
   * progress_bar to be that class.
   */
  @NonNull
  public final PdfLoadingLayout progressBar;

  /**
   * Same reference as the private root; bind does not look it up.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private SafePdfPreviewBinding(@NonNull RelativeLayout rootView,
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
  public static SafePdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafePdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.safe_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafePdfPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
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

      // No lookup is needed here: findChildViewById searches only below rootView and would not
      // return the root, so this step cannot fail.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // Both root arguments go through the same cast, which throws ClassCastException if the root
      // is not a RelativeLayout.
      return new SafePdfPreviewBinding((RelativeLayout) rootView, flPdfContainer, progressBar,
          rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
