/*
 * Connects the activity_follow_up_record_detail layout to typed Java fields. inflate builds the
 * view tree from the layout and passes its root to bind. bind finds three RelativeLayouts and six
 * TextViews under that root and hands them, with the root, to the private constructor. Callers use
 * getRoot as the content view and the public fields to reach the children. A missing child makes
 * bind throw, so no binding is ever returned partly filled.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityFollowUpRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAttendance;

  @NonNull
  public final RelativeLayout rlInsurance;

  @NonNull
  public final RelativeLayout rlSafe;

  @NonNull
  public final TextView tvInsuranceNoWork;

  @NonNull
  public final TextView tvNoName;

  @NonNull
  public final TextView tvNoWork;

  @NonNull
  public final TextView tvRedCode;

  @NonNull
  public final TextView tvSafeNoWork;

  @NonNull
  public final TextView tvYellowCode;

  /**
   * Only bind calls this, after every lookup has found its view, so each field set here is
   * non-null for the life of the binding.
   */
  private ActivityFollowUpRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAttendance, @NonNull RelativeLayout rlInsurance,
      @NonNull RelativeLayout rlSafe, @NonNull TextView tvInsuranceNoWork,
      @NonNull TextView tvNoName, @NonNull TextView tvNoWork, @NonNull TextView tvRedCode,
      @NonNull TextView tvSafeNoWork, @NonNull TextView tvYellowCode) {
    this.rootView = rootView;
    this.rlAttendance = rlAttendance;
    this.rlInsurance = rlInsurance;
    this.rlSafe = rlSafe;
    this.tvInsuranceNoWork = tvInsuranceNoWork;
    this.tvNoName = tvNoName;
    this.tvNoWork = tvNoWork;
    this.tvRedCode = tvRedCode;
    this.tvSafeNoWork = tvSafeNoWork;
    this.tvYellowCode = tvYellowCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to that container.
    // Attaching is done separately because LayoutInflater, when asked to attach, returns the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_follow_up_record_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.rlAttendance;
      RelativeLayout rlAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rlAttendance == null) {
        break missingId;
      }

      id = R.id.rlInsurance;
      RelativeLayout rlInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rlInsurance == null) {
        break missingId;
      }

      id = R.id.rlSafe;
      RelativeLayout rlSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlSafe == null) {
        break missingId;
      }

      id = R.id.tvInsuranceNoWork;
      TextView tvInsuranceNoWork = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNoWork == null) {
        break missingId;
      }

      id = R.id.tvNoName;
      TextView tvNoName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoName == null) {
        break missingId;
      }

      id = R.id.tvNoWork;
      TextView tvNoWork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWork == null) {
        break missingId;
      }

      id = R.id.tvRedCode;
      TextView tvRedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCode == null) {
        break missingId;
      }

      id = R.id.tvSafeNoWork;
      TextView tvSafeNoWork = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeNoWork == null) {
        break missingId;
      }

      id = R.id.tvYellowCode;
      TextView tvYellowCode = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCode == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type ends in
      // ClassCastException.
      return new ActivityFollowUpRecordDetailBinding((LinearLayout) rootView, rlAttendance,
          rlInsurance, rlSafe, tvInsuranceNoWork, tvNoName, tvNoWork, tvRedCode, tvSafeNoWork,
          tvYellowCode);
    }
    // Reached only through a break, while id still holds the first failed lookup. For example, if
    // rlSafe is absent, the lookups for rlAttendance and rlInsurance succeed, id is left at
    // R.id.rlSafe, and the message ends with a name of the form package:id/rlSafe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
