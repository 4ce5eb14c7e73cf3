/*
 * Connects the attendance-detail layout to thirteen typed child references under a LinearLayout
 * root. These include three ImageViews, a CircleImageView, a RecyclerView, two LinearLayouts and
 * six TextViews. inflate loads the layout resource and always finishes through bind. bind fetches
 * each child by ID in declaration order and stops at the first one missing. Only when all are
 * found does it build the binding through the private constructor, so every public field of a
 * returned instance is non-null.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class ActivityNewAttendanceListDetailBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns it as a LinearLayout for the caller to display or attach.
   */
  private final LinearLayout rootView;

  public final LinearLayout llSelect;

  public final LinearLayout llTime;

  public final ImageView mImg;

  public final ImageView mImgBack;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must use that class, or
   * a subclass, for mImgHead.
   */
  public final CircleImageView mImgHead;

  public final ImageView mImgPhone;

  public final RecyclerView rvList;

  public final TextView tvEndTime;

  public final TextView tvName;

  public final TextView tvSelect;

  public final TextView tvStartTime;

  public final TextView tvTeam;

  public final TextView tvWorkType;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private ActivityNewAttendanceListDetailBinding(LinearLayout rootView, LinearLayout llSelect,
      LinearLayout llTime, ImageView mImg, ImageView mImgBack, CircleImageView mImgHead,
      ImageView mImgPhone, RecyclerView rvList, TextView tvEndTime, TextView tvName,
      TextView tvSelect, TextView tvStartTime, TextView tvTeam, TextView tvWorkType) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.llTime = llTime;
    this.mImg = mImg;
    this.mImgBack = mImgBack;
    this.mImgHead = mImgHead;
    this.mImgPhone = mImgPhone;
    this.rvList = rvList;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvStartTime = tvStartTime;
    this.tvTeam = tvTeam;
    this.tvWorkType = tvWorkType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAttendanceListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with a null parent. The root is returned unattached, and
    // its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAttendanceListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // requires. The parent, when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_new_attendance_list_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here only on request, after inflation; a null parent with attachToParent
      // true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAttendanceListDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Reordering them changes which missing view is
      // reported first, but not whether bind succeeds.
      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.mImgBack;
      ImageView mImgBack = ViewBindings.findChildViewById(rootView, id);
      if (mImgBack == null) {
        break missingId;
      }

      id = R.id.mImgHead;
      // The inferred generic type makes a non-CircleImageView under mImgHead fail with
      // ClassCastException at this assignment.
      CircleImageView mImgHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgHead == null) {
        break missingId;
      }

      id = R.id.mImgPhone;
      ImageView mImgPhone = ViewBindings.findChildViewById(rootView, id);
      if (mImgPhone == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Reached once all thirteen children are found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityNewAttendanceListDetailBinding((LinearLayout) rootView, llSelect, llTime,
          mImg, mImgBack, mImgHead, mImgPhone, rvList, tvEndTime, tvName, tvSelect, tvStartTime,
          tvTeam, tvWorkType);
    }
    // Example: if mImgHead is absent, llSelect, llTime, mImg and mImgBack resolve, and the fifth
    // lookup breaks. getResourceName then yields package:id/mImgHead, which is appended to the
    // message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
