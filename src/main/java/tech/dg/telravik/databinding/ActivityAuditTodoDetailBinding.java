/*
 * Holds typed references to the audit to-do detail layout, whose root is a RelativeLayout. The
 * root holds an image RecyclerView and four text labels. inflate turns the layout into a view tree
 * and hands it to bind. bind checks the five required ids in sequence and returns a fully
 * populated binding or throws naming the first missing id. The instance is immutable, so each
 * field keeps pointing at the view found during bind.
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

public final class ActivityAuditTodoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvClassNO;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityAuditTodoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvImg, @NonNull TextView tvClassNO, @NonNull TextView tvReason,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvImg = rvImg;
    this.tvClassNO = tvClassNO;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditTodoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment happens only through the explicit addView
    // below. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audit_todo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditTodoDetailBinding bind(@NonNull View rootView) {
    // The labelled block lets each failed lookup jump to one shared error path, with id left
    // holding the id that failed.
    int id;
    missingId: {
      // Lookup order sets which id is reported. For example, a layout lacking tvReason and tvTitle
      // reports tvReason, the earlier check.
      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tvClassNO;
      TextView tvClassNO = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNO == null) {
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

      // All five children were found. Casting the root to RelativeLayout throws ClassCastException
      // if the layout's root is another type.
      return new ActivityAuditTodoDetailBinding((RelativeLayout) rootView, rvImg, tvClassNO,
          tvReason, tvTime, tvTitle);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
