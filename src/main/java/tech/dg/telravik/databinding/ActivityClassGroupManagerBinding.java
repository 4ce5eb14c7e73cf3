/*
 * Wraps the class-group manager layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, with a list, a status bar view and back, offline and online texts. inflate
 * builds the tree and calls bind, which finds all five children before constructing the binding.
 * If any cannot be found, bind throws and names the first one.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import tech.dg.telravik.R;

public final class ActivityClassGroupManagerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClassGroup;

  @NonNull
  public final SystemBarView systemBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOnLine;

  private ActivityClassGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvClassGroup, @NonNull SystemBarView systemBar,
      @NonNull TextView tvBack, @NonNull TextView tvOffline, @NonNull TextView tvOnLine) {
    this.rootView = rootView;
    this.rvClassGroup = rvClassGroup;
    this.systemBar = systemBar;
    this.tvBack = tvBack;
    this.tvOffline = tvOffline;
    this.tvOnLine = tvOnLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers get its specific type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityClassGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the root joins parent only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_class_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassGroupManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order is rv_class_group, system_bar, tvBack, tvOffline, tvOnLine. If only tvOffline is
    // missing, three lookups succeed, id stays R.id.tvOffline and tvOnLine is not searched.
    missingId: {
      id = R.id.rv_class_group;
      RecyclerView rvClassGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvClassGroup == null) {
        break missingId;
      }

      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvOnLine;
      TextView tvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLine == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated root is any other
      // class.
      return new ActivityClassGroupManagerBinding((LinearLayout) rootView, rvClassGroup, systemBar,
          tvBack, tvOffline, tvOnLine);
    }
    // Only reached by a break, after which id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
