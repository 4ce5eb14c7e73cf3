/*
 * Wraps the item_settings layout, whose root ConstraintLayout is itself one of the exposed views,
 * alongside an icon, two line views and a text label. inflate produces the view tree and hands it
 * to bind, which looks up each child by id and either returns a full binding or throws naming the
 * first missing id.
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

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from a single cast of the root
   * view.
   */
  @NonNull
  public final ConstraintLayout cslItemSettings;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView tvIconDesc;

  private ItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslItemSettings, @NonNull ImageView ivIcon, @NonNull View lineH,
      @NonNull View lineV, @NonNull TextView tvIconDesc) {
    this.rootView = rootView;
    this.cslItemSettings = cslItemSettings;
    this.ivIcon = ivIcon;
    this.lineH = lineH;
    this.lineV = lineV;
    this.tvIconDesc = tvIconDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so the returned view is this layout's root rather than
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root entry needs no lookup, so it is taken by cast before the first id is set; a root
      // that is not a ConstraintLayout throws ClassCastException here rather than the missing-view
      // error.
      ConstraintLayout cslItemSettings = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_h;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.tv_icon_desc;
      TextView tvIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIconDesc == null) {
        break missingId;
      }

      return new ItemSettingsBinding((ConstraintLayout) rootView, cslItemSettings, ivIcon, lineH,
          lineV, tvIconDesc);
    }
    // Only reached by a break, so id is the lookup that failed; for example, a layout without
    // line_v gives a message naming line_v.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
