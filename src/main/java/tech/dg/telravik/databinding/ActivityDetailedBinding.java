/*
 * Binds the activity_detailed layout: a RecyclerView, a SmartRefreshLayout and a TextView under a
 * LinearLayout root. inflate creates the view tree and optionally adds it to a parent, then bind
 * finds each child by id and builds the binding, or throws naming the first id not found. The
 * binding keeps only references; data loading and refresh handling happen in the caller.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityDetailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List shown by the screen; adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refresh container; no refresh or load listener is attached by this class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTime;

  private ActivityDetailedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; when attachToParent is true, the root is
    // added below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // recyclerView is checked first, so its name is reported when both it and smart_refresh are
      // missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Ids here mix snake_case (smart_refresh) with camelCase (recyclerView, tvTime); each lookup
      // must match the layout's spelling exactly.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException unless
      // the layout's root is a LinearLayout.
      return new ActivityDetailedBinding((LinearLayout) rootView, recyclerView, smartRefresh,
          tvTime);
    }
    // The numeric id left over from the failed step is resolved to a name such as one ending in
    // id/tvTime for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
