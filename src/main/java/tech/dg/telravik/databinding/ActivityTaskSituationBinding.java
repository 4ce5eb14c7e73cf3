/*
 * Binds the activity_task_situation layout, rooted at a RelativeLayout, to its one required view,
 * a CustomViewPager. inflate creates the tree and hands it to bind. bind returns the binding when
 * the pager exists below the root; otherwise it throws a NullPointerException whose message names
 * the missing id.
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

public final class ActivityTaskSituationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager vpUserTaskSituation;

  private ActivityTaskSituationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager vpUserTaskSituation) {
    this.rootView = rootView;
    this.vpUserTaskSituation = vpUserTaskSituation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned rather than parent; parent, if given, only
    // provides layout params before the manual addView below.
    View root = inflater.inflate(R.layout.activity_task_situation, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSituationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Only descendants of rootView are searched, so the pager must sit inside the root, not be
      // the root.
      id = R.id.vp_user_task_situation;
      CustomViewPager vpUserTaskSituation = ViewBindings.findChildViewById(rootView, id);
      if (vpUserTaskSituation == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws a ClassCastException here.
      return new ActivityTaskSituationBinding((RelativeLayout) rootView, vpUserTaskSituation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
