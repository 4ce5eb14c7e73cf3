/*
 * Binds the item_group_files layout: a RelativeLayout root holding a rounded head image and a name
 * text view. inflate creates the view tree, then bind looks up both children by id. bind either
 * returns a binding wrapping the root and those children, or throws naming the first child it
 * could not find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.dg.telravik.R;

/**
 * A view Binding Object can inflate references to the widgets and views in
 * item_group_files.xml.
 */
public final class ItemGroupFilesBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so it must be that type or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView mImgHead;

  @NonNull
  public final TextView tvName;

  private ItemGroupFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView mImgHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mImgHead = mImgHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the item view and not the parent.
    // Attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.item_group_files, parent, false);
    // A null parent with a true flag would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The image is checked before the name. If both are missing, only mImgHead is reported.
      id = R.id.mImgHead;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // RoundedImageView fails with ClassCastException on this assignment.
      RoundedImageView mImgHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGroupFilesBinding((RelativeLayout) rootView, mImgHead, tvName);
    }
    // The numeric id is turned into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
