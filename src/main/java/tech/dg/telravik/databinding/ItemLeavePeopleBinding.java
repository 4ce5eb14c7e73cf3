/*
 * Keeps direct references to the child views of the item_leave_people layout so a row can be
 * filled without repeated lookups. Both inflate methods build the view tree and pass it to bind,
 * and bind can also wrap a root inflated elsewhere. bind resolves each required child by ID and
 * hands the results to the private constructor. An instance exists only when every lookup
 * succeeded, so its public fields are never null.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.dg.telravik.R;

public final class ItemLeavePeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llName2;

  @NonNull
  public final LinearLayout llNotContainer;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final RoundedImageView mImgHead;

  @NonNull
  public final TextView tvCardRecord;

  @NonNull
  public final TextView tvLeaveRecord;

  @NonNull
  public final TextView tvLeaveStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Resolved from R.id.tv_phone, a different ID from the R.id.tvPhone behind tvPhone, so the two
   * fields reference different views.
   */
  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Like tvPhone1 and tvRealName, this comes from a snake_case ID (R.id.tv_work_type), separate
   * from the R.id.tvWorkType used for tvWorkType.
   */
  @NonNull
  public final TextView tvWorkType1;

  /**
   * Private, so bind is the only source of instances; it stores views that bind has already
   * checked for null.
   */
  private ItemLeavePeopleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llName,
      @NonNull LinearLayout llName2, @NonNull LinearLayout llNotContainer,
      @NonNull LinearLayout llTimeContainer, @NonNull RoundedImageView mImgHead,
      @NonNull TextView tvCardRecord, @NonNull TextView tvLeaveRecord,
      @NonNull TextView tvLeaveStatus, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhone1, @NonNull TextView tvRealName, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull TextView tvWorkType, @NonNull TextView tvWorkType1) {
    this.rootView = rootView;
    this.llName = llName;
    this.llName2 = llName2;
    this.llNotContainer = llNotContainer;
    this.llTimeContainer = llTimeContainer;
    this.mImgHead = mImgHead;
    this.tvCardRecord = tvCardRecord;
    this.tvLeaveRecord = tvLeaveRecord;
    this.tvLeaveStatus = tvLeaveStatus;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhone1 = tvPhone1;
    this.tvRealName = tvRealName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWorkType = tvWorkType;
    this.tvWorkType1 = tvWorkType1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the caller
   * must add the root to a hierarchy itself.
   */
  @NonNull
  public static ItemLeavePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeavePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of its type. attachToRoot
    // stays false so the call returns the item root that bind needs; with true it would return the
    // parent. Attaching is done just below, and needs a non-null parent when the flag is set.
    View root = inflater.inflate(R.layout.item_leave_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeavePeopleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.llName;
      // The generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llName2;
      LinearLayout llName2 = ViewBindings.findChildViewById(rootView, id);
      if (llName2 == null) {
        break missingId;
      }

      id = R.id.llNotContainer;
      LinearLayout llNotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotContainer == null) {
        break missingId;
      }

      id = R.id.llTimeContainer;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.mImgHead;
      RoundedImageView mImgHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgHead == null) {
        break missingId;
      }

      id = R.id.tvCardRecord;
      TextView tvCardRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecord == null) {
        break missingId;
      }

      id = R.id.tvLeaveRecord;
      TextView tvLeaveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveRecord == null) {
        break missingId;
      }

      id = R.id.tvLeaveStatus;
      TextView tvLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStatus == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType1 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast requires the root itself to be a
      // RelativeLayout.
      return new ItemLeavePeopleBinding((RelativeLayout) rootView, llName, llName2, llNotContainer,
          llTimeContainer, mImgHead, tvCardRecord, tvLeaveRecord, tvLeaveStatus, tvName, tvPhone,
          tvPhone1, tvRealName, tvTime, tvType, tvWorkType, tvWorkType1);
    }
    // Example: if llName and llName2 are found but llNotContainer is not, id still equals
    // R.id.llNotContainer, the message names that view, and later IDs are never checked.
    // getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
