/*
 * View binding for the activity_add_edu_video layout: an edit text, a guideline, a refresh layout,
 * a RecyclerView, three text views and a plain view under a ConstraintLayout root. All eight
 * children are required. bind looks them up by id in declaration order, stops at the first missing
 * one and throws NullPointerException with its resource name. Both inflate overloads end in bind,
 * so a layout that lacks any of these ids fails at inflation.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityAddEduVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Guideline is a ConstraintLayout helper view; it is bound like any other child and must be
   * present.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSelectAdd;

  @NonNull
  public final TextView tvSelectedLearnDuration;

  @NonNull
  public final View view;

  private ActivityAddEduVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull Guideline guideLine,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVideoList,
      @NonNull TextView tvFilter, @NonNull TextView tvSelectAdd,
      @NonNull TextView tvSelectedLearnDuration, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.guideLine = guideLine;
    this.refreshLayout = refreshLayout;
    this.rvVideoList = rvVideoList;
    this.tvFilter = tvFilter;
    this.tvSelectAdd = tvSelectAdd;
    this.tvSelectedLearnDuration = tvSelectedLearnDuration;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEduVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEduVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, so the returned view is the layout root
    // that bind receives.
    View root = inflater.inflate(R.layout.activity_add_edu_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEduVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup break out to the shared error path, with id still
    // holding the failing id.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select_add;
      TextView tvSelectAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAdd == null) {
        break missingId;
      }

      id = R.id.tv_selected_learn_duration;
      TextView tvSelectedLearnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLearnDuration == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityAddEduVideoBinding((ConstraintLayout) rootView, etSearch, guideLine,
          refreshLayout, rvVideoList, tvFilter, tvSelectAdd, tvSelectedLearnDuration, view);
    }
    // Turns the failing id into its full resource name, with package, type and entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
