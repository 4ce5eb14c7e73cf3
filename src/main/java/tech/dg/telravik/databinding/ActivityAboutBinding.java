/*
 * View binding for the activity_about layout: three buttons, a logo image and a version text under
 * a ConstraintLayout root, each kept as a final field. inflate always goes through bind, which
 * looks the children up by id in a fixed order and throws on the first one missing.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEvaluate;

  @NonNull
  public final Button btnLaw;

  @NonNull
  public final Button btnUserPrivate;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEvaluate,
      @NonNull Button btnLaw, @NonNull Button btnUserPrivate, @NonNull ImageView icLogo,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnEvaluate = btnEvaluate;
    this.btnLaw = btnLaw;
    this.btnUserPrivate = btnUserPrivate;
    this.icLogo = icLogo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. Attaching
    // through inflate would return parent instead, so the view is added by hand.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing.
      id = R.id.btnEvaluate;
      Button btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.btnLaw;
      Button btnLaw = ViewBindings.findChildViewById(rootView, id);
      if (btnLaw == null) {
        break missingId;
      }

      id = R.id.btn_user_private;
      Button btnUserPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnUserPrivate == null) {
        break missingId;
      }

      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnEvaluate, btnLaw,
          btnUserPrivate, icLogo, tvVersion);
    }
    // Reached only after a break. Turns the id into its resource name, such as
    // "tech.dg.telravik:id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
