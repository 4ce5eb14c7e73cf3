/*
 * Binds the contact_tab_two layout, whose ConstraintLayout root holds one required RecyclerView.
 * inflate builds the tree and calls bind, which returns the binding or throws when rv_group is
 * absent.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ContactTabTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGroup;

  private ContactTabTwoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; adding it to a view hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_tab_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTabTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label block makes every failed lookup jump to the shared error path; with one lookup,
      // the reported id can only be rv_group.
      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      return new ContactTabTwoBinding((ConstraintLayout) rootView, rvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
