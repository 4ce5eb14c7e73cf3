/*
 * Holds direct references to the views of the play-video layout, so callers reach them through
 * fields instead of repeated id lookups. An instance comes either from inflate, which inflates
 * R.layout.layout_play_video and hands the result to bind, or from calling bind on a view that is
 * already inflated. bind resolves every required id in a fixed order and builds the instance only
 * when all of them are found; the first absent id ends the attempt with a NullPointerException
 * naming that resource. Every field is final, so a binding keeps pointing at the same views for
 * its whole life.
 */
package tech.dg.telravik.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.LoveView;
import com.telravik.widget.view.SelectedImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class LayoutPlayVideoBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; it is the same object as
   * flPlayContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Several views come as a plain and an H-suffixed pair, such as btnCollection and btnCollectionH
   * or csLayout and csLayoutH; bind requires each of them separately, so removing either one of a
   * pair from the layout makes binding fail.
   */
  @NonNull
  public final ImageButton btnCollection;

  @NonNull
  public final ImageButton btnCollectionH;

  @NonNull
  public final ConstraintLayout csLayout;

  @NonNull
  public final ConstraintLayout csLayoutH;

  /**
   * Not found by id: bind fills it by casting the root, so it refers to the same FrameLayout that
   * rootView and getRoot return.
   */
  @NonNull
  public final FrameLayout flPlayContainer;

  /**
   * Typed as SelectedImageButton, so the view with this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException instead of reaching the
   * missing-view error.
   */
  @NonNull
  public final SelectedImageButton ibtCollect;

  @NonNull
  public final SelectedImageButton ibtCollectH;

  @NonNull
  public final ImageButton ibtComment;

  @NonNull
  public final ImageButton ibtCommentH;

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
  public final ProgressBar progressBarVertical;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srlLayout;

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

  @NonNull
  public final TextView tvVideoProgressHTotal;

  @NonNull
  public final TextView tvVideoProgressTotal;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoTitleH;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which passes
   * every argument only after checking it is non-null. It stores the references as given, one per
   * field, with rootView and flPlayContainer receiving the same object.
   */
  private LayoutPlayVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCollection,
      @NonNull ImageButton btnCollectionH, @NonNull ConstraintLayout csLayout,
      @NonNull ConstraintLayout csLayoutH, @NonNull FrameLayout flPlayContainer,
      @NonNull SelectedImageButton ibtCollect, @NonNull SelectedImageButton ibtCollectH,
      @NonNull ImageButton ibtComment, @NonNull ImageButton ibtCommentH,
      @NonNull SelectedImageButton ibtLike, @NonNull SelectedImageButton ibtLikeH,
      @NonNull ImageButton ibtPdf, @NonNull ImageButton ibtPdfH, @NonNull ImageButton ivLeft,
      @NonNull ImageButton ivLeftH, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoH,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayH, @NonNull LinearLayout llSpeed,
      @NonNull LoveView loveView, @NonNull LoveView loveViewH, @NonNull ProgressBar progressBarH,
      @NonNull ProgressBar progressBarVertical, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srlLayout, @NonNull SystemBarView statusBarView,
      @NonNull SystemBarView statusBarViewH, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2,
      @NonNull TextView tvSpeed3, @NonNull TextView tvSpeedH,
      @NonNull TextView tvVideoProgress, @NonNull TextView tvVideoProgressH,
      @NonNull TextView tvVideoProgressHTotal, @NonNull TextView tvVideoProgressTotal,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvVideoTitleH) {
    this.rootView = rootView;
    this.btnCollection = btnCollection;
    this.btnCollectionH = btnCollectionH;
    this.csLayout = csLayout;
    this.csLayoutH = csLayoutH;
    this.flPlayContainer = flPlayContainer;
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
    this.progressBarVertical = progressBarVertical;
    this.rv = rv;
    this.srlLayout = srlLayout;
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
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to be resolved against
   * and the root is not attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater while passing false for attach lets the inflater build the
   * root's layout params from that parent, and leaves attaching to the explicit addView below.
   * When attachToParent is true, parent must be non-null, because it is dereferenced without a
   * check.
   */
  @NonNull
  public static LayoutPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the FrameLayout at the top of layout_play_video; a root of any other
   * type throws ClassCastException at the cast further down, after the first four lookups have
   * already succeeded.
   */
  @NonNull
  public static LayoutPlayVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with btn_collection present and btn_collection_h absent, the second check
    // breaks out while id still equals R.id.btn_collection_h. Lookups after that point are never
    // attempted, so any later missing views stay unreported until this one is restored.
    missingId: {
      id = R.id.btn_collection;
      ImageButton btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_collection_h;
      ImageButton btnCollectionH = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectionH == null) {
        break missingId;
      }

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

      // The root itself is used here instead of a lookup, so this entry has no id check and cannot
      // lead to the missing-view path.
      FrameLayout flPlayContainer = (FrameLayout) rootView;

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

      id = R.id.progress_bar_vertical;
      ProgressBar progressBarVertical = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVertical == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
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
      TextView tvVideoTitleH = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleH == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast a second time for
      // the rootView argument, which is the same object already passed as flPlayContainer.
      return new LayoutPlayVideoBinding((FrameLayout) rootView, btnCollection, btnCollectionH,
          csLayout, csLayoutH, flPlayContainer, ibtCollect, ibtCollectH, ibtComment, ibtCommentH,
          ibtLike, ibtLikeH, ibtPdf, ibtPdfH, ivLeft, ivLeftH, ivLogo, ivLogoH, ivPlay, ivPlayH,
          llSpeed, loveView, loveViewH, progressBarH, progressBarVertical, rv, srlLayout,
          statusBarView, statusBarViewH, tvSpeed1, tvSpeed2, tvSpeed3, tvSpeedH, tvVideoProgress,
          tvVideoProgressH, tvVideoProgressHTotal, tvVideoProgressTotal, tvVideoTitle,
          tvVideoTitleH);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for instance tech.dg.telravik:id/btn_collection_h, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
