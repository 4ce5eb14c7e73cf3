/*
 * Follows the same pattern for activity_new_contacts. inflate builds the tree, and bind finds
 * thirteen required children by ID and stores them, with the ConstraintLayout root, in final
 * fields of one holder. A missing child makes bind throw, so any returned instance has every field
 * set.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityNewContactsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the top view to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  /**
   * The containers are held under their concrete classes (HorizontalScrollView,
   * SmartRefreshLayout, RelativeLayout, RecyclerView), so callers can use their specific APIs,
   * such as setting an adapter on rvContacts, without casting.
   */
  @NonNull
  public final HorizontalScrollView hscTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassEnterprise;

  @NonNull
  public final TextView tvInDg;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOnlineDesc;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvQrCode;

  /**
   * Private, so instances come only through bind. Its parameter order must match the argument
   * order in the call at the end of bind.
   */
  private ActivityNewContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull HorizontalScrollView hscTab,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvClass,
      @NonNull TextView tvClassEnterprise, @NonNull TextView tvInDg, @NonNull TextView tvOnline,
      @NonNull TextView tvOnlineDesc, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvPosition, @NonNull TextView tvQrCode) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.hscTab = hscTab;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.rvContacts = rvContacts;
    this.tvClass = tvClass;
    this.tvClassEnterprise = tvClassEnterprise;
    this.tvInDg = tvInDg;
    this.tvOnline = tvOnline;
    this.tvOnlineDesc = tvOnlineDesc;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPosition = tvPosition;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, so the method
    // returns the inflated root.
    View root = inflater.inflate(R.layout.activity_new_contacts, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to that view's ID and breaks here, so the error after the
    // block reports the first missing view in lookup order.
    missingId: {
      // This ID is written in camel case as edSearch, unlike the others. The lookup uses
      // R.id.edSearch, so renaming it in the layout requires the same change here.
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.hsc_tab;
      HorizontalScrollView hscTab = ViewBindings.findChildViewById(rootView, id);
      if (hscTab == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_class_enterprise;
      TextView tvClassEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvClassEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_in_dg;
      TextView tvInDg = ViewBindings.findChildViewById(rootView, id);
      if (tvInDg == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_online_desc;
      TextView tvOnlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDesc == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityNewContactsBinding((ConstraintLayout) rootView, edSearch, hscTab,
          refreshLayout, rlSearch, rvContacts, tvClass, tvClassEnterprise, tvInDg, tvOnline,
          tvOnlineDesc, tvOnlineStatus, tvPosition, tvQrCode);
    }
    // Resolves the int ID to its full resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
