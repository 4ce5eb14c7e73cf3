/*
 * Binds the item_cert_bottom_sheet layout: a ConstraintLayout root containing a NestedScrollView
 * and three TextViews. inflate passes the new root to bind. bind resolves nsc_content,
 * tv_agreement_content, tv_cert_agree and tv_scroll in that order, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.github.gcacace.signaturepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.R;

public final class ItemCertBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nscContent;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvCertAgree;

  @NonNull
  public final TextView tvScroll;

  private ItemCertBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nscContent, @NonNull TextView tvAgreementContent,
      @NonNull TextView tvCertAgree, @NonNull TextView tvScroll) {
    this.rootView = rootView;
    this.nscContent = nscContent;
    this.tvAgreementContent = tvAgreementContent;
    this.tvCertAgree = tvCertAgree;
    this.tvScroll = tvScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and can be
    // handed to bind.
    View root = inflater.inflate(R.layout.item_cert_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // If tv_agreement_content is the first missing view, control leaves the block with id equal to
    // R.id.tv_agreement_content, and tv_cert_agree and tv_scroll are never searched.
    missingId: {
      id = R.id.nsc_content;
      NestedScrollView nscContent = ViewBindings.findChildViewById(rootView, id);
      if (nscContent == null) {
        break missingId;
      }

      id = R.id.tv_agreement_content;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_cert_agree;
      TextView tvCertAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvCertAgree == null) {
        break missingId;
      }

      id = R.id.tv_scroll;
      TextView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      // Reached only with all four children found. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ItemCertBottomSheetBinding((ConstraintLayout) rootView, nscContent,
          tvAgreementContent, tvCertAgree, tvScroll);
    }
    // The reported name comes from the layout's resources, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
