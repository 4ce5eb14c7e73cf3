/*
 * Binds the activity_attachment_files layout, giving typed access to a FloatingActionButton and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * the button first and the list second and returns a binding only when both exist.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.dg.telravik.R;

public final class ActivityAttachmentFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabUpload;

  @NonNull
  public final RecyclerView rvFiles;

  private ActivityAttachmentFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabUpload, @NonNull RecyclerView rvFiles) {
    this.rootView = rootView;
    this.fabUpload = fabUpload;
    this.rvFiles = rvFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params from a container apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attachment_files, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so this addView is the single attach step. A null
      // parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.fab_upload;
      // If fab_upload is missing, rv_files is never looked up, so only the button's id reaches the
      // message.
      FloatingActionButton fabUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabUpload == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      return new ActivityAttachmentFilesBinding((ConstraintLayout) rootView, fabUpload, rvFiles);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
