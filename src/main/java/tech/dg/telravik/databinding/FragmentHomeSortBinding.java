/*
 * Binds the two views of the fragment_home_sort layout, a refresh layout and a list, under a
 * ConstraintLayout root. inflate creates the layout and hands the tree to bind, which looks up
 * rv_home first and smart_refresh second and throws on the first one missing, so a returned
 * binding has both set.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class FragmentHomeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private; reached only from bind once both lookups have returned a view.
   */
  private FragmentHomeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHome, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvHome = rvHome;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent then calls parent.addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSortBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException, not
      // the missing-view error.
      return new FragmentHomeSortBinding((ConstraintLayout) rootView, rvHome, smartRefresh);
    }
    // If both views are absent, id still holds R.id.rv_home, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
