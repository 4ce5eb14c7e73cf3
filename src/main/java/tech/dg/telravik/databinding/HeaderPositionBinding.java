/*
 * Binds the header_position layout, a ConstraintLayout root with a RecyclerView and four
 * TextViews, to typed fields. The inflate overloads only create the tree and delegate to bind.
 * bind checks the five children one at a time in a fixed order, and a single missing view aborts
 * the whole binding. Callers therefore get either a fully populated instance or a
 * NullPointerException that names the first absent id.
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

public final class HeaderPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAllSelecting;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvSelectedDesc;

  @NonNull
  public final TextView tvSelectedTitle;

  /**
   * Private, so the only way to get an instance is bind, which passes in views already checked to
   * be non-null.
   */
  private HeaderPositionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData,
      @NonNull TextView tvAllSelecting, @NonNull TextView tvApply,
      @NonNull TextView tvSelectedDesc, @NonNull TextView tvSelectedTitle) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvAllSelecting = tvAllSelecting;
    this.tvApply = tvApply;
    this.tvSelectedDesc = tvSelectedDesc;
    this.tvSelectedTitle = tvSelectedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself rather than the parent,
    // which is what bind needs to receive.
    View root = inflater.inflate(R.layout.header_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPositionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The id is set before each lookup, so after a break it holds the first missing view. For
    // example, if rv_data and tv_all_selecting exist but tv_apply does not, the block exits with
    // id equal to R.id.tv_apply and the later lookups never run.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_all_selecting;
      TextView tvAllSelecting = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelecting == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_selected_desc;
      TextView tvSelectedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDesc == null) {
        break missingId;
      }

      id = R.id.tv_selected_title;
      TextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported in
      // preference to a wrong root type.
      return new HeaderPositionBinding((ConstraintLayout) rootView, rvData, tvAllSelecting, tvApply,
          tvSelectedDesc, tvSelectedTitle);
    }
    // getResourceName returns the package:id/entry form, so the example above ends its message
    // with id/tv_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
