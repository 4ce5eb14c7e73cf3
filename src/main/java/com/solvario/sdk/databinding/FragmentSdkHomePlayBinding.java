/*
 * Turns an inflated fragment_sdk_home_play view tree into one object whose final fields point at
 * its child views, so callers reach each view by field instead of by id. Either inflate overload
 * creates the tree and hands it to bind. bind resolves every id under the root in a fixed order
 * and only then calls the private constructor. Code that already has the tree can call bind
 * directly. A tree lacking any listed id makes bind throw rather than return a partial object, so
 * every field is non-null once an instance exists.
 */
package com.solvario.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.LoveView;
import com.telravik.widget.view.MarqueeTextView2;
import com.telravik.widget.view.SelectedImageButton;
import com.solvario.sdk.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Instances exist only after bind has found every view, and all fields are final, so a binding
 * never changes once built and holds its views for as long as it is referenced.
 */
public final class FragmentSdkHomePlayBinding implements ViewBinding {
  /**
   * This is the same object as flPlayContainer, because bind passes the root view into both
   * constructor parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout csLayout;

  @NonNull
  public final ConstraintLayout csLayoutH;

  /**
   * Unlike every other field, this is not found by id: bind takes it straight from the root view,
   * so it can never be the view reported missing.
   */
  @NonNull
  public final FrameLayout flPlayContainer;

  @NonNull
  public final FrameLayout flVideoTitleH;

  /**
   * 收藏
   */
  @NonNull
  public final SelectedImageButton ibtCollect;

  /**
   * 收藏
   */
  @NonNull
  public final SelectedImageButton ibtCollectH;

  @NonNull
  public final ImageButton ibtComment;

  @NonNull
  public final ImageButton ibtCommentH;

  /**
   * If the view under R.id.ibtLike is not a SelectedImageButton, bind throws ClassCastException at
   * the assignment, because the lookup's generic result is cast to this declared type.
   */
  @NonNull
  public final SelectedImageButton ibtLike;

  @NonNull
  public final SelectedImageButton ibtLikeH;

  @NonNull
  public final ImageButton ibtPdf;

  @NonNull
  public final ImageButton ibtPdfH;

  @NonNull
  public final ImageButton ivLeft;

  @NonNull
  public final ImageButton ivLeftH;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoH;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayH;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LoveView loveView;

  @NonNull
  public final LoveView loveViewH;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ProgressBar progressBarVertical;

  @NonNull
  public final SystemBarView statusBarView;

  @NonNull
  public final SystemBarView statusBarViewH;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeedH;

  @NonNull
  public final TextView tvVideoProgress;

  @NonNull
  public final TextView tvVideoProgressH;

  /**
   * Field names follow their ids with underscores dropped and the next letter capitalised, so
   * R.id.tv_video_progress_h_total maps to this field and R.id.csLayout_h maps to csLayoutH.
   */
  @NonNull
  public final TextView tvVideoProgressHTotal;

  @NonNull
  public final TextView tvVideoProgressTotal;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * This is declared as MarqueeTextView2 while tvVideoTitle is a plain TextView, so the view under
   * R.id.tv_video_title_h must be of that class for bind to succeed.
   */
  @NonNull
  public final MarqueeTextView2 tvVideoTitleH;

  /**
   * Typed as View, so any view class placed under R.id.view_dim passes bind.
   */
  @NonNull
  public final View viewDim;

  /**
   * Looked up last, so it is reported only when every earlier id was found.
   */
  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * Only copies references, and being private it is reached solely through bind, so the non-null
   * annotations are upheld by bind's checks rather than here.
   */
  private FragmentSdkHomePlayBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout csLayout, @NonNull ConstraintLayout csLayoutH,
      @NonNull FrameLayout flPlayContainer, @NonNull FrameLayout flVideoTitleH,
      @NonNull SelectedImageButton ibtCollect, @NonNull SelectedImageButton ibtCollectH,
      @NonNull ImageButton ibtComment, @NonNull ImageButton ibtCommentH,
      @NonNull SelectedImageButton ibtLike, @NonNull SelectedImageButton ibtLikeH,
      @NonNull ImageButton ibtPdf, @NonNull ImageButton ibtPdfH, @NonNull ImageButton ivLeft,
      @NonNull ImageButton ivLeftH, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoH,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayH, @NonNull LinearLayout llSpeed,
      @NonNull LoveView loveView, @NonNull LoveView loveViewH, @NonNull ProgressBar progressBarH,
      @NonNull ProgressBar progressBarLoading, @NonNull ProgressBar progressBarVertical,
      @NonNull SystemBarView statusBarView, @NonNull SystemBarView statusBarViewH,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3,
      @NonNull TextView tvSpeedH, @NonNull TextView tvVideoProgress,
      @NonNull TextView tvVideoProgressH, @NonNull TextView tvVideoProgressHTotal,
      @NonNull TextView tvVideoProgressTotal, @NonNull TextView tvVideoTitle,
      @NonNull MarqueeTextView2 tvVideoTitleH, @NonNull View viewDim,
      @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.csLayout = csLayout;
    this.csLayoutH = csLayoutH;
    this.flPlayContainer = flPlayContainer;
    this.flVideoTitleH = flVideoTitleH;
    this.ibtCollect = ibtCollect;
    this.ibtCollectH = ibtCollectH;
    this.ibtComment = ibtComment;
    this.ibtCommentH = ibtCommentH;
    this.ibtLike = ibtLike;
    this.ibtLikeH = ibtLikeH;
    this.ibtPdf = ibtPdf;
    this.ibtPdfH = ibtPdfH;
    this.ivLeft = ivLeft;
    this.ivLeftH = ivLeftH;
    this.ivLogo = ivLogo;
    this.ivLogoH = ivLogoH;
    this.ivPlay = ivPlay;
    this.ivPlayH = ivPlayH;
    this.llSpeed = llSpeed;
    this.loveView = loveView;
    this.loveViewH = loveViewH;
    this.progressBarH = progressBarH;
    this.progressBarLoading = progressBarLoading;
    this.progressBarVertical = progressBarVertical;
    this.statusBarView = statusBarView;
    this.statusBarViewH = statusBarViewH;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeedH = tvSpeedH;
    this.tvVideoProgress = tvVideoProgress;
    this.tvVideoProgressH = tvVideoProgressH;
    this.tvVideoProgressHTotal = tvVideoProgressHTotal;
    this.tvVideoProgressTotal = tvVideoProgressTotal;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoTitleH = tvVideoTitleH;
    this.viewDim = viewDim;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdkHomePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have nothing to build params
    // from and are dropped; use the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentSdkHomePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted: a non-null parent still supplies
    // layout params, and the inflater returns the layout's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_sdk_home_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, but the root must be a FrameLayout, since it is cast
   * twice, and every listed id must exist below it.
   */
  @NonNull
  public static FragmentSdkHomePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block ends in a return, so execution only reaches the code after it through a
    // break, with id still holding the failing lookup's id.
    missingId: {
      // Only the first missing id is reported: if both csLayout and viewPager are absent, the
      // break happens here and later lookups never run.
      id = R.id.csLayout;
      ConstraintLayout csLayout = ViewBindings.findChildViewById(rootView, id);
      if (csLayout == null) {
        break missingId;
      }

      id = R.id.csLayout_h;
      ConstraintLayout csLayoutH = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutH == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong class fails with
      // ClassCastException even when ids further down are also missing.
      FrameLayout flPlayContainer = (FrameLayout) rootView;

      id = R.id.fl_video_title_h;
      FrameLayout flVideoTitleH = ViewBindings.findChildViewById(rootView, id);
      if (flVideoTitleH == null) {
        break missingId;
      }

      id = R.id.ibtCollect;
      SelectedImageButton ibtCollect = ViewBindings.findChildViewById(rootView, id);
      if (ibtCollect == null) {
        break missingId;
      }

      id = R.id.ibtCollect_h;
      SelectedImageButton ibtCollectH = ViewBindings.findChildViewById(rootView, id);
      if (ibtCollectH == null) {
        break missingId;
      }

      id = R.id.ibtComment;
      ImageButton ibtComment = ViewBindings.findChildViewById(rootView, id);
      if (ibtComment == null) {
        break missingId;
      }

      id = R.id.ibtComment_h;
      ImageButton ibtCommentH = ViewBindings.findChildViewById(rootView, id);
      if (ibtCommentH == null) {
        break missingId;
      }

      id = R.id.ibtLike;
      SelectedImageButton ibtLike = ViewBindings.findChildViewById(rootView, id);
      if (ibtLike == null) {
        break missingId;
      }

      id = R.id.ibtLike_h;
      SelectedImageButton ibtLikeH = ViewBindings.findChildViewById(rootView, id);
      if (ibtLikeH == null) {
        break missingId;
      }

      id = R.id.ibt_pdf;
      ImageButton ibtPdf = ViewBindings.findChildViewById(rootView, id);
      if (ibtPdf == null) {
        break missingId;
      }

      id = R.id.ibt_pdf_h;
      ImageButton ibtPdfH = ViewBindings.findChildViewById(rootView, id);
      if (ibtPdfH == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageButton ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLeft_h;
      ImageButton ivLeftH = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftH == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_h;
      ImageView ivLogoH = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoH == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_h;
      ImageView ivPlayH = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayH == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.loveView;
      LoveView loveView = ViewBindings.findChildViewById(rootView, id);
      if (loveView == null) {
        break missingId;
      }

      id = R.id.loveView_h;
      LoveView loveViewH = ViewBindings.findChildViewById(rootView, id);
      if (loveViewH == null) {
        break missingId;
      }

      id = R.id.progress_bar_h;
      ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar_vertical;
      ProgressBar progressBarVertical = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVertical == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      SystemBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.status_bar_view_h;
      SystemBarView statusBarViewH = ViewBindings.findChildViewById(rootView, id);
      if (statusBarViewH == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed_2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed_3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_speed_h;
      TextView tvSpeedH = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedH == null) {
        break missingId;
      }

      id = R.id.tv_video_progress;
      TextView tvVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_progress_h;
      TextView tvVideoProgressH = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgressH == null) {
        break missingId;
      }

      id = R.id.tv_video_progress_h_total;
      TextView tvVideoProgressHTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgressHTotal == null) {
        break missingId;
      }

      id = R.id.tv_video_progress_total;
      TextView tvVideoProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgressTotal == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title_h;
      MarqueeTextView2 tvVideoTitleH = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleH == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      id = R.id.viewPager;
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, and this cannot fail here,
      // since the same cast already succeeded for flPlayContainer.
      return new FragmentSdkHomePlayBinding((FrameLayout) rootView, csLayout, csLayoutH,
          flPlayContainer, flVideoTitleH, ibtCollect, ibtCollectH, ibtComment, ibtCommentH, ibtLike,
          ibtLikeH, ibtPdf, ibtPdfH, ivLeft, ivLeftH, ivLogo, ivLogoH, ivPlay, ivPlayH, llSpeed,
          loveView, loveViewH, progressBarH, progressBarLoading, progressBarVertical, statusBarView,
          statusBarViewH, tvSpeed1, tvSpeed2, tvSpeed3, tvSpeedH, tvVideoProgress, tvVideoProgressH,
          tvVideoProgressHTotal, tvVideoProgressTotal, tvVideoTitle, tvVideoTitleH, viewDim,
          viewPager);
    }
    // Converts the int id to its full resource name, which ends in id/ followed by the entry, for
    // example id/tv_speed_2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name in the message, so no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
