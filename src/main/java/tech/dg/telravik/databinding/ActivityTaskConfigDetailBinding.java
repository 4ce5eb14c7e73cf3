/*
 * Binds the activity_task_config_detail layout, whose root is a NestedScrollView, to fourteen
 * typed references to the views inside it. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required id in turn and creates the object only once all
 * fourteen are found; a missing one ends in a NullPointerException that names that id. After that
 * the object only holds the references, and getRoot returns the scroll view for the caller to
 * display or attach.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityTaskConfigDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root to this type, so a layout whose
   * root is another kind of view fails with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final RecyclerView rvSelectedVideos;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvNameTime;

  /**
   * Typed as EditText, unlike the TextView fields around it, so callers get the editable text API
   * on it.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvPositionName;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvStartTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvVideo;

  @NonNull
  public final QMUISpanTouchFixTextView tvVideoValue;

  @NonNull
  public final View viewLineStartTime;

  @NonNull
  public final View viewLineVideo;

  @NonNull
  public final View viewNameTime;

  @NonNull
  public final View viewPosition;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null; the constructor only stores them.
   */
  private ActivityTaskConfigDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clLayout, @NonNull RecyclerView rvSelectedVideos,
      @NonNull TextView tvDurationValue, @NonNull QMUISpanTouchFixTextView tvNameTime,
      @NonNull EditText tvNameValue, @NonNull QMUISpanTouchFixTextView tvPositionName,
      @NonNull TextView tvPositionValue, @NonNull QMUISpanTouchFixTextView tvStartTime,
      @NonNull QMUISpanTouchFixTextView tvVideo, @NonNull QMUISpanTouchFixTextView tvVideoValue,
      @NonNull View viewLineStartTime, @NonNull View viewLineVideo, @NonNull View viewNameTime,
      @NonNull View viewPosition) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.rvSelectedVideos = rvSelectedVideos;
    this.tvDurationValue = tvDurationValue;
    this.tvNameTime = tvNameTime;
    this.tvNameValue = tvNameValue;
    this.tvPositionName = tvPositionName;
    this.tvPositionValue = tvPositionValue;
    this.tvStartTime = tvStartTime;
    this.tvVideo = tvVideo;
    this.tvVideoValue = tvVideoValue;
    this.viewLineStartTime = viewLineStartTime;
    this.viewLineVideo = viewLineVideo;
    this.viewNameTime = viewNameTime;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's layout_ attributes into
   * layout params, and nothing is attached; the caller places the root itself.
   */
  @NonNull
  public static ActivityTaskConfigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskConfigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from its layout_ attributes.
    // attachToRoot is false so that inflate returns the root itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_task_config_detail, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view is reported only after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and the first id not found is reported. Example: if cl_layout is
   * found but rv_selected_videos is not, id still holds R.id.rv_selected_videos at the break, and
   * the message ends in ":id/rv_selected_videos".
   */
  @NonNull
  public static ActivityTaskConfigDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // id is set before each lookup so that at any break it holds exactly the id that failed.
      id = R.id.cl_layout;
      // Searches the children of rootView and their descendants, not rootView itself, and returns
      // null when nothing matches.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.rv_selected_videos;
      RecyclerView rvSelectedVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedVideos == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_name_time;
      QMUISpanTouchFixTextView tvNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTime == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      EditText tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      QMUISpanTouchFixTextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tv_position_value;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      QMUISpanTouchFixTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_video;
      QMUISpanTouchFixTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_value;
      QMUISpanTouchFixTextView tvVideoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoValue == null) {
        break missingId;
      }

      id = R.id.view_line_start_time;
      View viewLineStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStartTime == null) {
        break missingId;
      }

      id = R.id.view_line_video;
      View viewLineVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVideo == null) {
        break missingId;
      }

      id = R.id.view_name_time;
      View viewNameTime = ViewBindings.findChildViewById(rootView, id);
      if (viewNameTime == null) {
        break missingId;
      }

      id = R.id.view_position;
      View viewPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewPosition == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new ActivityTaskConfigDetailBinding((NestedScrollView) rootView, clLayout,
          rvSelectedVideos, tvDurationValue, tvNameTime, tvNameValue, tvPositionName,
          tvPositionValue, tvStartTime, tvVideo, tvVideoValue, viewLineStartTime, viewLineVideo,
          viewNameTime, viewPosition);
    }
    // Turns the int id into its "package:type/entry" resource name, so the error names the layout
    // id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
