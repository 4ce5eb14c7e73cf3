/*
 * Wraps the item_server layout: it inflates the layout, looks up its seven child views by id once,
 * and keeps them in final public fields so callers skip repeated findViewById calls. Both inflate
 * overloads end in bind, which also works on a view inflated elsewhere. bind either returns a
 * binding with every view present or throws naming the first id it could not find, so a partly
 * filled binding is never built.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemServerBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSimpleLogo;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final ImageView switchSimple;

  @NonNull
  public final TextView tvSimpleDescName;

  @NonNull
  public final TextView tvSimpleName;

  @NonNull
  public final View viewLine;

  private ItemServerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivSimpleLogo, @NonNull Space spaceLeft, @NonNull ImageView switchSimple,
      @NonNull TextView tvSimpleDescName, @NonNull TextView tvSimpleName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivSimpleLogo = ivSimpleLogo;
    this.spaceLeft = spaceLeft;
    this.switchSimple = switchSimple;
    this.tvSimpleDescName = tvSimpleDescName;
    this.tvSimpleName = tvSimpleName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve layout params, then attaches by hand, because
    // inflating with attach set returns the parent instead of this layout's root, which bind
    // needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, and the return at its end is the only normal
    // exit, so the code after it runs only when a view is absent. For example, if iv_simple_logo
    // is absent, id still holds R.id.iv_simple_logo when the break runs, and the message names
    // that entry.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_simple_logo;
      ImageView ivSimpleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleLogo == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.switch_simple;
      ImageView switchSimple = ViewBindings.findChildViewById(rootView, id);
      if (switchSimple == null) {
        break missingId;
      }

      id = R.id.tv_simple_desc_name;
      TextView tvSimpleDescName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDescName == null) {
        break missingId;
      }

      id = R.id.tv_simple_name;
      TextView tvSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemServerBinding((ConstraintLayout) rootView, ivRightArrow, ivSimpleLogo,
          spaceLeft, switchSimple, tvSimpleDescName, tvSimpleName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
