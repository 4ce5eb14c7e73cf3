/*
 * Binds the views of layout activity_class_members to typed fields. inflate creates the view tree
 * and passes it to bind, which can also be called directly on a tree that is already inflated.
 * bind looks up three required descendants and builds an immutable holder only if all of them are
 * found. A missing view ends in a NullPointerException naming its id, and a root that is not a
 * RelativeLayout ends in a ClassCastException.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;

/**
 * 班级成员Activity的布局绑定类
 */
public final class ActivityClassMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCreateRecord;

  @NonNull
  public final CustomViewPager vpMembers;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first.
   */
  private ActivityClassMembersBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvCreateRecord, @NonNull CustomViewPager vpMembers) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvCreateRecord = tvCreateRecord;
    this.vpMembers = vpMembers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root for its cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_class_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassMembersBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_create_record;
      TextView tvCreateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRecord == null) {
        break missingId;
      }

      id = R.id.vp_members;
      CustomViewPager vpMembers = ViewBindings.findChildViewById(rootView, id);
      if (vpMembers == null) {
        break missingId;
      }

      return new ActivityClassMembersBinding((RelativeLayout) rootView, tvAction, tvCreateRecord,
          vpMembers);
    }
    // getResourceName turns the int back into its full package:type/entry name, so the message
    // shows a name such as the one ending in id/tv_action rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
