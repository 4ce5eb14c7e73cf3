/*
 * Binds layout_authorize_bottom, whose whole tree is a single TextView. With no children to look
 * up, bind only casts the root and exposes it twice, through getRoot() and as tvBottomAction.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class LayoutAuthorizeBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, because the layout's root is itself the action text.
   */
  @NonNull
  public final TextView tvBottomAction;

  private LayoutAuthorizeBottomBinding(@NonNull TextView rootView,
      @NonNull TextView tvBottomAction) {
    this.rootView = rootView;
    this.tvBottomAction = tvBottomAction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorizeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorizeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_authorize_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorizeBottomBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only error path: a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken by cast rather than by id, since findChildViewById does not search the root itself. A
    // root that is not a TextView throws ClassCastException here.
    TextView tvBottomAction = (TextView) rootView;

    return new LayoutAuthorizeBottomBinding((TextView) rootView, tvBottomAction);
  }
}
