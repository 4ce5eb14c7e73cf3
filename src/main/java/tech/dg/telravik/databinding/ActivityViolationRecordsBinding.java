/*
 * Binds a RelativeLayout-rooted layout to its two required children, a RecyclerView and a
 * TextView. inflate builds the tree from R.layout.activity_violation_records and passes the root
 * to bind, which looks each child up by id in a fixed order. The first id not found is turned into
 * its resource name and thrown as a NullPointerException, so callers either get every field
 * non-null or no binding at all.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityViolationRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvCreateRecord;

  private ActivityViolationRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvCreateRecord) {
    this.rootView = rootView;
    this.rvRecords = rvRecords;
    this.tvCreateRecord = tvCreateRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root is only measured against parent's layout params; attaching
    // is left to the addView call, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_violation_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationRecordsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // Lookups run rv_records then tv_create_record; if the list is found but the text view is not,
    // id still holds R.id.tv_create_record when the block is left, so that is the name reported.
    missingId: {
      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_create_record;
      TextView tvCreateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRecord == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type surfaces
      // as ClassCastException after the lookups succeed.
      return new ActivityViolationRecordsBinding((RelativeLayout) rootView, rvRecords,
          tvCreateRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
