/*
 * A view binding for dialog_play_comment, the comment panel. bind finds the comment button, the
 * close ImageButton, the RecyclerView and the comment-count TextView by id. It also exposes the
 * ConstraintLayout root twice, once as the binding's root and once as csComment. inflate builds
 * the tree unattached and then calls bind, so every construction goes through bind's checks.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvario.sdk.R;

public final class DialogPlayCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final ConstraintLayout csComment;

  @NonNull
  public final ImageButton ibtCommentClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentCount;

  private DialogPlayCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComment,
      @NonNull ConstraintLayout csComment, @NonNull ImageButton ibtCommentClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.csComment = csComment;
    this.ibtCommentClose = ibtCommentClose;
    this.recyclerView = recyclerView;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means bind sees the layout's
    // own root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_play_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id first. On a null result, the break carries that id out of the
    // block to build the message, so the exception names the first missing view in this order:
    // btnComment, ibtCommentClose, recyclerView, tvCommentCount.
    missingId: {
      id = R.id.btnComment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      // csComment is the root itself rather than a child, so it needs no null check and cannot be
      // the view reported as missing. It is cast even when a later lookup fails.
      ConstraintLayout csComment = (ConstraintLayout) rootView;

      id = R.id.ibtCommentClose;
      ImageButton ibtCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtCommentClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // rootView and csComment are the same ConstraintLayout. A root of another type fails its
      // cast with ClassCastException before any child lookup.
      return new DialogPlayCommentBinding((ConstraintLayout) rootView, btnComment, csComment,
          ibtCommentClose, recyclerView, tvCommentCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
