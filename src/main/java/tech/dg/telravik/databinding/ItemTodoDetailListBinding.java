/*
 * Binds the item_todo_detail_list layout, a LinearLayout root holding twenty named descendants:
 * ten LinearLayouts, a RoundedImageView, an ImageView, a RelativeLayout, six TextViews and a plain
 * View. inflate builds the layout and passes the root to bind, which resolves each id in field
 * order and throws on the first missing one, so every field of a returned binding is non-null. The
 * binding keeps no state beyond these final references; callers read and change the views through
 * the fields after creation.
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

public final class ItemTodoDetailListBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot. It is not looked up by id, only cast from the
   * inflated view.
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
   * Typed as RoundedImageView, so the layout's view with id mImgHead must be that class; a plain
   * ImageView there causes ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView mImgHead;

  @NonNull
  public final ImageView mImgLeave;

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
   * Typed as View, so a view of any class with id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemTodoDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlreadyCard, @NonNull LinearLayout llAlreadyLeave,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCard, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llLeave, @NonNull LinearLayout llLeaveA, @NonNull LinearLayout llLeaveB,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llTel,
      @NonNull RoundedImageView mImgHead, @NonNull ImageView mImgLeave,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvCodeTips, @NonNull TextView tvLeave,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvWork,
      @NonNull TextView tvWorkType, @NonNull View view) {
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
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout attributes are not turned into
    // LayoutParams, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is this layout's root.
    // Attaching is done by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoDetailListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With twenty checks in sequence, a view is checked only after every earlier lookup has
    // succeeded; a break carries the current id to the error path.
    missingId: {
      // Each R.id constant must exist in the layout. For example, rlHeader uses R.id.rl_header,
      // while most others keep the field's own spelling.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which equals field order.
      // Swapping two same-typed ones, such as llLeaveA and llLeaveB, would compile but bind the
      // wrong views.
      return new ItemTodoDetailListBinding((LinearLayout) rootView, llAlreadyCard, llAlreadyLeave,
          llBottom, llCard, llChange, llLeave, llLeaveA, llLeaveB, llPhone, llTel, mImgHead,
          mImgLeave, rlHeader, tvCodeTips, tvLeave, tvName, tvPhone, tvWork, tvWorkType, view);
    }
    // Example: if only tvPhone is absent, sixteen lookups succeed and id is R.id.tvPhone, so the
    // message ends with id/tvPhone. tvWork, tvWorkType and view are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
