/*
 * Binds the activity_template_create layout, rooted at a RelativeLayout, to a RecyclerView and a
 * TextView. inflate creates the view tree and passes it to bind. bind looks both ids up in order
 * and builds the binding only if both are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityTemplateCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final TextView tvCreateTemplate;

  /**
   * Private, so only bind creates instances, and only after both lookups returned non-null views.
   */
  private ActivityTemplateCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTemplate, @NonNull TextView tvCreateTemplate) {
    this.rootView = rootView;
    this.rvTemplate = rvTemplate;
    this.tvCreateTemplate = tvCreateTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root, not parent, comes back; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_template_create, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // If rv_template is absent the method stops here, and tv_create_template is never looked up,
      // so only the first missing id is ever reported.
      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_create_template;
      TextView tvCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTemplate == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a RelativeLayout.
      return new ActivityTemplateCreateBinding((RelativeLayout) rootView, rvTemplate,
          tvCreateTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
