/*
 * Wraps the attendance PDF screen's layout, whose root is a RelativeLayout, in typed references to
 * its PDF container frame, its loading view and its content view. Callers either inflate the
 * layout through inflate, which passes the new view to bind, or hand an already inflated view
 * straight to bind. bind resolves each required child and throws if one is absent, so every public
 * field is non-null once an instance exists.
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

public final class ActivityAttendancePdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPdfContainer;

  @NonNull
  public final PdfLoadingLayout progressBar;

  @NonNull
  public final RelativeLayout rlContent;

  private ActivityAttendancePdfBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAttendancePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendancePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params here. The view
    // is added by hand below, and only when requested, so a null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_attendance_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendancePdfBinding bind(@NonNull View rootView) {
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

      // rlContent is not looked up: it is the root itself, so rlContent and getRoot() return the
      // same object. The cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new ActivityAttendancePdfBinding((RelativeLayout) rootView, flPdfContainer,
          progressBar, rlContent);
    }
    // Reached only through a break, when id still holds the lookup that failed, so the message
    // names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
