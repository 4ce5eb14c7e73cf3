/*
 * Wraps the bottom_sheet_files_dirs layout so callers reach its list and title views through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * required child by id and fails fast when one is absent. Callers that already hold an inflated
 * view can call bind directly.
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

public final class BottomSheetFilesDirsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFileDirs;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetFilesDirsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFileDirs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFileDirs = rvFileDirs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilesDirsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilesDirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from parent
    // without attaching the view. The attach happens just below, and only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_files_dirs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilesDirsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this holds the id that failed. If
    // both views are absent, rv_file_dirs is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.rv_file_dirs;
      RecyclerView rvFileDirs = ViewBindings.findChildViewById(rootView, id);
      if (rvFileDirs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetFilesDirsBinding((ConstraintLayout) rootView, rvFileDirs, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
