/*
 * Binds the activity_sort_expand layout, a ConstraintLayout root holding one
 * PinterestFilterTextViewGroup. inflate builds the tree and passes the root to bind. bind performs
 * a single id lookup and either returns the binding or throws with the missing id's name.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.PinterestFilterTextViewGroup;

public final class ActivitySortExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinterestFilterTextViewGroup labelGroup;

  private ActivitySortExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinterestFilterTextViewGroup labelGroup) {
    this.rootView = rootView;
    this.labelGroup = labelGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below does the attaching and throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sort_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortExpandBinding bind(@NonNull View rootView) {
    // Holds label_group's id so that the failure path can name it.
    int id;
    missingId: {
      id = R.id.label_group;
      // Searches below rootView for label_group; the view found must be a
      // PinterestFilterTextViewGroup or the assignment throws ClassCastException.
      PinterestFilterTextViewGroup labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      // Reached only when the label group exists; the root must be a ConstraintLayout for the
      // cast.
      return new ActivitySortExpandBinding((ConstraintLayout) rootView, labelGroup);
    }
    // The single possible failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
