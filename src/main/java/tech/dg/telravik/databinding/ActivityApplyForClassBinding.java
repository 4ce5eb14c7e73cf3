/*
 * Gives typed, non-null access to the six required views of the activity_apply_for_class layout,
 * whose root is a ConstraintLayout. The two inflate overloads create the layout and route its root
 * through bind. bind resolves each view by id in a fixed order and only then calls the private
 * constructor.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityApplyForClassBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot; bind stores the passed view here after
   * casting it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final RecyclerView rvUploadPhotos;

  @NonNull
  public final ImageButton takePicture;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBottomMsg;

  private ActivityApplyForClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull FrameLayout flInput,
      @NonNull RecyclerView rvUploadPhotos, @NonNull ImageButton takePicture,
      @NonNull TextView tvApply, @NonNull TextView tvBottomMsg) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flInput = flInput;
    this.rvUploadPhotos = rvUploadPhotos;
    this.takePicture = takePicture;
    this.tvApply = tvApply;
    this.tvBottomMsg = tvBottomMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyForClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than through inflate, because inflate with true
    // would return parent and bind would then receive parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_apply_for_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written before its lookup so that, after a break, id still names the view that
      // was not found.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.rv_upload_photos;
      RecyclerView rvUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadPhotos == null) {
        break missingId;
      }

      id = R.id.take_picture;
      ImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_bottom_msg;
      TextView tvBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMsg == null) {
        break missingId;
      }

      // The views are handed over in the constructor's parameter order; reordering the two
      // TextViews would compile but swap tvApply and tvBottomMsg.
      return new ActivityApplyForClassBinding((ConstraintLayout) rootView, etInput, flInput,
          rvUploadPhotos, takePicture, tvApply, tvBottomMsg);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name, for
    // example the entry for tv_apply if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
