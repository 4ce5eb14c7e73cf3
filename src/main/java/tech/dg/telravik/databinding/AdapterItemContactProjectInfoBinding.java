/*
 * Binds R.layout.adapter_item_contact_project_info, a ConstraintLayout root with three required
 * children: an ImageView and two TextViews. inflate builds the tree and hands it to bind, which
 * looks each up by id and returns a binding only when all three exist. A missing child ends in a
 * NullPointerException naming the first absent id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class AdapterItemContactProjectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView; bind casts the view under tv_display to ImageView, so that id must name an
   * image view in the layout or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvDisplay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private AdapterItemContactProjectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvDisplay, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvDisplay = tvDisplay;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemContactProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemContactProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the addView below, which needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_contact_project_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemContactProjectInfoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // Order is tv_display, tv_title, tv_value; if only tv_value is missing, the first two lookups
    // succeed and the message names tv_value.
    missingId: {
      id = R.id.tv_display;
      ImageView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a wrong root type shows up as
      // ClassCastException only once every child is found.
      return new AdapterItemContactProjectInfoBinding((ConstraintLayout) rootView, tvDisplay,
          tvTitle, tvValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
