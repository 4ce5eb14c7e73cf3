/*
 * Binds the item_home_todo_list layout: a RelativeLayout root with a follow-up area, two images,
 * three text views and a plain view. The inflate overloads build the tree detached and pass it to
 * bind. bind looks up seven children by id in a fixed order and stops at the first absent one with
 * a NullPointerException naming it. rlContainer is not looked up; it is the root itself, so
 * getRoot() and rlContainer give the same object.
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

/**
 * A view Binding Object can inflate references to the widgets and views in
 * item_home_todo_list.xml.
 */
public final class ItemHomeTodoListBinding implements ViewBinding {
  /**
   * Also passed in as rlContainer, so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFollowUp;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final ImageView mImgArrow;

  /**
   * Holds the root view, not a child, because bind assigns it from the root cast.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under that id is accepted.
   */
  @NonNull
  public final View view;

  private ItemHomeTodoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFollowUp, @NonNull ImageView mImg, @NonNull ImageView mImgArrow,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvFollowUp,
      @NonNull TextView tvPeopleNum, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.llFollowUp = llFollowUp;
    this.mImg = mImg;
    this.mImgArrow = mImgArrow;
    this.rlContainer = rlContainer;
    this.tvFollowUp = tvFollowUp;
    this.tvPeopleNum = tvPeopleNum;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the item root, which bind casts to RelativeLayout twice.
    View root = inflater.inflate(R.layout.item_home_todo_list, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTodoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so the code after the block names the exact failure. If
      // mImgArrow and view are both missing, the error names mImgArrow, since it comes earlier.
      id = R.id.llFollowUp;
      LinearLayout llFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUp == null) {
        break missingId;
      }

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.mImgArrow;
      ImageView mImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (mImgArrow == null) {
        break missingId;
      }

      // No id lookup and no null check here. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvFollowUp;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tvPeopleNum;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last. Any other missing child is reported before this one.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and rlContainer are the same instance, passed twice.
      return new ItemHomeTodoListBinding((RelativeLayout) rootView, llFollowUp, mImg, mImgArrow,
          rlContainer, tvFollowUp, tvPeopleNum, tvTitle, view);
    }
    // Maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
