/*
 * Binds the activity_sign_file_preview layout to typed fields for seven views. Those views are a
 * rounded button, left and right action frames, two arrow icons, a container frame named
 * pdfContainer and a count label. inflate creates the tree and passes its root to bind. bind looks
 * the views up in a fixed order and constructs the binding only when every one is present. A
 * missing id aborts with an exception that names the resource.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

/**
 * The root and all children are final, set once by the private constructor that bind calls.
 */
public final class ActivitySignFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QMUIRoundButton, so the btn_file_dir view in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final QMUIRoundButton btnFileDir;

  @NonNull
  public final FrameLayout flLeftAction;

  @NonNull
  public final FrameLayout flRightAction;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Only a FrameLayout reference is kept here; whatever is later added into it is not tracked by
   * this binding.
   */
  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final TextView tvCountName;

  private ActivitySignFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnFileDir, @NonNull FrameLayout flLeftAction,
      @NonNull FrameLayout flRightAction, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull FrameLayout pdfContainer,
      @NonNull TextView tvCountName) {
    this.rootView = rootView;
    this.btnFileDir = btnFileDir;
    this.flLeftAction = flLeftAction;
    this.flRightAction = flRightAction;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.pdfContainer = pdfContainer;
    this.tvCountName = tvCountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the addView below does it, and with
    // attachToParent true a null parent makes that call throw.
    View root = inflater.inflate(R.layout.activity_sign_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignFilePreviewBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after a break, the exception below names the exact
    // missing view, e.g. fl_right_action when the first two were found.
    int id;
    missingId: {
      id = R.id.btn_file_dir;
      // The lookup returns null when no descendant of rootView carries the id, which sends control
      // out of the block.
      QMUIRoundButton btnFileDir = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDir == null) {
        break missingId;
      }

      id = R.id.fl_left_action;
      FrameLayout flLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAction == null) {
        break missingId;
      }

      id = R.id.fl_right_action;
      FrameLayout flRightAction = ViewBindings.findChildViewById(rootView, id);
      if (flRightAction == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      FrameLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.tv_count_name;
      TextView tvCountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountName == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast demands a ConstraintLayout root.
      return new ActivitySignFilePreviewBinding((ConstraintLayout) rootView, btnFileDir,
          flLeftAction, flRightAction, ivArrowLeft, ivArrowRight, pdfContainer, tvCountName);
    }
    // Resolves the numeric id to a readable resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
