/*
 * Holds typed references to the fourteen views of the R.layout.activity_red_bag layout plus its
 * RelativeLayout root. Callers use one of the two inflate methods, or call bind on a tree that is
 * already inflated. Both paths end in bind, which looks up each view by id in a fixed order and
 * stops at the first one that is absent. A successful bind fills every field once through the
 * private constructor, so the public fields are final and non-null for the object's life. A
 * missing view ends in a NullPointerException naming the resource id, never in a partly filled
 * binding.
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

import cn.albert.autosystembar.SystemBarView;

import com.airbnb.lottie.LottieAnimationView;

import tech.dg.telravik.R;

public final class ActivityRedBagBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the RelativeLayout type
   * that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View detailView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView mImgCancel;

  @NonNull
  public final TextView otter;

  @NonNull
  public final RelativeLayout rlBag;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Bound from R.id.system_bar; the field name is the camel-case form of that id, while the other
   * ids here already match their field names.
   */
  @NonNull
  public final SystemBarView systemBar;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDialog;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRedTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view;

  /**
   * Private so that only bind can create an instance, after all fourteen lookups have returned
   * non-null views; it stores them without checking them again.
   */
  private ActivityRedBagBinding(@NonNull RelativeLayout rootView, @NonNull View detailView,
      @NonNull LinearLayout ll, @NonNull LottieAnimationView lottie, @NonNull ImageView mImgCancel,
      @NonNull TextView otter, @NonNull RelativeLayout rlBag, @NonNull RelativeLayout rlContainer,
      @NonNull SystemBarView systemBar, @NonNull TextView tvFrom, @NonNull TextView tvFromDialog,
      @NonNull TextView tvMoney, @NonNull TextView tvRedTitle, @NonNull TextView tvTips,
      @NonNull View view) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.ll = ll;
    this.lottie = lottie;
    this.mImgCancel = mImgCancel;
    this.otter = otter;
    this.rlBag = rlBag;
    this.rlContainer = rlContainer;
    this.systemBar = systemBar;
    this.tvFrom = tvFrom;
    this.tvFromDialog = tvFromDialog;
    this.tvMoney = tvMoney;
    this.tvRedTitle = tvRedTitle;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets a given parent supply layout
    // params for root while attachment stays under this method's control. When attachToParent is
    // true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still holding
    // the id being searched, and only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.detailView;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.mImgCancel;
      ImageView mImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (mImgCancel == null) {
        break missingId;
      }

      id = R.id.otter;
      TextView otter = ViewBindings.findChildViewById(rootView, id);
      if (otter == null) {
        break missingId;
      }

      id = R.id.rlBag;
      RelativeLayout rlBag = ViewBindings.findChildViewById(rootView, id);
      if (rlBag == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromDialog;
      TextView tvFromDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDialog == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvRedTitle;
      TextView tvRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, not the missing-view error below.
      return new ActivityRedBagBinding((RelativeLayout) rootView, detailView, ll, lottie, mImgCancel,
          otter, rlBag, rlContainer, systemBar, tvFrom, tvFromDialog, tvMoney, tvRedTitle, tvTips,
          view);
    }
    // For example, if every lookup through tvFromDialog succeeds but tvMoney is absent, id equals
    // R.id.tvMoney here and the message ends with that entry's full resource name; the lookups
    // after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
