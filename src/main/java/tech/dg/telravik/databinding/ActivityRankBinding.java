/*
 * Binds the activity_rank layout, whose ConstraintLayout root holds twenty-six required views: a
 * nested ConstraintLayout, an ImageButton, four CircleImageViews, four ImageViews, a RecyclerView,
 * a SystemBarView and fourteen TextViews. inflate creates the tree and hands it to bind. bind
 * looks up every view by id in a fixed order and passes all of them to the private constructor, or
 * throws for the first one that is absent. getRoot returns the root for use as content.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * Private; the only way out is getRoot, which returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * csMe is a ConstraintLayout found by id inside the root, so it is a separate object from the
   * root.
   */
  @NonNull
  public final ConstraintLayout csMe;

  @NonNull
  public final ImageButton ibtBack;

  /**
   * The lookup is generic, so a view with this id but of another type fails with
   * ClassCastException at the assignment in bind, rather than being reported as missing.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarOne;

  @NonNull
  public final CircleImageView ivAvatarThree;

  @NonNull
  public final CircleImageView ivAvatarTwo;

  @NonNull
  public final ImageView ivBgHead;

  @NonNull
  public final ImageView ivTopBgOne;

  @NonNull
  public final ImageView ivTopBgThree;

  @NonNull
  public final ImageView ivTopBgTwo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to the id status_bar, not statusBar; field names are the camel-case form of the ids.
   */
  @NonNull
  public final SystemBarView statusBar;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderOne;

  @NonNull
  public final TextView tvOrderThree;

  @NonNull
  public final TextView tvOrderTwo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOne;

  @NonNull
  public final TextView tvTimeThree;

  @NonNull
  public final TextView tvTimeTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twenty-seven parameters, root first and then the views in the same order as bind's
   * lookups. The constructor stores them unchanged and is private, so only bind creates instances.
   */
  private ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout csMe,
      @NonNull ImageButton ibtBack, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivAvatarOne, @NonNull CircleImageView ivAvatarThree,
      @NonNull CircleImageView ivAvatarTwo, @NonNull ImageView ivBgHead,
      @NonNull ImageView ivTopBgOne, @NonNull ImageView ivTopBgThree,
      @NonNull ImageView ivTopBgTwo, @NonNull RecyclerView recyclerView,
      @NonNull SystemBarView statusBar, @NonNull TextView tvCurrentDay, @NonNull TextView tvName,
      @NonNull TextView tvNameOne, @NonNull TextView tvNameThree, @NonNull TextView tvNameTwo,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderOne, @NonNull TextView tvOrderThree,
      @NonNull TextView tvOrderTwo, @NonNull TextView tvTime, @NonNull TextView tvTimeOne,
      @NonNull TextView tvTimeThree, @NonNull TextView tvTimeTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csMe = csMe;
    this.ibtBack = ibtBack;
    this.ivAvatar = ivAvatar;
    this.ivAvatarOne = ivAvatarOne;
    this.ivAvatarThree = ivAvatarThree;
    this.ivAvatarTwo = ivAvatarTwo;
    this.ivBgHead = ivBgHead;
    this.ivTopBgOne = ivTopBgOne;
    this.ivTopBgThree = ivTopBgThree;
    this.ivTopBgTwo = ivTopBgTwo;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvCurrentDay = tvCurrentDay;
    this.tvName = tvName;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
    this.tvOrder = tvOrder;
    this.tvOrderOne = tvOrderOne;
    this.tvOrderThree = tvOrderThree;
    this.tvOrderTwo = tvOrderTwo;
    this.tvTime = tvTime;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeThree = tvTimeThree;
    this.tvTimeTwo = tvTimeTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received as rootView, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element are not
    // applied when it is created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that layout params can be built. attachToParent is handled by the
    // addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a failure there leaves an already
    // attached root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the id that failed.
      // The checks run with csMe first and tvTitle last.
      id = R.id.csMe;
      // findChildViewById searches beneath rootView and returns null when nothing matches.
      ConstraintLayout csMe = ViewBindings.findChildViewById(rootView, id);
      if (csMe == null) {
        // break leaves the labeled block and skips the constructor call, landing on the message
        // built after it.
        break missingId;
      }

      id = R.id.ibtBack;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Each suffixed group (Avatar, TopBg, Name, Order, Time) goes One, Three, Two. So with both
      // the Two and Three views missing, the message names the Three one.
      id = R.id.ivAvatarOne;
      CircleImageView ivAvatarOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarOne == null) {
        break missingId;
      }

      id = R.id.ivAvatarThree;
      CircleImageView ivAvatarThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThree == null) {
        break missingId;
      }

      id = R.id.ivAvatarTwo;
      CircleImageView ivAvatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTwo == null) {
        break missingId;
      }

      id = R.id.ivBgHead;
      ImageView ivBgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.ivTopBgOne;
      ImageView ivTopBgOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgOne == null) {
        break missingId;
      }

      id = R.id.ivTopBgThree;
      ImageView ivTopBgThree = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgThree == null) {
        break missingId;
      }

      id = R.id.ivTopBgTwo;
      ImageView ivTopBgTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgTwo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Here the id is status_bar while the field is statusBar, and a failure message would show
      // status_bar.
      id = R.id.status_bar;
      SystemBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The same applies to tv_current_day, which is bound to tvCurrentDay.
      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameOne;
      TextView tvNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tvNameThree;
      TextView tvNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThree == null) {
        break missingId;
      }

      id = R.id.tvNameTwo;
      TextView tvNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderOne;
      TextView tvOrderOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOne == null) {
        break missingId;
      }

      id = R.id.tvOrderThree;
      TextView tvOrderThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderThree == null) {
        break missingId;
      }

      id = R.id.tvOrderTwo;
      TextView tvOrderTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTwo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeOne;
      TextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tvTimeThree;
      TextView tvTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThree == null) {
        break missingId;
      }

      id = R.id.tvTimeTwo;
      TextView tvTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all twenty-six lookups found a view.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a ViewGroup root of another type fails here with
      // ClassCastException after all lookups, not with NullPointerException.
      return new ActivityRankBinding((ConstraintLayout) rootView, csMe, ibtBack, ivAvatar,
          ivAvatarOne, ivAvatarThree, ivAvatarTwo, ivBgHead, ivTopBgOne, ivTopBgThree, ivTopBgTwo,
          recyclerView, statusBar, tvCurrentDay, tvName, tvNameOne, tvNameThree, tvNameTwo, tvOrder,
          tvOrderOne, tvOrderThree, tvOrderTwo, tvTime, tvTimeOne, tvTimeThree, tvTimeTwo,
          tvTitle);
    }
    // Turns the numeric id into its full resource name so the message names the view, for example
    // "Missing required view with ID: tech.dg.telravik:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName would throw Resources.NotFoundException for an unknown id, but id here is
    // always one of the ids assigned above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
