/*
 * Binds the activity_record_detail layout: a RelativeLayout root with one ImageView, two
 * RecyclerViews and five TextViews. bind looks each of them up in turn. It either builds the
 * binding with all eight, or stops at the first missing one and throws with its resource name.
 * inflate just creates the tree and delegates to bind.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to RelativeLayout so
   * callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClassNO;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes nothing null.
   */
  private ActivityRecordDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mImg,
      @NonNull RecyclerView rvImg, @NonNull RecyclerView rvList, @NonNull TextView tvClassNO,
      @NonNull TextView tvReason, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mImg = mImg;
    this.rvImg = rvImg;
    this.rvList = rvList;
    this.tvClassNO = tvClassNO;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is a separate step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run from mImg first to tvTitle last. If several views are missing, the first in
      // this order is the one reported.
      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      // rvImg and rvList are distinct ids and both are required, so a layout with only one of them
      // fails to bind.
      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvClassNO;
      TextView tvClassNO = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNO == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every public field is non-null.
      return new ActivityRecordDetailBinding((RelativeLayout) rootView, mImg, rvImg, rvList,
          tvClassNO, tvReason, tvTime, tvTips, tvTitle);
    }
    // For example, a layout without tvTips yields "Missing required view with ID:
    // tech.dg.telravik:id/tvTips".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a resource error, so callers that
    // catch specific types must catch that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
