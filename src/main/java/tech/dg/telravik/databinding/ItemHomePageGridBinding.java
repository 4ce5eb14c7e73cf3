/*
 * Wraps the item_home_page_grid layout, whose root is itself the RecyclerView. bind does no child
 * lookups: it casts the given view once and stores it both as the root and as rvHomeGrid. inflate
 * creates the view detached and attaches it only when asked.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

/**
 * A view Binding Object can inflate references to the widgets and views in
 * item_home_page_grid.xml.
 */
public final class ItemHomePageGridBinding implements ViewBinding {
  /**
   * Same object as rvHomeGrid. getRoot() and the field give one RecyclerView instance.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHomeGrid;

  private ItemHomePageGridBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvHomeGrid) {
    this.rootView = rootView;
    this.rvHomeGrid = rvHomeGrid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the RecyclerView itself rather than the parent, which the
    // casts in bind rely on.
    View root = inflater.inflate(R.layout.item_home_page_grid, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageGridBinding bind(@NonNull View rootView) {
    // Null is rejected with a clear message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RecyclerView.
    RecyclerView rvHomeGrid = (RecyclerView) rootView;

    return new ItemHomePageGridBinding((RecyclerView) rootView, rvHomeGrid);
  }
}
