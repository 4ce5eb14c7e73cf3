/*
 * Turns the contacts layout into a view tree and holds its LinearLayout root plus seven child
 * views as final fields. Both inflate overloads build the tree and pass it to bind, which finds
 * every child by id and is the only caller of the private constructor, so a returned instance
 * never holds a null view. If the layout lacks any of these ids, bind throws instead of returning.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import tech.dg.telravik.R;

/**
 * 联系人列表
 */
public final class ActivityContactsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the LinearLayout that bind's cast
   * guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslToolbar;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEnterpriseTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final CustomViewPager vpContact;

  private ActivityContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslToolbar, @NonNull ImageButton ibLeft,
      @NonNull Space spaceRight, @NonNull TabLayout tabLayout,
      @NonNull TextView tvEnterpriseTitle, @NonNull TextView tvSearch,
      @NonNull CustomViewPager vpContact) {
    this.rootView = rootView;
    this.cslToolbar = cslToolbar;
    this.ibLeft = ibLeft;
    this.spaceRight = spaceRight;
    this.tabLayout = tabLayout;
    this.tvEnterpriseTitle = tvEnterpriseTitle;
    this.tvSearch = tvSearch;
    this.vpContact = vpContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped until the caller places the view, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // addView below does any attaching. A true flag therefore needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.csl_toolbar;
      // A null result leaves the labelled block with id still naming this view, so only the first
      // missing view is reported. The lookups run in field order: if csl_toolbar exists but
      // ib_left does not, the message names ib_left.
      ConstraintLayout cslToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cslToolbar == null) {
        break missingId;
      }

      id = R.id.ib_left;
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_title;
      TextView tvEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_contact;
      CustomViewPager vpContact = ViewBindings.findChildViewById(rootView, id);
      if (vpContact == null) {
        break missingId;
      }

      // Runs only after all seven children are found, so a tree whose root is not a LinearLayout
      // throws ClassCastException here and not the missing-view error.
      return new ActivityContactsBinding((LinearLayout) rootView, cslToolbar, ibLeft, spaceRight,
          tabLayout, tvEnterpriseTitle, tvSearch, vpContact);
    }
    // getResourceName gives the package:type/entry form, so the message ends in text such as
    // id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
