/*
 * Gives typed, non-null access to the views of the activity_archive_coun_type layout: two
 * LinearLayouts and three TextViews under a ConstraintLayout root. inflate builds the layout and
 * defers to bind. bind looks each view up by id and throws a NullPointerException naming the first
 * that is absent, so a returned binding has all five fields set.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityArchiveCounTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mouthLine;

  @NonNull
  public final LinearLayout seasonLine;

  @NonNull
  public final TextView typeMonth;

  @NonNull
  public final TextView typeSeason;

  @NonNull
  public final TextView typeYear;

  private ActivityArchiveCounTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mouthLine, @NonNull LinearLayout seasonLine,
      @NonNull TextView typeMonth, @NonNull TextView typeSeason, @NonNull TextView typeYear) {
    this.rootView = rootView;
    this.mouthLine = mouthLine;
    this.seasonLine = seasonLine;
    this.typeMonth = typeMonth;
    this.typeSeason = typeSeason;
    this.typeYear = typeYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveCounTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveCounTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent is still given for its layout params.
    View root = inflater.inflate(R.layout.activity_archive_coun_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveCounTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are looked up in this order, so with mouth_line present and season_line missing the
      // message names season_line and type_month is never searched.
      id = R.id.mouth_line;
      LinearLayout mouthLine = ViewBindings.findChildViewById(rootView, id);
      if (mouthLine == null) {
        break missingId;
      }

      id = R.id.season_line;
      LinearLayout seasonLine = ViewBindings.findChildViewById(rootView, id);
      if (seasonLine == null) {
        break missingId;
      }

      id = R.id.type_month;
      TextView typeMonth = ViewBindings.findChildViewById(rootView, id);
      if (typeMonth == null) {
        break missingId;
      }

      id = R.id.type_season;
      TextView typeSeason = ViewBindings.findChildViewById(rootView, id);
      if (typeSeason == null) {
        break missingId;
      }

      id = R.id.type_year;
      TextView typeYear = ViewBindings.findChildViewById(rootView, id);
      if (typeYear == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the three TextViews share a type, so swapping
      // two would compile yet bind the wrong views.
      return new ActivityArchiveCounTypeBinding((ConstraintLayout) rootView, mouthLine, seasonLine,
          typeMonth, typeSeason, typeYear);
    }
    // getResourceName turns the int id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
