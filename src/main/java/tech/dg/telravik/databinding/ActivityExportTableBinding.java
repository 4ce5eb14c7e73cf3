/*
 * Binds the activity_export_table layout to thirteen typed fields under a RelativeLayout root:
 * three ImageViews, three RelativeLayouts and seven TextViews. inflate creates the tree and calls
 * bind. bind resolves each id under the root in declaration order and builds the instance only
 * when all thirteen are found. Because the constructor is private and is fed only from bind, no
 * field of a returned instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityExportTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id mImg. The field names follow the ids, which here mix camelCase (mImg, rlEnd,
   * tvNet) and snake_case (tv_end_time).
   */
  @NonNull
  public final ImageView mImg;

  @NonNull
  public final ImageView mImg2;

  @NonNull
  public final ImageView mImg3;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlPeople;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvProjectPeo;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  /**
   * Parameters come in the same order as the fields and the lookups in bind. Reordering them here
   * requires reordering the call in bind too, because adjacent arguments of one type (three
   * ImageViews, three RelativeLayouts, seven TextViews) would still compile if swapped.
   */
  private ActivityExportTableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mImg,
      @NonNull ImageView mImg2, @NonNull ImageView mImg3, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlPeople, @NonNull RelativeLayout rlStart,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeTitle, @NonNull TextView tvNet,
      @NonNull TextView tvProjectPeo, @NonNull TextView tvProjectTitle,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeTitle) {
    this.rootView = rootView;
    this.mImg = mImg;
    this.mImg2 = mImg2;
    this.mImg3 = mImg3;
    this.rlEnd = rlEnd;
    this.rlPeople = rlPeople;
    this.rlStart = rlStart;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvNet = tvNet;
    this.tvProjectPeo = tvProjectPeo;
    this.tvProjectTitle = tvProjectTitle;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; the caller adds it to a window or container itself.
   */
  @NonNull
  public static ActivityExportTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout's own RelativeLayout root and
    // not parent. When parent is given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_export_table, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_export_table, or an equivalent tree that contains every
   * id below; each lookup only needs its id somewhere below rootView.
   */
  @NonNull
  public static ActivityExportTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // When several ids are absent, the first in this sequence is reported: a tree lacking both
      // mImg2 and tvNet fails on mImg2.
      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.mImg2;
      ImageView mImg2 = ViewBindings.findChildViewById(rootView, id);
      if (mImg2 == null) {
        break missingId;
      }

      id = R.id.mImg3;
      ImageView mImg3 = ViewBindings.findChildViewById(rootView, id);
      if (mImg3 == null) {
        break missingId;
      }

      id = R.id.rlEnd;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rlPeople;
      RelativeLayout rlPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlPeople == null) {
        break missingId;
      }

      id = R.id.rlStart;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvProjectPeo;
      TextView tvProjectPeo = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPeo == null) {
        break missingId;
      }

      id = R.id.tvProjectTitle;
      TextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      TextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The RelativeLayout cast fails with
      // ClassCastException for a root of any other type.
      return new ActivityExportTableBinding((RelativeLayout) rootView, mImg, mImg2, mImg3, rlEnd,
          rlPeople, rlStart, tvEndTime, tvEndTimeTitle, tvNet, tvProjectPeo, tvProjectTitle,
          tvStartTime, tvStartTimeTitle);
    }
    // id holds the lookup that broke out of the block, for example tv_start_time, and
    // getResourceName expands it to the package:id/tv_start_time form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
