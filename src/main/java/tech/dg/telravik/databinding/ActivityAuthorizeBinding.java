/*
 * Binds the authorization screen layout, which has a ConstraintLayout root and one required
 * swipeable RecyclerView. inflate creates the view and passes it to bind. bind either returns the
 * binding or throws, naming rv_authorize.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import tech.dg.telravik.R;

public final class ActivityAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvAuthorize;

  private ActivityAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView rvAuthorize) {
    this.rootView = rootView;
    this.rvAuthorize = rvAuthorize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the addView below, never by the inflater. Requesting attachment with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so rv_authorize is the only id the exception can name.
      id = R.id.rv_authorize;
      SwipeRecyclerView rvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthorize == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAuthorizeBinding((ConstraintLayout) rootView, rvAuthorize);
    }
    // Turns the failing id into its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
