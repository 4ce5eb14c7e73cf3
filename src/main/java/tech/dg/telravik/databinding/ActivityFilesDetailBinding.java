/*
 * Binds the activity_files_detail layout to four typed views under a LinearLayout root: a
 * LinearLayout, an ImageView, a RecyclerView and a TextView. Instances come only from bind,
 * reached directly or through inflate, and exist only when all four ids resolve.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityFilesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvName;

  private ActivityFilesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ImageView mImg, @NonNull RecyclerView rvFiles,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.mImg = mImg;
    this.rvFiles = rvFiles;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added after inflation, not
   * by the inflater.
   */
  @NonNull
  public static ActivityFilesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, while a given parent still
    // provides its layout params.
    View root = inflater.inflate(R.layout.activity_files_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up llContainer, mImg, rvFiles and tvName in that order. The first null ends the search,
   * so later ids are neither checked nor reported.
   */
  @NonNull
  public static ActivityFilesDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as at the top of this layout.
      return new ActivityFilesDetailBinding((LinearLayout) rootView, llContainer, mImg, rvFiles,
          tvName);
    }
    // Builds the message from the id that failed; for example, a missing rvFiles gives a name
    // ending in id/rvFiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
