/*
 * Binds the item_detailed_child layout, a RelativeLayout with two nested LinearLayouts, an
 * ImageView and four text views, to typed final fields. The two inflate overloads delegate to
 * bind, which searches the tree for each of the seven ids in a fixed order. The first id not found
 * ends the search and raises a NullPointerException naming it, so a half-filled holder never
 * reaches callers. Callers read the public fields to set row content.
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

import tech.dg.telravik.R;

public final class ItemDetailedChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTime;

  private ItemDetailedChildBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llEnd, @NonNull ImageView mImg, @NonNull TextView tvFrom,
      @NonNull TextView tvMoney, @NonNull TextView tvSurplus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ll = ll;
    this.llEnd = llEnd;
    this.mImg = mImg;
    this.tvFrom = tvFrom;
    this.tvMoney = tvMoney;
    this.tvSurplus = tvSurplus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailedChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the row root, which bind needs; attaching
    // then happens manually if requested. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_detailed_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailedChildBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The seven lookups run top to bottom, so if ll and tvTime are both absent the error names
      // ll.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }

      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, R.id.llEnd);
      if (llEnd == null) {
        id = R.id.llEnd;
        break missingId;
      }

      ImageView mImg = ViewBindings.findChildViewById(rootView, R.id.mImg);
      if (mImg == null) {
        id = R.id.mImg;
        break missingId;
      }

      TextView tvFrom = ViewBindings.findChildViewById(rootView, R.id.tvFrom);
      if (tvFrom == null) {
        id = R.id.tvFrom;
        break missingId;
      }

      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tvMoney);
      if (tvMoney == null) {
        id = R.id.tvMoney;
        break missingId;
      }

      TextView tvSurplus = ViewBindings.findChildViewById(rootView, R.id.tvSurplus);
      if (tvSurplus == null) {
        id = R.id.tvSurplus;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // before a holder is built.
      return new ItemDetailedChildBinding((RelativeLayout) rootView, ll, llEnd, mImg, tvFrom,
          tvMoney, tvSurplus, tvTime);
    }
    // getResourceName yields a readable name such as tech.dg.telravik:id/tvMoney for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
