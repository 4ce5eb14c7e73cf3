/*
 * Wraps the item_table layout, whose root is itself a SwipeRecyclerView, so the binding needs no
 * id lookups and only casts the root.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import tech.dg.telravik.R;

public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  /**
   * Refers to the same SwipeRecyclerView as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final SwipeRecyclerView rvFileType;

  private ItemTableBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView rvFileType) {
    this.rootView = rootView;
    this.rvFileType = rvFileType;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflating so bind receives the recycler view itself rather than
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    SwipeRecyclerView rvFileType = (SwipeRecyclerView) rootView;

    return new ItemTableBinding((SwipeRecyclerView) rootView, rvFileType);
  }
}
