/*
 * Maps the item_rule layout, a ConstraintLayout root with four required children, to final public
 * fields. inflate creates the tree and calls bind. bind looks up the icon, the two TextViews and
 * the line view in order, and throws, naming the first missing id, so no partly filled binding is
 * ever returned.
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

public final class ItemRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRuleIcon;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvRuleName;

  /**
   * Typed as plain View, so any view class carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRuleIcon,
      @NonNull TextView tvRuleDesc, @NonNull TextView tvRuleName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRuleIcon = ivRuleIcon;
    this.tvRuleDesc = tvRuleDesc;
    this.tvRuleName = tvRuleName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached only if
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_rule_icon;
      ImageView ivRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the reported name is always the first gap: if
      // tv_rule_desc and view_line are both absent, tv_rule_desc is named.
      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found.
      return new ItemRuleBinding((ConstraintLayout) rootView, ivRuleIcon, tvRuleDesc, tvRuleName,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
