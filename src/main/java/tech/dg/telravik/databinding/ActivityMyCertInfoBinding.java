/*
 * Binds the activity_my_cert_info layout, exposing a background ImageView and three TextViews from
 * a ConstraintLayout root. bind resolves the four children in a fixed order (iv_cert_bg,
 * tv_cert_date, tv_cert_sn, tv_cert_valid_text) and builds the holder only after every lookup
 * succeeds. The inflate overloads only create the root and hand it to bind.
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

import tech.dg.telravik.R;

public final class ActivityMyCertInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCertBg;

  @NonNull
  public final TextView tvCertDate;

  @NonNull
  public final TextView tvCertSn;

  @NonNull
  public final TextView tvCertValidText;

  private ActivityMyCertInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCertBg, @NonNull TextView tvCertDate, @NonNull TextView tvCertSn,
      @NonNull TextView tvCertValidText) {
    this.rootView = rootView;
    this.ivCertBg = ivCertBg;
    this.tvCertDate = tvCertDate;
    this.tvCertSn = tvCertSn;
    this.tvCertValidText = tvCertValidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_cert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so on a break id still names the view that
      // failed. If both tv_cert_date and tv_cert_sn were absent, the message would name only
      // tv_cert_date, because the search stops at the first miss.
      id = R.id.iv_cert_bg;
      ImageView ivCertBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCertBg == null) {
        break missingId;
      }

      id = R.id.tv_cert_date;
      TextView tvCertDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertDate == null) {
        break missingId;
      }

      id = R.id.tv_cert_sn;
      TextView tvCertSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCertSn == null) {
        break missingId;
      }

      id = R.id.tv_cert_valid_text;
      TextView tvCertValidText = ViewBindings.findChildViewById(rootView, id);
      if (tvCertValidText == null) {
        break missingId;
      }

      return new ActivityMyCertInfoBinding((ConstraintLayout) rootView, ivCertBg, tvCertDate,
          tvCertSn, tvCertValidText);
    }
    // getResourceName turns the stored numeric id into a readable resource name (package, type and
    // entry), which is then appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
