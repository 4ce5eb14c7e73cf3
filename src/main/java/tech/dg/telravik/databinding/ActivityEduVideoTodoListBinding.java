/*
 * Holds typed references to the views of the activity_edu_video_todo_list layout so callers can
 * skip repeated id lookups. Both inflate overloads build the view tree and pass its root to bind,
 * and bind is the only caller of the private constructor. bind resolves seven ids under that root,
 * then either returns an instance or throws naming the first id it could not find. Every public
 * field is therefore non-null and lies inside the tree returned by getRoot.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityEduVideoTodoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvAddMovie;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLearnDuration;

  private ActivityEduVideoTodoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cslBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVideoList, @NonNull TextView tvAddMovie, @NonNull TextView tvAll,
      @NonNull TextView tvDelete, @NonNull TextView tvLearnDuration) {
    this.rootView = rootView;
    this.cslBottom = cslBottom;
    this.refreshLayout = refreshLayout;
    this.rvVideoList = rvVideoList;
    this.tvAddMovie = tvAddMovie;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvLearnDuration = tvLearnDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not applied, and the
   * root is left detached.
   */
  @NonNull
  public static ActivityEduVideoTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduVideoTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // parent instead of the layout root, and bind would then search and cast the wrong view. A
    // non-null parent still supplies the root's layout params, and parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edu_video_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first one that is absent. rootView must be
   * this layout's root: the final cast to RelativeLayout throws ClassCastException for another
   * root type, and so does a found view whose class differs from its field's.
   */
  @NonNull
  public static ActivityEduVideoTodoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.csl_bottom;
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_add_movie;
      TextView tvAddMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMovie == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_learn_duration;
      TextView tvLearnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDuration == null) {
        break missingId;
      }

      return new ActivityEduVideoTodoListBinding((RelativeLayout) rootView, cslBottom,
          refreshLayout, rvVideoList, tvAddMovie, tvAll, tvDelete, tvLearnDuration);
    }
    // id still holds the lookup that failed, and getResourceName gives its full package:id/entry
    // name, so a layout lacking tv_all fails with a message ending in id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
