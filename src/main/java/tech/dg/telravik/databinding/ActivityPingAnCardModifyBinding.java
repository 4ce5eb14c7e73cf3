package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

/**
 * Holds the seven views of activity_ping_an_card_modify. All fields are non-null because bind
 * returns only when each id is found under the root.
 */
public final class ActivityPingAnCardModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvEduDay;

  @NonNull
  public final TextView tvEduDayTitle;

  @NonNull
  public final TextView tvEduPicture;

  @NonNull
  public final TextView tvLengthTitle;

  private ActivityPingAnCardModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLength, @NonNull ImageView ivCapture, @NonNull ImageView ivShow,
      @NonNull TextView tvEduDay, @NonNull TextView tvEduDayTitle, @NonNull TextView tvEduPicture,
      @NonNull TextView tvLengthTitle) {
    this.rootView = rootView;
    this.etLength = etLength;
    this.ivCapture = ivCapture;
    this.ivShow = ivShow;
    this.tvEduDay = tvEduDay;
    this.tvEduDayTitle = tvEduDayTitle;
    this.tvEduPicture = tvEduPicture;
    this.tvLengthTitle = tvLengthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingAnCardModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingAnCardModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The actual attach happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ping_an_card_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order, starting with et_length, so the reported id is the earliest
   * absent one in that order. A root that is not a ConstraintLayout fails the final cast.
   */
  @NonNull
  public static ActivityPingAnCardModifyBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.et_length;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tv_edu_day;
      TextView tvEduDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDay == null) {
        break missingId;
      }

      id = R.id.tv_edu_day_title;
      TextView tvEduDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_edu_picture;
      TextView tvEduPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvEduPicture == null) {
        break missingId;
      }

      id = R.id.tv_length_title;
      TextView tvLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTitle == null) {
        break missingId;
      }

      return new ActivityPingAnCardModifyBinding((ConstraintLayout) rootView, etLength, ivCapture,
          ivShow, tvEduDay, tvEduDayTitle, tvEduPicture, tvLengthTitle);
    }
    // Only a break reaches this point, so id holds the lookup that failed. The message shows its
    // resource name, such as "tech.dg.telravik:id/iv_show".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
