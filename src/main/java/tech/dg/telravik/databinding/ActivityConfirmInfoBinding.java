/*
 * Binds layout activity_confirm_info to a holder of eleven typed views under a RelativeLayout
 * root: three EditTexts, two ImageViews, two RelativeLayouts, a SystemBarView and three TextViews.
 * inflate creates the tree and delegates to bind. bind resolves the views in a fixed order and
 * stops at the first missing one, so each failure reports exactly one id even when several are
 * absent. The holder keeps no other state; its fields are final and set once in the private
 * constructor.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import tech.dg.telravik.R;

public final class ActivityConfirmInfoBinding implements ViewBinding {
  /**
   * The root of the layout tree is kept private and exposed only through getRoot, whose return
   * type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edCardNum;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView mImgBack;

  @NonNull
  public final ImageView mImgFront;

  /**
   * rlBack and rlFront are RelativeLayouts separate from the root, and both must exist as
   * descendants of it.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlFront;

  /**
   * The system_bar id is required here and also by ActivityContactDetailBinding; each binding
   * checks it in its own tree.
   */
  @NonNull
  public final SystemBarView systemBar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvSex;

  private ActivityConfirmInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText edAddress,
      @NonNull EditText edCardNum, @NonNull EditText edName, @NonNull ImageView mImgBack,
      @NonNull ImageView mImgFront, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlFront,
      @NonNull SystemBarView systemBar, @NonNull TextView tvBirth, @NonNull TextView tvNation,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.edCardNum = edCardNum;
    this.edName = edName;
    this.mImgBack = mImgBack;
    this.mImgFront = mImgFront;
    this.rlBack = rlBack;
    this.rlFront = rlFront;
    this.systemBar = systemBar;
    this.tvBirth = tvBirth;
    this.tvNation = tvNation;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs for its
    // cast; any attaching is then done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both edAddress and tvSex are
      // absent, the message names edAddress, because the block breaks before tvSex is looked up.
      id = R.id.edAddress;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.edCardNum;
      EditText edCardNum = ViewBindings.findChildViewById(rootView, id);
      if (edCardNum == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.mImgBack;
      ImageView mImgBack = ViewBindings.findChildViewById(rootView, id);
      if (mImgBack == null) {
        break missingId;
      }

      id = R.id.mImgFront;
      ImageView mImgFront = ViewBindings.findChildViewById(rootView, id);
      if (mImgFront == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlFront;
      RelativeLayout rlFront = ViewBindings.findChildViewById(rootView, id);
      if (rlFront == null) {
        break missingId;
      }

      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvNation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // All eleven views passed their null checks, so every @NonNull field in the new holder is
      // non-null.
      return new ActivityConfirmInfoBinding((RelativeLayout) rootView, edAddress, edCardNum, edName,
          mImgBack, mImgFront, rlBack, rlFront, systemBar, tvBirth, tvNation, tvSex);
    }
    // getResourceName converts the int id back to its full resource name, for example one ending
    // in id/tvSex, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
