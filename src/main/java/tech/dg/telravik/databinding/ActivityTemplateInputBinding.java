/*
 * Binds the activity_template_input layout, rooted at a ConstraintLayout, to sixteen typed
 * references. These are title and value TextViews, three EditTexts and five plain Views. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up each id in field
 * order and builds the binding only when all sixteen are present; otherwise it throws a
 * NullPointerException naming the first missing id. Once built, the object only holds the
 * references, and getRoot returns the ConstraintLayout.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityTemplateInputBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDurationTitle;

  /**
   * An EditText, so callers can both set and read the text entered here; tvNameValue and
   * tvTaskDescValue are typed the same way.
   */
  @NonNull
  public final EditText tvDurationValue;

  @NonNull
  public final TextView tvManagerTitle;

  @NonNull
  public final TextView tvManagerValue;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvTaskDescTitle;

  @NonNull
  public final EditText tvTaskDescValue;

  /**
   * A plain TextView, looked up after the task description fields and before the line views.
   */
  @NonNull
  public final TextView tvTimeHour;

  /**
   * The line views are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * The line fields cover view_line1, 2, 3, 5 and 6; bind looks up no view_line4.
   */
  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Private, so instances come only from bind, which passes sixteen views it has checked are
   * non-null.
   */
  private ActivityTemplateInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDurationTitle, @NonNull EditText tvDurationValue,
      @NonNull TextView tvManagerTitle, @NonNull TextView tvManagerValue,
      @NonNull TextView tvNameTitle, @NonNull EditText tvNameValue,
      @NonNull TextView tvPositionTitle, @NonNull TextView tvPositionValue,
      @NonNull TextView tvTaskDescTitle, @NonNull EditText tvTaskDescValue,
      @NonNull TextView tvTimeHour, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.tvDurationTitle = tvDurationTitle;
    this.tvDurationValue = tvDurationValue;
    this.tvManagerTitle = tvManagerTitle;
    this.tvManagerValue = tvManagerValue;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
    this.tvPositionTitle = tvPositionTitle;
    this.tvPositionValue = tvPositionValue;
    this.tvTaskDescTitle = tvTaskDescTitle;
    this.tvTaskDescValue = tvTaskDescValue;
    this.tvTimeHour = tvTimeHour;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root is returned instead of parent; parent only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_template_input, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * The first id in field order that is not found is the one reported. Example: if the four
   * duration and manager views are found but tv_name_title is not, id holds R.id.tv_name_title at
   * the break and no later id is looked up.
   */
  @NonNull
  public static ActivityTemplateInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // id is set before each lookup so that any break leaves it holding the id that failed.
      id = R.id.tv_duration_title;
      // The search covers the children of rootView and their descendants, not rootView itself; it
      // returns null on no match.
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      EditText tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_manager_title;
      TextView tvManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_value;
      TextView tvManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerValue == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      EditText tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_position_value;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_title;
      TextView tvTaskDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_value;
      EditText tvTaskDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescValue == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      // The five line views are checked last, so a missing line view is reported only when every
      // text view above was found.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityTemplateInputBinding((ConstraintLayout) rootView, tvDurationTitle,
          tvDurationValue, tvManagerTitle, tvManagerValue, tvNameTitle, tvNameValue, tvPositionTitle,
          tvPositionValue, tvTaskDescTitle, tvTaskDescValue, tvTimeHour, viewLine1, viewLine2,
          viewLine3, viewLine5, viewLine6);
    }
    // Turns the int id into its "package:id/name" resource name, so the message names the layout
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
