/*
 * Binds the attendance-list layout, a LinearLayout root, to ten typed child references: a search
 * EditText, a RecyclerView, a SmartRefreshLayout, an ImageView, layouts and text views. inflate
 * creates the root from the layout resource and passes it to bind. bind resolves every child by ID
 * before calling the private constructor. A caller therefore gets either a binding with every
 * field set or a NullPointerException naming the first absent view.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityNewAttendanceListBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type.
   */
  private final LinearLayout rootView;

  public final EditText edSearch;

  public final LinearLayout llSelect;

  public final LinearLayout llTime;

  public final ImageView mImg;

  public final RelativeLayout rlSearch;

  public final RecyclerView rvList;

  /**
   * Its type comes from the SmartRefreshLayout library, so the layout must declare that exact
   * class, or a subclass, under smart_refresh.
   */
  public final SmartRefreshLayout smartRefresh;

  public final TextView tvEndTime;

  public final TextView tvSelect;

  public final TextView tvStartTime;

  /**
   * Private so no binding can be built with null views; only bind calls it, after all checks pass.
   */
  private ActivityNewAttendanceListBinding(LinearLayout rootView, EditText edSearch,
      LinearLayout llSelect, LinearLayout llTime, ImageView mImg, RelativeLayout rlSearch,
      RecyclerView rvList, SmartRefreshLayout smartRefresh, TextView tvEndTime, TextView tvSelect,
      TextView tvStartTime) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.llSelect = llSelect;
    this.llTime = llTime;
    this.mImg = mImg;
    this.rlSearch = rlSearch;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tvEndTime = tvEndTime;
    this.tvSelect = tvSelect;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so root layout_ attributes are ignored until the
    // caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is requested, the addView below does
    // the attaching. Either way the returned value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_new_attendance_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAttendanceListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Field names are the camelCase forms of the IDs, so rl_search becomes rlSearch and
      // smart_refresh becomes smartRefresh. Renaming an ID in the layout changes the reference
      // used here.
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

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

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even though
      // every child was found.
      return new ActivityNewAttendanceListBinding((LinearLayout) rootView, edSearch, llSelect,
          llTime, mImg, rlSearch, rvList, smartRefresh, tvEndTime, tvSelect, tvStartTime);
    }
    // Reached only after a break, when id still holds the failed lookup. Example: if mImg is
    // missing, edSearch, llSelect and llTime resolve first, then the fourth lookup breaks, and the
    // message names package:id/mImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
