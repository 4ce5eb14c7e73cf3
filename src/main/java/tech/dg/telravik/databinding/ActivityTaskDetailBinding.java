/*
 * Binds the activity_task_detail layout, rooted at a RelativeLayout, to its single required view,
 * a CustomViewPager. inflate builds the tree and passes it to bind. bind returns the binding when
 * the pager is found below the root and otherwise throws a NullPointerException naming its id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager vpUserTaskDetail;

  private ActivityTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager vpUserTaskDetail) {
    this.rootView = rootView;
    this.vpUserTaskDetail = vpUserTaskDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the root itself; with a non-null parent the root
    // still gets layout params from it.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookup covers only the root's descendants; a root that itself carries this id is not
      // matched.
      id = R.id.vp_user_task_detail;
      CustomViewPager vpUserTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpUserTaskDetail == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException.
      return new ActivityTaskDetailBinding((RelativeLayout) rootView, vpUserTaskDetail);
    }
    // The message carries the full resource name, ending in ":id/vp_user_task_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
