/*
 * Binds the item_template_safe layout, a FrameLayout root holding an ImageView, a
 * SafeTemplateTextGroup and two TextViews. Both inflate overloads go through bind, which resolves
 * cb_statement, label_group, tv_category and tv_name in that order and throws naming the first one
 * absent. Only when all four resolve is the root cast to FrameLayout and the binding built.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.ui.safe.SafeTemplateTextGroup;

public final class ItemTemplateSafeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cbStatement;

  @NonNull
  public final SafeTemplateTextGroup labelGroup;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  private ItemTemplateSafeBinding(@NonNull FrameLayout rootView, @NonNull ImageView cbStatement,
      @NonNull SafeTemplateTextGroup labelGroup, @NonNull TextView tvCategory,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbStatement = cbStatement;
    this.labelGroup = labelGroup;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent is false here, so the root gets no LayoutParams from a
    // parent and stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSafeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that could not be
    // found.
    missingId: {
      id = R.id.cb_statement;
      ImageView cbStatement = ViewBindings.findChildViewById(rootView, id);
      if (cbStatement == null) {
        break missingId;
      }

      id = R.id.label_group;
      SafeTemplateTextGroup labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type is reported as
      // ClassCastException only once every child id has been found.
      return new ItemTemplateSafeBinding((FrameLayout) rootView, cbStatement, labelGroup,
          tvCategory, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
