/*
 * Binds the contact_tab_one layout, exposing a contacts list and an empty-state text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks both ids in order and
 * returns a binding only when each is present. Every field of a returned binding is therefore
 * non-null.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ContactTabOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvEmpty;

  private ContactTabOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTabOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the view receives parent-derived layout params
    // without being added twice; the explicit addView below does the single attach.
    View root = inflater.inflate(R.layout.contact_tab_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTabOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ContactTabOneBinding((ConstraintLayout) rootView, rvContacts, tvEmpty);
    }
    // getResourceName turns the numeric id into a readable name; it runs only on the failure path,
    // so a successful bind pays no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
