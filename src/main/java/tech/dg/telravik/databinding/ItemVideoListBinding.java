/*
 * Gives typed access to the eight views of the item_video_list layout: two radius image views, two
 * image views and four text views under a ConstraintLayout root. Both inflate overloads build the
 * view tree and then hand it to bind, and callers holding an already inflated view can call bind
 * directly. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find. Instances are built only by bind, so every public field refers to a view that was actually
 * found. The binding holds nothing beyond these references.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import tech.dg.telravik.R;

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to ConstraintLayout
   * before storing it, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivBg;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivTimeBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivBg, @NonNull QMUIRadiusImageView2 ivCover,
      @NonNull ImageView ivFinish, @NonNull ImageView ivTimeBg, @NonNull TextView tvDate,
      @NonNull TextView tvSection, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivFinish = ivFinish;
    this.ivTimeBg = ivTimeBg;
    this.tvDate = tvDate;
    this.tvSection = tvSection;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build layout params from the root's layout
    // attributes, and the view has none until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so here a non-null
    // parent only supplies layout params for the root. The explicit addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id is left on the view
    // that was absent. If ivBg and ivCover are both absent, the message names ivBg only, because
    // the lookups stop at the first gap.
    missingId: {
      id = R.id.ivBg;
      QMUIRadiusImageView2 ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      // The field ivTimeBg is looked up under iv_time_bg, unlike the camel-cased ids around it, so
      // renaming this view in the layout means changing this line.
      id = R.id.iv_time_bg;
      ImageView ivTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBg == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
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

      // Reached only when all eight lookups returned a view.
      return new ItemVideoListBinding((ConstraintLayout) rootView, ivBg, ivCover, ivFinish, ivTimeBg,
          tvDate, tvSection, tvTime, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // layout id that was not found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
