/*
 * Holds the three CheckBox children and the LinearLayout container of
 * R.layout.activity_report_type, along with the ConstraintLayout root. The inflate methods build
 * the tree and hand it to bind. bind checks all four ids in turn and builds the binding only if
 * none is missing. The fields are final and set once through the private constructor.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityReportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox buttonMonth;

  @NonNull
  public final CheckBox buttonSeason;

  @NonNull
  public final CheckBox buttonYear;

  /**
   * Declared as a LinearLayout, not a RadioGroup, so it offers only LinearLayout methods.
   */
  @NonNull
  public final LinearLayout radioGroup;

  private ActivityReportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox buttonMonth, @NonNull CheckBox buttonSeason, @NonNull CheckBox buttonYear,
      @NonNull LinearLayout radioGroup) {
    this.rootView = rootView;
    this.buttonMonth = buttonMonth;
    this.buttonSeason = buttonSeason;
    this.buttonYear = buttonYear;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If, say, buttonSeason is absent, the buttonMonth already found is discarded and the
    // exception names R.id.buttonSeason; buttonYear and radioGroup are not searched.
    missingId: {
      id = R.id.buttonMonth;
      CheckBox buttonMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonMonth == null) {
        break missingId;
      }

      id = R.id.buttonSeason;
      CheckBox buttonSeason = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeason == null) {
        break missingId;
      }

      id = R.id.buttonYear;
      CheckBox buttonYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonYear == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityReportTypeBinding((ConstraintLayout) rootView, buttonMonth, buttonSeason,
          buttonYear, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
