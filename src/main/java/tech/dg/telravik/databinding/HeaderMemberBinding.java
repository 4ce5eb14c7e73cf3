/*
 * Binds the header_member layout, a LinearLayout root holding one RecyclerView, to typed fields.
 * inflate builds the tree and calls bind, which fills the fields or throws with the missing view's
 * name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class HeaderMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind takes the root itself for it, and both fields end up
   * with one view.
   */
  @NonNull
  public final LinearLayout llSignBottomSheet;

  @NonNull
  public final RecyclerView rvMembers;

  private HeaderMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSignBottomSheet, @NonNull RecyclerView rvMembers) {
    this.rootView = rootView;
    this.llSignBottomSheet = llSignBottomSheet;
    this.rvMembers = rvMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the flag decides attachment separately, and the
    // no-parent overload always passes null and false.
    View root = inflater.inflate(R.layout.header_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMemberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException whether or not rv_members exists.
      LinearLayout llSignBottomSheet = (LinearLayout) rootView;

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      return new HeaderMemberBinding((LinearLayout) rootView, llSignBottomSheet, rvMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
