/*
 * Caches the views of the item_message_approval layout. Its ConstraintLayout root holds three
 * approval TextViews, a background ImageView, two LinearLayouts, a CircleImageView avatar and a
 * run of paired value and label TextViews. Inflation goes through either inflate overload into
 * bind, which can also wrap a root inflated by other code. bind looks up every child in a fixed
 * order inside a labeled block and builds the holder only when none is missing, so all public
 * fields are non-null for the instance's lifetime.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class ItemMessageApprovalBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout, narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvalPass;

  @NonNull
  public final TextView approvalReject;

  @NonNull
  public final TextView approvalResult;

  @NonNull
  public final ImageView backGround;

  @NonNull
  public final LinearLayout cardView;

  /**
   * Found under R.id.ibtAvatar; the view there must be a CircleImageView, or the implicit cast of
   * the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ibtAvatar;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView tvAge;

  /**
   * Each value field such as tvAge has a matching Label field with its own ID. bind resolves them
   * as separate views, value first, then label.
   */
  @NonNull
  public final TextView tvAgeLabel;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvApplyDateLabel;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupLabel;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvIdNumberLabel;

  /**
   * Resolved from the snake_case ID R.id.tv_look_attachment, unlike the camelCase IDs around it,
   * so the layout must keep that exact ID.
   */
  @NonNull
  public final TextView tvLookAttachment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectLabel;

  @NonNull
  public final TextView tvSexual;

  @NonNull
  public final TextView tvSexualLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Most parameters are TextViews, so the compiler cannot catch a swapped argument. The order must
   * match the field assignments and the call in bind, or fields would reference the wrong views.
   */
  private ItemMessageApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvalPass, @NonNull TextView approvalReject,
      @NonNull TextView approvalResult, @NonNull ImageView backGround,
      @NonNull LinearLayout cardView, @NonNull CircleImageView ibtAvatar,
      @NonNull LinearLayout submitLayout, @NonNull TextView tvAge, @NonNull TextView tvAgeLabel,
      @NonNull TextView tvApplyDate, @NonNull TextView tvApplyDateLabel, @NonNull TextView tvGroup,
      @NonNull TextView tvGroupLabel, @NonNull TextView tvIdNumber,
      @NonNull TextView tvIdNumberLabel, @NonNull TextView tvLookAttachment,
      @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvProject,
      @NonNull TextView tvProjectLabel, @NonNull TextView tvSexual,
      @NonNull TextView tvSexualLabel, @NonNull TextView tvType, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.approvalPass = approvalPass;
    this.approvalReject = approvalReject;
    this.approvalResult = approvalResult;
    this.backGround = backGround;
    this.cardView = cardView;
    this.ibtAvatar = ibtAvatar;
    this.submitLayout = submitLayout;
    this.tvAge = tvAge;
    this.tvAgeLabel = tvAgeLabel;
    this.tvApplyDate = tvApplyDate;
    this.tvApplyDateLabel = tvApplyDateLabel;
    this.tvGroup = tvGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvIdNumber = tvIdNumber;
    this.tvIdNumberLabel = tvIdNumberLabel;
    this.tvLookAttachment = tvLookAttachment;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvProject = tvProject;
    this.tvProjectLabel = tvProjectLabel;
    this.tvSexual = tvSexual;
    this.tvSexualLabel = tvSexualLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the caller must attach the root, and the root's layout_
    // attributes are dropped because no parent builds LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects. Attaching
    // is done below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageApprovalBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that it names the failing ID when control leaves the block
    // early.
    int id;
    missingId: {
      // Lookups run from approvalPass to tvTypeLabel; only the first absent view is reported, even
      // when several are missing.
      id = R.id.approvalPass;
      // findChildViewById examines only views below rootView, so the root's own ID never satisfies
      // a lookup.
      TextView approvalPass = ViewBindings.findChildViewById(rootView, id);
      if (approvalPass == null) {
        break missingId;
      }

      id = R.id.approvalReject;
      TextView approvalReject = ViewBindings.findChildViewById(rootView, id);
      if (approvalReject == null) {
        break missingId;
      }

      id = R.id.approvalResult;
      TextView approvalResult = ViewBindings.findChildViewById(rootView, id);
      if (approvalResult == null) {
        break missingId;
      }

      id = R.id.backGround;
      ImageView backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ibtAvatar;
      CircleImageView ibtAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ibtAvatar == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      TextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvApplyDate;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tvApplyDateLabel;
      TextView tvApplyDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDateLabel == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupLabel;
      TextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      id = R.id.tvIdNumber;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tvIdNumberLabel;
      TextView tvIdNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_look_attachment;
      TextView tvLookAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAttachment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvProjectLabel;
      TextView tvProjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectLabel == null) {
        break missingId;
      }

      id = R.id.tvSexual;
      TextView tvSexual = ViewBindings.findChildViewById(rootView, id);
      if (tvSexual == null) {
        break missingId;
      }

      id = R.id.tvSexualLabel;
      TextView tvSexualLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSexualLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-ID error.
      return new ItemMessageApprovalBinding((ConstraintLayout) rootView, approvalPass,
          approvalReject, approvalResult, backGround, cardView, ibtAvatar, submitLayout, tvAge,
          tvAgeLabel, tvApplyDate, tvApplyDateLabel, tvGroup, tvGroupLabel, tvIdNumber,
          tvIdNumberLabel, tvLookAttachment, tvName, tvNameLabel, tvPhone, tvPhoneLabel, tvProject,
          tvProjectLabel, tvSexual, tvSexualLabel, tvType, tvTypeLabel);
    }
    // Example: if every view through tvIdNumberLabel is found but tv_look_attachment is absent, id
    // equals R.id.tv_look_attachment, and the exception text is the prefix followed by that
    // resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The report travels as a NullPointerException, so code that catches only
    // Resources.NotFoundException will not see a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
