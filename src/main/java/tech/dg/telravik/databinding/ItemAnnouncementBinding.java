/*
 * Binds the item_announcement layout: its ConstraintLayout root doubles as cslItemAnnouncement,
 * and three TextViews are found by id. Every instance is built through bind, whether the caller
 * starts from inflate or from a view it already has. bind fails fast. A root that is not a
 * ConstraintLayout throws ClassCastException before any lookup. Otherwise the first absent
 * TextView throws a NullPointerException carrying its resource name.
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

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslItemAnnouncement;

  @NonNull
  public final TextView tvAnnounceContent;

  @NonNull
  public final TextView tvAnnounceCreateTime;

  @NonNull
  public final TextView tvAnnounceTitle;

  private ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslItemAnnouncement, @NonNull TextView tvAnnounceContent,
      @NonNull TextView tvAnnounceCreateTime, @NonNull TextView tvAnnounceTitle) {
    this.rootView = rootView;
    this.cslItemAnnouncement = cslItemAnnouncement;
    this.tvAnnounceContent = tvAnnounceContent;
    this.tvAnnounceCreateTime = tvAnnounceCreateTime;
    this.tvAnnounceTitle = tvAnnounceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast needs no id, because only the lookups below can break out of the block and each
      // one assigns id before it can.
      ConstraintLayout cslItemAnnouncement = (ConstraintLayout) rootView;

      // Lookups run in the order content, create time, title. If content and title are both
      // absent, the message names tv_announce_content.
      id = R.id.tv_announce_content;
      TextView tvAnnounceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceContent == null) {
        break missingId;
      }

      id = R.id.tv_announce_create_time;
      TextView tvAnnounceCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_announce_title;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      // rootView and cslItemAnnouncement are the same object, cast twice.
      return new ItemAnnouncementBinding((ConstraintLayout) rootView, cslItemAnnouncement,
          tvAnnounceContent, tvAnnounceCreateTime, tvAnnounceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
