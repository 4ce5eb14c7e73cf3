/*
 * Binds the fragment_message2 layout, whose root is a SwipeRefreshLayout wrapping a RecyclerView
 * found by id. inflate creates the views and passes them to bind, which checks for the list and
 * then builds the binding. If the list is missing, bind throws a NullPointerException naming its
 * id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class FragmentMessage2Binding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMessage2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvMsg, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvMsg = rvMsg;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but the root is not attached here. Attachment happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      // No lookup is needed because swipeRefresh is the root view itself. This field and getRoot
      // return the same object, and the cast fails if the root is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentMessage2Binding((SwipeRefreshLayout) rootView, rvMsg, swipeRefresh);
    }
    // Reached only after the rv_msg lookup breaks out; id still holds that id, so the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
