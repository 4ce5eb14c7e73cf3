/*
 * Binds the activity_archive_new_photos layout, whose root is a RelativeLayout, and exposes its
 * RecyclerView and TextView as final fields. inflate creates the tree and defers to bind. bind
 * checks each required child in turn and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first child not found.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityArchiveNewPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvArchivePhotos;

  @NonNull
  public final TextView tvTakePicture;

  private ActivityArchiveNewPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvArchivePhotos, @NonNull TextView tvTakePicture) {
    this.rootView = rootView;
    this.rvArchivePhotos = rvArchivePhotos;
    this.tvTakePicture = tvTakePicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveNewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveNewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call, so the addView below is the only attach step and
    // runs only after inflation has returned a root.
    View root = inflater.inflate(R.layout.activity_archive_new_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveNewPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.rv_archive_photos;
      RecyclerView rvArchivePhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivePhotos == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind receives a view whose class is not
      // RelativeLayout.
      return new ActivityArchiveNewPhotosBinding((RelativeLayout) rootView, rvArchivePhotos,
          tvTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
