/*
 * View binding for the activity_add_group layout: a RecyclerView and a TextView under a
 * ConstraintLayout root. inflate hands the new root to bind. bind finds both children by id, list
 * first, and throws NullPointerException naming the first id it cannot find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAddGroupList;

  @NonNull
  public final TextView tvSelectAdd;

  private ActivityAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAddGroupList, @NonNull TextView tvSelectAdd) {
    this.rootView = rootView;
    this.rvAddGroupList = rvAddGroupList;
    this.tvSelectAdd = tvSelectAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root, not the parent. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break, id holds the id whose lookup came back null, for example R.id.tv_select_add
    // when only the list is present.
    missingId: {
      id = R.id.rv_add_group_list;
      RecyclerView rvAddGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddGroupList == null) {
        break missingId;
      }

      id = R.id.tv_select_add;
      TextView tvSelectAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAdd == null) {
        break missingId;
      }

      // Both views were found. The root is cast to ConstraintLayout, so the layout must use that
      // as its root.
      return new ActivityAddGroupBinding((ConstraintLayout) rootView, rvAddGroupList, tvSelectAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
