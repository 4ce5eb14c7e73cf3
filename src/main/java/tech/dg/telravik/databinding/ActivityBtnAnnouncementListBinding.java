/*
 * Wraps the announcement list screen's layout, inflating it and holding direct references to its
 * root, list, refresh container and publish text. Both inflate overloads funnel into bind, which
 * finds every required child before constructing the object, so a built instance never has a null
 * field. The single-argument inflate passes no parent and does not attach. bind can also be called
 * on its own with a view already inflated from the same layout.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityBtnAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAnnouncement;

  @NonNull
  public final SmartRefreshLayout smartRefreshAnnouncement;

  @NonNull
  public final TextView tvPublish;

  private ActivityBtnAnnouncementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAnnouncement, @NonNull SmartRefreshLayout smartRefreshAnnouncement,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.rvAnnouncement = rvAnnouncement;
    this.smartRefreshAnnouncement = smartRefreshAnnouncement;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtnAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtnAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A non-null parent still
    // supplies layout parameters, and the explicit addView below does the attaching, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_btn_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtnAnnouncementListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the return and falls to the throw, with id still set to
    // the lookup that failed. For example, if rv_announcement and smart_refresh_announcement are
    // found but tv_publish is not, the message names tv_publish.
    missingId: {
      id = R.id.rv_announcement;
      RecyclerView rvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      id = R.id.smart_refresh_announcement;
      SmartRefreshLayout smartRefreshAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      return new ActivityBtnAnnouncementListBinding((ConstraintLayout) rootView, rvAnnouncement,
          smartRefreshAnnouncement, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
