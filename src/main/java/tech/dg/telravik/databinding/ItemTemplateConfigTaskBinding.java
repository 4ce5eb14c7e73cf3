/*
 * Binds the item_template_config_task layout: a CardView root with a SafeTemplateTextGroup and a
 * name TextView. inflate hands the inflated root to bind, which checks label_group first and
 * tv_name second and throws for the first absent one. Both fields are therefore non-null on any
 * returned binding.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.safe.SafeTemplateTextGroup;

public final class ItemTemplateConfigTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SafeTemplateTextGroup labelGroup;

  @NonNull
  public final TextView tvName;

  private ItemTemplateConfigTaskBinding(@NonNull CardView rootView,
      @NonNull SafeTemplateTextGroup labelGroup, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.labelGroup = labelGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateConfigTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateConfigTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_config_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateConfigTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.label_group;
      // findChildViewById returns null when no descendant of the root has this id. The result is
      // typed by the variable, so a view of another class with this id fails at assignment with
      // ClassCastException.
      SafeTemplateTextGroup labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTemplateConfigTaskBinding((CardView) rootView, labelGroup, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
