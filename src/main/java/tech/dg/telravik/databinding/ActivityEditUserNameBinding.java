/*
 * Binds the activity_edit_user_name layout: an EditText, an ImageButton and a TextView under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind, which looks up the three
 * children in order and builds the binding only if all three exist. Otherwise bind throws naming
 * the first missing id. No behaviour is attached here; clearing the text with the button, for
 * example, must be wired by the caller.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityEditUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtText;

  /**
   * Button placed next to the text field; it has no click listener until the caller sets one.
   */
  @NonNull
  public final ImageButton ibtClear;

  @NonNull
  public final TextView tvLabel;

  private ActivityEditUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtText, @NonNull ImageButton ibtClear, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.ibtClear = ibtClear;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only determines layout parameters; the root is attached below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserNameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // edtText is checked first, so its name is reported whenever it is absent, regardless of the
      // other two.
      id = R.id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.ibtClear;
      ImageButton ibtClear = ViewBindings.findChildViewById(rootView, id);
      if (ibtClear == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new ActivityEditUserNameBinding((ConstraintLayout) rootView, edtText, ibtClear,
          tvLabel);
    }
    // Resolves the id left by the failed lookup to its resource name, so the message points to the
    // exact missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
