/*
 * Wraps the item_attendance_list layout, rooted in a LinearLayout, in a holder of six typed child
 * references. The inflate overloads create the tree and pass the root to bind. bind finds line,
 * mImg, tvNum, tvProjectName, tvTotal and tvTotalNum in that order and builds the holder only when
 * each one exists. The fields are final, so a different root needs a new bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemAttendanceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the view with R.id.line may be of any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNum;

  private ItemAttendanceListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull ImageView mImg, @NonNull TextView tvNum, @NonNull TextView tvProjectName,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.line = line;
    this.mImg = mImg;
    this.tvNum = tvNum;
    this.tvProjectName = tvProjectName;
    this.tvTotal = tvTotal;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only provides layout parameters. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_attendance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Locals are declared before they are assigned, but each step runs as in the other binders:
      // set id, look up the view, break on null.
      View line;
      id = R.id.line;
      line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      ImageView mImg;
      id = R.id.mImg;
      mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      TextView tvNum;
      id = R.id.tvNum;
      tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      TextView tvProjectName;
      id = R.id.tvProjectName;
      tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // If tvTotal is missing, tvTotalNum is never searched and the message names tvTotal.
      TextView tvTotal;
      id = R.id.tvTotal;
      tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      TextView tvTotalNum;
      id = R.id.tvTotalNum;
      tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemAttendanceListBinding((LinearLayout) rootView, line, mImg, tvNum,
          tvProjectName, tvTotal, tvTotalNum);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
