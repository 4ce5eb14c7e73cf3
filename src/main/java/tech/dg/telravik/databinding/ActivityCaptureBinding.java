/*
 * Wraps the capture screen layout by inflating it, looking up the two close icons, the round
 * container, the right action text, the header view and the ZXingView scanner view, and storing
 * them in final fields. Both inflate overloads end in bind, and bind constructs the object only
 * once all six lookups succeed, so callers can use every field without null checks. The root is
 * cast to ConstraintLayout, so the layout root must be that class or a subclass.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import tech.dg.telravik.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final QMUIRoundRelativeLayout qmuiFlContainer;

  @NonNull
  public final TextView tvActionRight;

  /**
   * Held as a plain View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View viewHeader;

  /**
   * The scanner widget; this class only stores the reference and starts nothing on it.
   */
  @NonNull
  public final ZXingView zbarView;

  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseTip, @NonNull QMUIRoundRelativeLayout qmuiFlContainer,
      @NonNull TextView tvActionRight, @NonNull View viewHeader, @NonNull ZXingView zbarView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCloseTip = ivCloseTip;
    this.qmuiFlContainer = qmuiFlContainer;
    this.tvActionRight = tvActionRight;
    this.viewHeader = viewHeader;
    this.zbarView = zbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here and attaching happens through addView below, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If zbarView were the only one
    // missing, the five earlier views would be found, id would end as R.id.zbarView and the
    // exception would name that entry.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.qmui_fl_container;
      QMUIRoundRelativeLayout qmuiFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (qmuiFlContainer == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.zbarView;
      ZXingView zbarView = ViewBindings.findChildViewById(rootView, id);
      if (zbarView == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((ConstraintLayout) rootView, ivClose, ivCloseTip,
          qmuiFlContainer, tvActionRight, viewHeader, zbarView);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // missing id rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
