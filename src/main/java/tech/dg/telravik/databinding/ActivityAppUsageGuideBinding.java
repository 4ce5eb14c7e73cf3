/*
 * View binding for activity_app_usage_guide, whose only view is a RecyclerView that is also the
 * layout root. bind does no id lookup: it casts the root and stores it as both rootView and
 * rvGuide, so the two fields hold the same object.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ActivityAppUsageGuideBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvGuide;

  private ActivityAppUsageGuideBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvGuide) {
    this.rootView = rootView;
    this.rvGuide = rvGuide;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_usage_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUsageGuideBinding bind(@NonNull View rootView) {
    // The only required view is the root itself, so a null root is the one failure checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView makes this cast throw ClassCastException.
    RecyclerView rvGuide = (RecyclerView) rootView;

    return new ActivityAppUsageGuideBinding((RecyclerView) rootView, rvGuide);
  }
}
