/*
 * Binds the six TextViews of the item_audit layout under a LinearLayout root. inflate creates the
 * tree and calls bind. bind finds each child with ViewBindings.findChildViewById, which searches
 * below the root rather than the root itself, and builds the binding only when all six are found.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBKTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemAuditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBKTime,
      @NonNull TextView tvName, @NonNull TextView tvProcess, @NonNull TextView tvReason,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBKTime = tvBKTime;
    this.tvName = tvName;
    this.tvProcess = tvProcess;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with parent null and attachToParent false, which is the
    // only combination where a null parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's layout params on root,
    // while bind still receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Worked case: if tvReason is absent, id already holds R.id.tvReason when the break runs. By
    // then tvBKTime, tvName and tvProcess were found, tvTime and tvTitle are never looked up, and
    // the exception names tvReason.
    missingId: {
      id = R.id.tvBKTime;
      TextView tvBKTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBKTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAuditBinding((LinearLayout) rootView, tvBKTime, tvName, tvProcess, tvReason,
          tvTime, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
