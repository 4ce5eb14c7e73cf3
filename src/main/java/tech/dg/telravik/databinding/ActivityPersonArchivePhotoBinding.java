/*
 * Binds the activity_person_archive_photo layout, whose root must itself be a RecyclerView,
 * without any id lookups. bind casts the root and stores the same object in both rootView and
 * rvPhotos, so the two fields always refer to one view.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ActivityPersonArchivePhotoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPhotos;

  private ActivityPersonArchivePhotoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.rvPhotos = rvPhotos;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonArchivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonArchivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_archive_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonArchivePhotoBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java; without this check, a null root
    // would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RecyclerView.
    RecyclerView rvPhotos = (RecyclerView) rootView;

    return new ActivityPersonArchivePhotoBinding((RecyclerView) rootView, rvPhotos);
  }
}
