/*
 * Binds the include_attendance layout, whose root is a ConstraintLayout, to seven typed child
 * views: two ImageViews, two RecyclerViews and three TextViews. inflate builds the tree and hands
 * it to bind. bind looks up each child by id in field order, then either builds the holder or
 * throws a NullPointerException naming the first missing id. The root is not stored in any public
 * field and is reached only through getRoot.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class IncludeAttendanceBinding implements ViewBinding {
  /**
   * Not found by id. bind casts the view it was given, so a root of another class throws
   * ClassCastException, and only after all seven lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final RecyclerView rvDateTitle;

  @NonNull
  public final RecyclerView rvDateValue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvSelectDate;

  private IncludeAttendanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowDown, @NonNull RecyclerView rvDateTitle,
      @NonNull RecyclerView rvDateValue, @NonNull TextView tvContent,
      @NonNull TextView tvContentDesc, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowDown = ivArrowDown;
    this.rvDateTitle = rvDateTitle;
    this.rvDateValue = rvDateValue;
    this.tvContent = tvContent;
    this.tvContentDesc = tvContentDesc;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent makes parent.addView throw. The inflater
   * itself never attaches; parent only supplies the layout parameter type.
   */
  @NonNull
  public static IncludeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If iv_arrow is missing, the break leaves id at R.id.iv_arrow and the six later lookups
      // never run, so only the first gap in this order is reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.rv_date_title;
      RecyclerView rvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvDateTitle == null) {
        break missingId;
      }

      id = R.id.rv_date_value;
      RecyclerView rvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (rvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast here is the last check
      // that can fail.
      return new IncludeAttendanceBinding((ConstraintLayout) rootView, ivArrow, ivArrowDown,
          rvDateTitle, rvDateValue, tvContent, tvContentDesc, tvSelectDate);
    }
    // Converts the stored id to its resource name, so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
