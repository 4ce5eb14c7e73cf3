/*
 * Binds the views of the fragment_homevideo_list layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads create the view tree and end in bind. bind can
 * also take a root inflated elsewhere. bind looks up fourteen child views by id in a fixed order
 * and builds the binding only when every one is found; otherwise it throws, naming the first id
 * that was missing. Once built, the instance holds final references and exposes the root through
 * getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.CustomViewPager;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.CustomTabLayout;

public final class FragmentHomevideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnMoreSort;

  @NonNull
  public final SystemBarView cutoutHead;

  @NonNull
  public final CircleImageView ibtAvatar;

  @NonNull
  public final ImageView ibtNotification;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHeadContent;

  @NonNull
  public final Guideline loadingGuideLine;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final ShadowLayout viewShadow;

  @NonNull
  public final CustomViewPager vpHome;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * fourteen views is null.
   */
  private FragmentHomevideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnMoreSort, @NonNull SystemBarView cutoutHead,
      @NonNull CircleImageView ibtAvatar, @NonNull ImageView ibtNotification,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llHeadContent, @NonNull Guideline loadingGuideLine,
      @NonNull CustomTabLayout tabLayout, @NonNull TextView tvHome, @NonNull TextView tvSearch,
      @NonNull TextView tvUnread, @NonNull ShadowLayout viewShadow,
      @NonNull CustomViewPager vpHome) {
    this.rootView = rootView;
    this.btnMoreSort = btnMoreSort;
    this.cutoutHead = cutoutHead;
    this.ibtAvatar = ibtAvatar;
    this.ibtNotification = ibtNotification;
    this.ivLoading = ivLoading;
    this.llHead = llHead;
    this.llHeadContent = llHeadContent;
    this.loadingGuideLine = loadingGuideLine;
    this.tabLayout = tabLayout;
    this.tvHome = tvHome;
    this.tvSearch = tvSearch;
    this.tvUnread = tvUnread;
    this.viewShadow = viewShadow;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentHomevideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomevideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are built for it. Passing false leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_homevideo_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root containing every required id; otherwise the missing-id check
   * or the final cast fails.
   */
  @NonNull
  public static FragmentHomevideoListBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error below. The lookup order decides which id is reported: if both ibtAvatar
    // and tvHome are missing, the break happens at ibtAvatar and only that id appears in the
    // message.
    missingId: {
      id = R.id.btn_more_sort;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // no view carries the id.
      QMUIRoundButton btnMoreSort = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSort == null) {
        break missingId;
      }

      id = R.id.cutoutHead;
      SystemBarView cutoutHead = ViewBindings.findChildViewById(rootView, id);
      if (cutoutHead == null) {
        break missingId;
      }

      id = R.id.ibtAvatar;
      CircleImageView ibtAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ibtAvatar == null) {
        break missingId;
      }

      id = R.id.ibtNotification;
      ImageView ibtNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibtNotification == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      LinearLayout llHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.loading_guide_line;
      Guideline loadingGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      ShadowLayout viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.vp_home;
      CustomViewPager vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentHomevideoListBinding((ConstraintLayout) rootView, btnMoreSort, cutoutHead,
          ibtAvatar, ibtNotification, ivLoading, llHead, llHeadContent, loadingGuideLine, tabLayout,
          tvHome, tvSearch, tvUnread, viewShadow, vpHome);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
