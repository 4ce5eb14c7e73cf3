/*
 * Holds the six TextView children of the item_record layout, whose root is a LinearLayout, as
 * typed fields. inflate builds the tree and delegates to bind. bind resolves each id in sequence,
 * so a binding is only ever created with all six references non-null; a missing id ends the
 * sequence and is reported by its resource name.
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

public final class ItemRecordBinding implements ViewBinding {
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

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBKTime,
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
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is not attached;
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the returned View is always the layout root; attaching,
    // when requested, happens in the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if tvName and tvTime are both missing, bind stops at
      // tvName and reports that id.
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

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails at this
      // cast with a ClassCastException.
      return new ItemRecordBinding((LinearLayout) rootView, tvBKTime, tvName, tvProcess, tvReason,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
