/*
 * Binds the home_first_page layout, a LinearLayout root with an announcement icon and text, a
 * header, a RecyclerView and an AutoRollViewPager, to typed fields. The inflate overloads create
 * the tree and hand it to bind. bind resolves each child in turn and stops at the first missing
 * one. When every view is found it returns an instance with all fields set; otherwise it throws a
 * NullPointerException naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.AutoRollViewPager;

public final class HomeFirstPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnnounceIcon;

  /**
   * Typed as ConstraintLayout here, while home_fragment2 binds the same ll_header id as a
   * LinearLayout; the field type follows each layout, not the shared id.
   */
  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final AutoRollViewPager vpAutoScrollText;

  private HomeFirstPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnnounceIcon,
      @NonNull ConstraintLayout llHeader, @NonNull RecyclerView rvHome,
      @NonNull TextView tvAnnounce, @NonNull AutoRollViewPager vpAutoScrollText) {
    this.rootView = rootView;
    this.ivAnnounceIcon = ivAnnounceIcon;
    this.llHeader = llHeader;
    this.rvHome = rvHome;
    this.tvAnnounce = tvAnnounce;
    this.vpAutoScrollText = vpAutoScrollText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned view as the layout's root whatever
    // the flag, so bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.home_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFirstPageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run from iv_announce_icon to vp_auto_scroll_text. If only tv_announce is absent, the
    // first three succeed, id becomes R.id.tv_announce and the break skips the pager lookup.
    missingId: {
      id = R.id.iv_announce_icon;
      ImageView ivAnnounceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounceIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.vp_auto_scroll_text;
      AutoRollViewPager vpAutoScrollText = ViewBindings.findChildViewById(rootView, id);
      if (vpAutoScrollText == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type shows up only after all five
      // children are found.
      return new HomeFirstPageBinding((LinearLayout) rootView, ivAnnounceIcon, llHeader, rvHome,
          tvAnnounce, vpAutoScrollText);
    }
    // The message names only the first missing view; any others further down the list go
    // unreported until that one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
