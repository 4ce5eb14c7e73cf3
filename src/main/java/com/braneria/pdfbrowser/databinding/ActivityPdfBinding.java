/*
 * Holds typed references to the activity_pdf layout's root FrameLayout and its fl_pdf_container
 * child. inflate builds the views, and bind looks the child up once, failing with the child's
 * resource name if the layout lacks it.
 */
package com.braneria.pdfbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.pdfbrowser.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPdfContainer;

  private ActivityPdfBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPdfContainer) {
    this.rootView = rootView;
    this.flPdfContainer = flPdfContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent only supplying layout params, then adds the root itself
    // when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // A found child returns from inside the block; a missing one breaks out to the exception
    // below.
    missingId: {
      id = R.id.fl_pdf_container;
      FrameLayout flPdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPdfContainer == null) {
        break missingId;
      }

      // The cast requires the bound root view to be a FrameLayout.
      return new ActivityPdfBinding((FrameLayout) rootView, flPdfContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
