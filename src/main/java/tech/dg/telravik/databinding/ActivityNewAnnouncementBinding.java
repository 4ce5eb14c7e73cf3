/*
 * Holds typed references to the views of the new-announcement layout: a ScrollView root, two
 * EditTexts, three TextViews and two plain Views. Either inflate overload loads the layout and
 * passes its root to bind. bind looks up each required child by ID and passes them all to the
 * private constructor. Callers then use the public final fields and getRoot. If any listed view is
 * absent, bind throws rather than returning a partly filled holder.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityNewAnnouncementBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  private final ScrollView rootView;

  public final View line1;

  public final View line2;

  public final TextView tvAnnounceContent;

  public final EditText tvAnnounceContentValue;

  public final TextView tvAnnounceTitle;

  public final EditText tvAnnounceTitleValue;

  public final TextView tvCreate;

  /**
   * Private, so every instance comes from bind, which passes only non-null views.
   */
  private ActivityNewAnnouncementBinding(ScrollView rootView, View line1, View line2,
      TextView tvAnnounceContent, EditText tvAnnounceContentValue, TextView tvAnnounceTitle,
      EditText tvAnnounceTitleValue, TextView tvCreate) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAnnounceContent = tvAnnounceContent;
    this.tvAnnounceContentValue = tvAnnounceContentValue;
    this.tvAnnounceTitle = tvAnnounceTitle;
    this.tvAnnounceTitleValue = tvAnnounceTitleValue;
    this.tvCreate = tvCreate;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // ignored, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; with true, inflate would
    // return the parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.activity_new_announcement, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failing view; lookups run
      // in this order, so if several views are absent only the first is reported.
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
      EditText tvAnnounceContentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceContentValue == null) {
        break missingId;
      }

      id = R.id.tv_announce_title;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      id = R.id.tv_announce_title_value;
      EditText tvAnnounceTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. Each lookup's type is
      // inferred from its variable, so a child of the wrong class also fails with
      // ClassCastException rather than null.
      return new ActivityNewAnnouncementBinding((ScrollView) rootView, line1, line2,
          tvAnnounceContent, tvAnnounceContentValue, tvAnnounceTitle, tvAnnounceTitleValue,
          tvCreate);
    }
    // Reached only by break. Example: if tv_announce_title is absent, the four earlier lookups
    // succeed, and getResourceName yields package:id/tv_announce_title for the message. This local
    // may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
