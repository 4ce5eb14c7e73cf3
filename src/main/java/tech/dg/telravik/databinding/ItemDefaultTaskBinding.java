/*
 * Binds the item_default_task layout, a CardView holding one image and nine text views, to typed
 * final fields. Either inflate overload builds the tree and hands its root to bind. bind takes the
 * card from the root itself, then looks up the ten children in a fixed order and stops at the
 * first absent one, throwing with that view's resource name. A holder is therefore built only once
 * every lookup succeeds. The holder only keeps references, and callers fill in text, images and
 * click handlers through the public fields.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemDefaultTaskBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot returns it through this field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind assigns the root itself here, so it is identical to getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTemplateCreateTime;

  @NonNull
  public final TextView tvTemplateDuration;

  @NonNull
  public final TextView tvTemplatePeriod;

  @NonNull
  public final TextView tvTemplatePersonCount;

  @NonNull
  public final TextView tvTemplateTitle;

  private ItemDefaultTaskBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivBg, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvStart, @NonNull TextView tvStop, @NonNull TextView tvTemplateCreateTime,
      @NonNull TextView tvTemplateDuration, @NonNull TextView tvTemplatePeriod,
      @NonNull TextView tvTemplatePersonCount, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.tvTemplateCreateTime = tvTemplateCreateTime;
    this.tvTemplateDuration = tvTemplateDuration;
    this.tvTemplatePeriod = tvTemplatePeriod;
    this.tvTemplatePersonCount = tvTemplatePersonCount;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is created with no container-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the card rather than parent; the
    // optional addView follows. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_default_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultTaskBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This step needs no lookup and cannot take the missing-view path. A root that is not a
      // CardView throws ClassCastException instead.
      CardView cardView = (CardView) rootView;

      // The nine lookups below run in declaration order, so if iv_bg and tv_stop are both absent,
      // only iv_bg is reported.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        id = R.id.iv_bg;
        break missingId;
      }

      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        id = R.id.tv_delete;
        break missingId;
      }

      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        id = R.id.tv_edit;
        break missingId;
      }

      TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
      if (tvStart == null) {
        id = R.id.tv_start;
        break missingId;
      }

      TextView tvStop = ViewBindings.findChildViewById(rootView, R.id.tv_stop);
      if (tvStop == null) {
        id = R.id.tv_stop;
        break missingId;
      }

      TextView tvTemplateCreateTime = ViewBindings.findChildViewById(rootView, R.id.tv_template_create_time);
      if (tvTemplateCreateTime == null) {
        id = R.id.tv_template_create_time;
        break missingId;
      }

      TextView tvTemplateDuration = ViewBindings.findChildViewById(rootView, R.id.tv_template_duration);
      if (tvTemplateDuration == null) {
        id = R.id.tv_template_duration;
        break missingId;
      }

      TextView tvTemplatePeriod = ViewBindings.findChildViewById(rootView, R.id.tv_template_period);
      if (tvTemplatePeriod == null) {
        id = R.id.tv_template_period;
        break missingId;
      }

      TextView tvTemplatePersonCount = ViewBindings.findChildViewById(rootView, R.id.tv_template_person_count);
      if (tvTemplatePersonCount == null) {
        id = R.id.tv_template_person_count;
        break missingId;
      }

      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_template_title);
      if (tvTemplateTitle == null) {
        id = R.id.tv_template_title;
        break missingId;
      }

      // rootView and cardView are the same instance passed twice, once for getRoot and once for
      // the public field.
      return new ItemDefaultTaskBinding((CardView) rootView, cardView, ivBg, tvDelete, tvEdit,
          tvStart, tvStop, tvTemplateCreateTime, tvTemplateDuration, tvTemplatePeriod,
          tvTemplatePersonCount, tvTemplateTitle);
    }
    // The numeric id becomes a name of the form tech.dg.telravik:id/iv_bg, so the message points
    // at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
