/*
 * View binding for activity_announce_detai: two plain views, line_1 and line_2, and four text
 * views under a ConstraintLayout root. inflate goes through bind, which checks the six children in
 * declaration order and throws NullPointerException naming the first missing id. The constructor
 * is private, so instances come only from bind.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityAnnounceDetaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so a view of any type with this id in the layout is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvAnnounceContent;

  @NonNull
  public final TextView tvAnnounceContentValue;

  @NonNull
  public final TextView tvAnnounceTitle;

  @NonNull
  public final TextView tvAnnounceTitleValue;

  private ActivityAnnounceDetaiBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvAnnounceContent,
      @NonNull TextView tvAnnounceContentValue, @NonNull TextView tvAnnounceTitle,
      @NonNull TextView tvAnnounceTitleValue) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAnnounceContent = tvAnnounceContent;
    this.tvAnnounceContentValue = tvAnnounceContentValue;
    this.tvAnnounceTitle = tvAnnounceTitle;
    this.tvAnnounceTitleValue = tvAnnounceTitleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceDetaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceDetaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflated root, not parent, is returned and bound. The
    // attachToParent case is added by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announce_detai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceDetaiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, and a null result breaks out with id naming that view. For
    // example, if line_2 is absent, the message carries line_2's resource name and the four later
    // views are never looked up.
    missingId: {
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_announce_content;
      TextView tvAnnounceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceContent == null) {
        break missingId;
      }

      id = R.id.tv_announce_content_value;
      TextView tvAnnounceContentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceContentValue == null) {
        break missingId;
      }

      id = R.id.tv_announce_title;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      id = R.id.tv_announce_title_value;
      TextView tvAnnounceTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitleValue == null) {
        break missingId;
      }

      // All six views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAnnounceDetaiBinding((ConstraintLayout) rootView, line1, line2,
          tvAnnounceContent, tvAnnounceContentValue, tvAnnounceTitle, tvAnnounceTitleValue);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
