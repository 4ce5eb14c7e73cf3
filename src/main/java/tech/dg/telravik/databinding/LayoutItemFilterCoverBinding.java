/*
 * Binds one filter cover item: a down button, a TaskVideoTemplateTextGroup and a title TextView.
 * inflate builds the tree from R.layout.layout_item_filter_cover and passes it to bind. bind finds
 * the three children by ID in order and throws at the first one it cannot find. Because of that
 * check, every field of a returned binding is non-null.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.TaskVideoTemplateTextGroup;

public final class LayoutItemFilterCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton btnDown;

  @NonNull
  public final TaskVideoTemplateTextGroup tvFilterCategories;

  @NonNull
  public final TextView tvSortTitle;

  private LayoutItemFilterCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaImageButton btnDown,
      @NonNull TaskVideoTemplateTextGroup tvFilterCategories, @NonNull TextView tvSortTitle) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.tvFilterCategories = tvFilterCategories;
    this.tvSortTitle = tvSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFilterCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFilterCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call; the check below decides whether to call addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_filter_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFilterCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id. If btn_down is present but tv_filter_categories is
    // not, the break leaves id as R.id.tv_filter_categories and tv_sort_title is never looked up.
    missingId: {
      id = R.id.btn_down;
      QMUIAlphaImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.tv_filter_categories;
      TaskVideoTemplateTextGroup tvFilterCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCategories == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      // This runs only when all three views were found; the cast also requires a ConstraintLayout
      // root.
      return new LayoutItemFilterCoverBinding((ConstraintLayout) rootView, btnDown,
          tvFilterCategories, tvSortTitle);
    }
    // Puts the resource name of the missing view into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
