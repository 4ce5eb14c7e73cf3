/*
 * Binds the fragmetn_task_situation layout to typed fields: a SmartRefreshLayout root holding a
 * FixNestingRecyclerView. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the child by id, casts the root and returns an instance, or it throws with the missing
 * view's resource name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.FixNestingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class FragmetnTaskSituationBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FixNestingRecyclerView rvTaskChild;

  /**
   * Holds the same object as rootView, because bind casts the root for this field instead of
   * looking up a child.
   */
  @NonNull
  public final SmartRefreshLayout srfTaskLayout;

  private FragmetnTaskSituationBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FixNestingRecyclerView rvTaskChild, @NonNull SmartRefreshLayout srfTaskLayout) {
    this.rootView = rootView;
    this.rvTaskChild = rvTaskChild;
    this.srfTaskLayout = srfTaskLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetnTaskSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetnTaskSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the parent only supplies layout params
    // and attaching happens below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragmetn_task_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetnTaskSituationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_task_child;
      FixNestingRecyclerView rvTaskChild = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskChild == null) {
        break missingId;
      }

      // This cast runs after the child lookup, so a missing rv_task_child is reported before a
      // root of the wrong type would raise ClassCastException.
      SmartRefreshLayout srfTaskLayout = (SmartRefreshLayout) rootView;

      return new FragmetnTaskSituationBinding((SmartRefreshLayout) rootView, rvTaskChild,
          srfTaskLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
