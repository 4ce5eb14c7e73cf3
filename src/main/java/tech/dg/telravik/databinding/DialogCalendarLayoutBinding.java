/*
 * Binds the dialog_calendar_layout layout, whose LinearLayout root holds the app's own
 * CalendarView together with two ImageViews and five TextViews. Callers inflate through the static
 * methods or call bind on an existing tree. bind resolves all eight ids in a fixed order and
 * constructs the binding only when none is missing. The resulting fields are final and non-null,
 * and getRoot returns the bound LinearLayout.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.calendar.CalendarView;

public final class DialogCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView mImgLeft;

  @NonNull
  public final ImageView mImgRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so the only path to an instance is bind, after each view has been checked.
   */
  private DialogCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView mImgLeft,
      @NonNull ImageView mImgRight, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMonth, @NonNull TextView tvSelect, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.mImgLeft = mImgLeft;
    this.mImgRight = mImgRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMonth = tvMonth;
    this.tvSelect = tvSelect;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, not the parent;
    // attaching, when requested, happens through addView right after.
    View root = inflater.inflate(R.layout.dialog_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The ids mix naming styles, such as calendarView and tvMonth beside tv_cancel and tv_confirm,
    // and each name must match the layout exactly. If mImgRight is the first id not found, id
    // still equals R.id.mImgRight when the block is left, and that name is reported.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.mImgLeft;
      ImageView mImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (mImgLeft == null) {
        break missingId;
      }

      id = R.id.mImgRight;
      ImageView mImgRight = ViewBindings.findChildViewById(rootView, id);
      if (mImgRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all eight lookups have passed.
      return new DialogCalendarLayoutBinding((LinearLayout) rootView, calendarView, mImgLeft,
          mImgRight, tvCancel, tvConfirm, tvMonth, tvSelect, tvYear);
    }
    // The message uses the resource name, not the raw integer id, so the missing view can be found
    // in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
