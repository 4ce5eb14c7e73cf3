/*
 * Turns the activity_select_safe_person layout into a typed holder of five views. Those views are
 * a search field, a check-box image, a search container, a person list and a label. inflate builds
 * the tree and always ends in bind, which fills every final field or throws. Once built, a
 * binding's references never change; callers show getRoot and use the public fields directly.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * All fields are final and non-null after construction; the private constructor leaves bind as the
 * single way to obtain an instance.
 */
public final class ActivitySelectSafePersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSelectPerson;

  @NonNull
  public final TextView tvAll;

  private ActivitySelectSafePersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivCheckBox, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvSelectPerson, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivCheckBox = ivCheckBox;
    this.rlSearch = rlSearch;
    this.rvSelectPerson = rvSelectPerson;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSafePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing
    // getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSafePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; addView then attaches
    // explicitly, and calling with attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_select_safe_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSafePersonBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below knows which id was being sought when the
    // block was left.
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the exception,
    // so each null check doubles as the error path.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_select_person;
      RecyclerView rvSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPerson == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null views; the root must be a
      // ConstraintLayout or the cast throws.
      return new ActivitySelectSafePersonBinding((ConstraintLayout) rootView, edSearch, ivCheckBox,
          rlSearch, rvSelectPerson, tvAll);
    }
    // Converts the failing id into its resource name for the message; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
