/*
 * Binds the item_template layout, a CardView root holding seven TextViews, into final typed
 * fields. inflate builds the layout and passes its root to bind, which checks every text view by
 * id before building the binding, so a caller never gets a partly filled binding. Unlike the other
 * child fields, cardView is not looked up: it is the root itself, so cardView and getRoot return
 * the same object.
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

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTemplateCreateTime;

  @NonNull
  public final TextView tvTemplateDays;

  @NonNull
  public final TextView tvTemplatePersonCount;

  @NonNull
  public final TextView tvTemplateTitle;

  private ItemTemplateBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvPeriod,
      @NonNull TextView tvTemplateCreateTime, @NonNull TextView tvTemplateDays,
      @NonNull TextView tvTemplatePersonCount, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPeriod = tvPeriod;
    this.tvTemplateCreateTime = tvTemplateCreateTime;
    this.tvTemplateDays = tvTemplateDays;
    this.tvTemplatePersonCount = tvTemplatePersonCount;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the CardView root. It is attached afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this block, skipping the return; id keeps the value set
    // just before that lookup.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before a missing id could be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_template_create_time;
      TextView tvTemplateCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_template_days;
      TextView tvTemplateDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDays == null) {
        break missingId;
      }

      id = R.id.tv_template_person_count;
      TextView tvTemplatePersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplatePersonCount == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      return new ItemTemplateBinding((CardView) rootView, cardView, tvDelete, tvEdit, tvPeriod,
          tvTemplateCreateTime, tvTemplateDays, tvTemplatePersonCount, tvTemplateTitle);
    }
    // Example: if tv_template_days is absent, the lookups for tv_delete through
    // tv_template_create_time succeed and id is R.id.tv_template_days, so the message names that
    // entry. tv_template_person_count and tv_template_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
