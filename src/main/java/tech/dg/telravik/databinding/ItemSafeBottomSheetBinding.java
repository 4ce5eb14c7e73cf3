/*
 * Binds the item_safe_bottom_sheet layout, a ConstraintLayout root holding a RecyclerView, a
 * TabLayout and a TextView, to typed fields. inflate builds the tree and passes it to bind. bind
 * resolves the three ids in order and returns a binding only when every one is found; otherwise it
 * throws with the first missing resource name.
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

import com.google.android.material.tabs.TabLayout;

import tech.dg.telravik.R;

public final class ItemSafeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here configures the list; an adapter has to be attached by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvSafeSheet;

  @NonNull
  public final TabLayout tabLayoutSafeSheet;

  @NonNull
  public final TextView tvTitle;

  private ItemSafeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSafeSheet, @NonNull TabLayout tabLayoutSafeSheet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvSafeSheet = rvSafeSheet;
    this.tabLayoutSafeSheet = tabLayoutSafeSheet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; when attachToParent is true, the
    // addView below runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_safe_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if rv_safe_sheet and tv_title are both
      // missing, rv_safe_sheet is named.
      id = R.id.rv_safe_sheet;
      RecyclerView rvSafeSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSafeSheet == null) {
        break missingId;
      }

      id = R.id.tab_layout_safe_sheet;
      TabLayout tabLayoutSafeSheet = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSafeSheet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three children are found; the root cast to ConstraintLayout is the
      // last step that can fail.
      return new ItemSafeBottomSheetBinding((ConstraintLayout) rootView, rvSafeSheet,
          tabLayoutSafeSheet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
