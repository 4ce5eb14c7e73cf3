/*
 * Binds the include_head layout. Its ConstraintLayout root is also exposed as csHead, and it holds
 * two TextViews, a Button and an ImageButton, each found by id. inflate builds the tree, attaches
 * it if asked, and then calls bind. bind checks each child in turn and throws a
 * NullPointerException naming the first absent id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class IncludeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOneKey;

  @NonNull
  public final Button btnRight;

  /**
   * The same object as rootView and getRoot(); it has no id lookup of its own.
   */
  @NonNull
  public final ConstraintLayout csHead;

  @NonNull
  public final ImageButton ivLeft;

  @NonNull
  public final TextView tvTitle;

  private IncludeHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOneKey,
      @NonNull Button btnRight, @NonNull ConstraintLayout csHead, @NonNull ImageButton ivLeft,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOneKey = btnOneKey;
    this.btnRight = btnRight;
    this.csHead = csHead;
    this.ivLeft = ivLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnOneKey is looked up first, so it is the id reported whenever it is missing, whatever
      // else is absent.
      id = R.id.btnOneKey;
      TextView btnOneKey = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKey == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The cast sits between the lookups. A missing btnOneKey or btnRight is reported before a
      // wrong root class is noticed. A wrong root class throws ClassCastException before ivLeft
      // and tvTitle are checked.
      ConstraintLayout csHead = (ConstraintLayout) rootView;

      id = R.id.ivLeft;
      ImageButton ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeHeadBinding((ConstraintLayout) rootView, btnOneKey, btnRight, csHead, ivLeft,
          tvTitle);
    }
    // id still holds the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
