/*
 * Binds the item_safe_person layout to public final fields. The layout has a LinearLayout root and
 * nineteen required children: ten LinearLayouts, two image views, one RelativeLayout and six
 * TextViews. Both inflate overloads funnel into bind, which checks each child in the order the
 * fields are declared. It then either returns an instance with every field set or throws, so a
 * caller never holds a binding with a null field. The instance keeps no other state beyond these
 * view references.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.dg.telravik.R;

public final class ItemSafePersonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlreadyCard;

  @NonNull
  public final LinearLayout llAlreadyLeave;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llLeaveA;

  @NonNull
  public final LinearLayout llLeaveB;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTel;

  /**
   * RoundedImageView is the makeramen image view. If the layout's mImgHead view has another type,
   * the assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RoundedImageView mImgHead;

  @NonNull
  public final ImageView mImgLeave;

  /**
   * The field is named rlHeader, but bind looks it up under the id rl_header.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCodeTips;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the call at the end of bind, because most arguments share a type
   * and a swap would still compile.
   */
  private ItemSafePersonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlreadyCard,
      @NonNull LinearLayout llAlreadyLeave, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llChange, @NonNull LinearLayout llLeave,
      @NonNull LinearLayout llLeaveA, @NonNull LinearLayout llLeaveB, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llTel, @NonNull RoundedImageView mImgHead, @NonNull ImageView mImgLeave,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvCodeTips, @NonNull TextView tvLeave,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvWork,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.llAlreadyCard = llAlreadyCard;
    this.llAlreadyLeave = llAlreadyLeave;
    this.llBottom = llBottom;
    this.llCard = llCard;
    this.llChange = llChange;
    this.llLeave = llLeave;
    this.llLeaveA = llLeaveA;
    this.llLeaveB = llLeaveB;
    this.llPhone = llPhone;
    this.llTel = llTel;
    this.mImgHead = mImgHead;
    this.mImgLeave = mImgLeave;
    this.rlHeader = rlHeader;
    this.tvCodeTips = tvCodeTips;
    this.tvLeave = tvLeave;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvWork = tvWork;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand gives both overloads one path into bind. If
    // attachToParent is true while parent is null, addView throws before bind runs.
    View root = inflater.inflate(R.layout.item_safe_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafePersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block with id holding the id that failed, so
    // one throw statement serves all nineteen checks.
    missingId: {
      // Lookups run in field order, so if several views are absent only the first is reported. For
      // example, if llAlreadyCard and tvName are both missing, the message names llAlreadyCard.
      id = R.id.llAlreadyCard;
      LinearLayout llAlreadyCard = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyCard == null) {
        break missingId;
      }

      id = R.id.llAlreadyLeave;
      LinearLayout llAlreadyLeave = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyLeave == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.llLeave;
      LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.llLeaveA;
      LinearLayout llLeaveA = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveA == null) {
        break missingId;
      }

      id = R.id.llLeaveB;
      LinearLayout llLeaveB = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveB == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llTel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.mImgHead;
      RoundedImageView mImgHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgHead == null) {
        break missingId;
      }

      id = R.id.mImgLeave;
      ImageView mImgLeave = ViewBindings.findChildViewById(rootView, id);
      if (mImgLeave == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvCodeTips;
      TextView tvCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTips == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind also throws ClassCastException when handed a view
      // whose root is not a LinearLayout.
      return new ItemSafePersonBinding((LinearLayout) rootView, llAlreadyCard, llAlreadyLeave,
          llBottom, llCard, llChange, llLeave, llLeaveA, llLeaveB, llPhone, llTel, mImgHead,
          mImgLeave, rlHeader, tvCodeTips, tvLeave, tvName, tvPhone, tvWork, tvWorkType);
    }
    // getResourceName maps the failing id back to its name. If only the last lookup failed, the
    // message names tvWorkType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
