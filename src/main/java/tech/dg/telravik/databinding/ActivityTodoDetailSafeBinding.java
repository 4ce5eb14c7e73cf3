/*
 * Gives typed access to the activity_todo_detail_safe layout: its RelativeLayout root plus twenty
 * descendant views, each guaranteed non-null once an instance exists. Both inflate overloads
 * create the view tree and delegate to bind, which may also be handed an already inflated tree.
 * bind resolves the ids one after another in a set order and aborts at the first id with no
 * matching view, reporting that id's resource name in a NullPointerException. After construction
 * the object only carries final references; it performs no lookups of its own.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityTodoDetailSafeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to RelativeLayout, so a layout with
   * any other root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout llCodeType;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llLeaveStatus;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llNoAttendancePeoContainer;

  @NonNull
  public final LinearLayout llWorkType;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlCodeContainer;

  /**
   * Looked up by the id rl_search; every other field here shares its exact spelling with its id.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final TextView tvCodeSpinner;

  @NonNull
  public final TextView tvCodeType;

  @NonNull
  public final TextView tvLastNotifyTime;

  @NonNull
  public final TextView tvLeaveStatus;

  @NonNull
  public final TextView tvNotifyNext;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvSupervise;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Only bind calls this, after confirming that every argument refers to a found view.
   */
  private ActivityTodoDetailSafeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edSearch, @NonNull LinearLayout llCodeType, @NonNull LinearLayout llLast,
      @NonNull LinearLayout llLeaveStatus, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llNoAttendancePeoContainer, @NonNull LinearLayout llWorkType,
      @NonNull ImageView mImg, @NonNull RelativeLayout rlBottomContainer,
      @NonNull RelativeLayout rlCodeContainer, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvPeople, @NonNull TextView tvCodeSpinner,
      @NonNull TextView tvCodeType, @NonNull TextView tvLastNotifyTime,
      @NonNull TextView tvLeaveStatus, @NonNull TextView tvNotifyNext, @NonNull TextView tvPeopleNum,
      @NonNull TextView tvSupervise, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.llCodeType = llCodeType;
    this.llLast = llLast;
    this.llLeaveStatus = llLeaveStatus;
    this.llNext = llNext;
    this.llNoAttendancePeoContainer = llNoAttendancePeoContainer;
    this.llWorkType = llWorkType;
    this.mImg = mImg;
    this.rlBottomContainer = rlBottomContainer;
    this.rlCodeContainer = rlCodeContainer;
    this.rlSearch = rlSearch;
    this.rvPeople = rvPeople;
    this.tvCodeSpinner = tvCodeSpinner;
    this.tvCodeType = tvCodeType;
    this.tvLastNotifyTime = tvLastNotifyTime;
    this.tvLeaveStatus = tvLeaveStatus;
    this.tvNotifyNext = tvNotifyNext;
    this.tvPeopleNum = tvPeopleNum;
    this.tvSupervise = tvSupervise;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoDetailSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root keeps no container layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoDetailSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of the parent, so bind
    // always receives the same kind of view; the parent still shapes the root's layout parameters.
    // Attaching, when asked, is done by hand just below, and with a null parent that addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_todo_detail_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, and its descendants are searched for each id; a match
   * whose class differs from the declared local type fails with ClassCastException at that
   * assignment rather than reporting a missing view.
   */
  @NonNull
  public static ActivityTodoDetailSafeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the lookups run in this sequence, only the earliest absent view is named: with
      // tvCodeType and tvWorkType both gone, the exception cites tvCodeType.
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.llCodeType;
      LinearLayout llCodeType = ViewBindings.findChildViewById(rootView, id);
      if (llCodeType == null) {
        break missingId;
      }

      id = R.id.llLast;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.llLeaveStatus;
      LinearLayout llLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveStatus == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llNoAttendancePeoContainer;
      LinearLayout llNoAttendancePeoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoAttendancePeoContainer == null) {
        break missingId;
      }

      id = R.id.llWorkType;
      LinearLayout llWorkType = ViewBindings.findChildViewById(rootView, id);
      if (llWorkType == null) {
        break missingId;
      }

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.rlBottomContainer;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rlCodeContainer;
      RelativeLayout rlCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeContainer == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvPeople;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.tvCodeSpinner;
      TextView tvCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSpinner == null) {
        break missingId;
      }

      id = R.id.tvCodeType;
      TextView tvCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeType == null) {
        break missingId;
      }

      id = R.id.tvLastNotifyTime;
      TextView tvLastNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNotifyTime == null) {
        break missingId;
      }

      id = R.id.tvLeaveStatus;
      TextView tvLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStatus == null) {
        break missingId;
      }

      id = R.id.tvNotifyNext;
      TextView tvNotifyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyNext == null) {
        break missingId;
      }

      id = R.id.tvPeopleNum;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tvSupervise;
      TextView tvSupervise = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervise == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Only reachable when none of the twenty lookups broke out of the block.
      return new ActivityTodoDetailSafeBinding((RelativeLayout) rootView, edSearch, llCodeType,
          llLast, llLeaveStatus, llNext, llNoAttendancePeoContainer, llWorkType, mImg,
          rlBottomContainer, rlCodeContainer, rlSearch, rvPeople, tvCodeSpinner, tvCodeType,
          tvLastNotifyTime, tvLeaveStatus, tvNotifyNext, tvPeopleNum, tvSupervise, tvWorkType);
    }
    // Here id is the one whose lookup returned null; getResourceName turns it into a
    // package:type/entry string, for example one ending in id/edSearch when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking any listed view fails when bound instead of at
    // each later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
