/*
 * Binds the tab_item_platform_code layout: a ConstraintLayout root, also exposed as cslContent,
 * holding a page indicator, a system bar view, a title text and a ViewPager. The inflate overloads
 * create the root detached, add it to the parent only when asked, and pass it to bind. bind casts
 * the root for cslContent first, then finds indicator_view, system_bar, tv_enterprise_title and
 * vp_tab_code in that order. It returns the binding only when all four exist.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.albert.autosystembar.SystemBarView;

import com.zhpan.indicator.IndicatorView;

import tech.dg.telravik.R;

public final class TabItemPlatformCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and has no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final SystemBarView systemBar;

  @NonNull
  public final TextView tvEnterpriseTitle;

  @NonNull
  public final ViewPager vpTabCode;

  private TabItemPlatformCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull IndicatorView indicatorView,
      @NonNull SystemBarView systemBar, @NonNull TextView tvEnterpriseTitle,
      @NonNull ViewPager vpTabCode) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.indicatorView = indicatorView;
    this.systemBar = systemBar;
    this.tvEnterpriseTitle = tvEnterpriseTitle;
    this.vpTabCode = vpTabCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemPlatformCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemPlatformCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added only on request. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_platform_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemPlatformCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Because cslContent needs no lookup, id is still unset here. A root of the wrong type ends
      // in ClassCastException rather than the missing-view message.
      ConstraintLayout cslContent = (ConstraintLayout) rootView;

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_title;
      TextView tvEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseTitle == null) {
        break missingId;
      }

      id = R.id.vp_tab_code;
      // The result is assigned to the androidx ViewPager, so a view of an unrelated class under
      // vp_tab_code fails with ClassCastException.
      ViewPager vpTabCode = ViewBindings.findChildViewById(rootView, id);
      if (vpTabCode == null) {
        break missingId;
      }

      return new TabItemPlatformCodeBinding((ConstraintLayout) rootView, cslContent, indicatorView,
          systemBar, tvEnterpriseTitle, vpTabCode);
    }
    // Example: if indicator_view and system_bar are found but tv_enterprise_title is not, the
    // message names tv_enterprise_title and vp_tab_code is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
