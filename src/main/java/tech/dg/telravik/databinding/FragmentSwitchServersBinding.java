/*
 * Binds the fragment_switch_servers layout: a ConstraintLayout root holding an ActionBarView and a
 * RecyclerView found by id. Both inflate overloads end in bind. bind looks up the action bar,
 * takes the root itself as cslContent, then looks up the list. If either lookup returns null, it
 * throws naming that id.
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

import com.braneria.topnavbar.ActionBarView;

import tech.dg.telravik.R;

public final class FragmentSwitchServersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final RecyclerView rvServers;

  private FragmentSwitchServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull ConstraintLayout cslContent,
      @NonNull RecyclerView rvServers) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cslContent = cslContent;
    this.rvServers = rvServers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_switch_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchServersBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error below, so the constructor runs only
    // when both children exist.
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Does no search: cslContent is the root cast to ConstraintLayout, the same object getRoot
      // returns.
      ConstraintLayout cslContent = (ConstraintLayout) rootView;

      id = R.id.rv_servers;
      RecyclerView rvServers = ViewBindings.findChildViewById(rootView, id);
      if (rvServers == null) {
        break missingId;
      }

      return new FragmentSwitchServersBinding((ConstraintLayout) rootView, actionBar, cslContent,
          rvServers);
    }
    // id holds whichever lookup failed. If both views are missing, action_bar is reported because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
