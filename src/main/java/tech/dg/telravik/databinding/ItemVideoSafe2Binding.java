/*
 * Binds the item_video_safe_2 layout, a CardView root containing a check-box image, a cover image
 * and a name text. The inflate overloads build the root view, attach it to the parent if asked,
 * and pass it to bind. bind finds the three children in the order check box, cover, name, and
 * builds the binding only if all three are present.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import tech.dg.telravik.R;

public final class ItemVideoSafe2Binding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to CardView before storing it here, so a
   * differently typed root fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final TextView tvName;

  private ItemVideoSafe2Binding(@NonNull CardView rootView, @NonNull ImageView ivCheckBox,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSafe2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSafe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false lets the inflater generate layout params for the root,
    // and addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_video_safe_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSafe2Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The block is left at the first null, so a missing check box is reported before the cover and
    // name are even looked up.
    missingId: {
      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all three children found, so none of the constructor arguments is null.
      return new ItemVideoSafe2Binding((CardView) rootView, ivCheckBox, ivCover, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
