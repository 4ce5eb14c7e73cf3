/*
 * Gives typed access to the menu_layout2 views: inflate builds the hierarchy and passes its root
 * to bind, which finds seven child views by id and hands them, with the LinearLayout root, to the
 * private constructor. An instance exists only when all seven are found. Otherwise bind throws a
 * NullPointerException naming the first missing id, checked in the order headImage2, llAuth,
 * tvItemAuth2, tvItemCert, tvItemSetting2, tvItemUser2, tvName2.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class MenuLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImage2;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final TextView tvItemAuth2;

  @NonNull
  public final TextView tvItemCert;

  @NonNull
  public final TextView tvItemSetting2;

  @NonNull
  public final TextView tvItemUser2;

  @NonNull
  public final TextView tvName2;

  /**
   * Stores the references as given; the null checks happen in bind before this runs.
   */
  private MenuLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headImage2, @NonNull LinearLayout llAuth,
      @NonNull TextView tvItemAuth2, @NonNull TextView tvItemCert,
      @NonNull TextView tvItemSetting2, @NonNull TextView tvItemUser2,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.headImage2 = headImage2;
    this.llAuth = llAuth;
    this.tvItemAuth2 = tvItemAuth2;
    this.tvItemCert = tvItemCert;
    this.tvItemSetting2 = tvItemSetting2;
    this.tvItemUser2 = tvItemUser2;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root while still returning the root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.menu_layout2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayout2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // For example, a layout with headImage2 and llAuth but no tvItemAuth2 breaks out with id equal
    // to R.id.tvItemAuth2, and the message names that id.
    missingId: {
      id = R.id.headImage2;
      // The CircleImageView local casts the found view, so another view type under headImage2
      // throws ClassCastException rather than reaching the missing-id path.
      CircleImageView headImage2 = ViewBindings.findChildViewById(rootView, id);
      if (headImage2 == null) {
        break missingId;
      }

      id = R.id.llAuth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.tvItemAuth2;
      TextView tvItemAuth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAuth2 == null) {
        break missingId;
      }

      id = R.id.tvItemCert;
      TextView tvItemCert = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCert == null) {
        break missingId;
      }

      id = R.id.tvItemSetting2;
      TextView tvItemSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSetting2 == null) {
        break missingId;
      }

      id = R.id.tvItemUser2;
      TextView tvItemUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUser2 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new MenuLayout2Binding((LinearLayout) rootView, headImage2, llAuth, tvItemAuth2,
          tvItemCert, tvItemSetting2, tvItemUser2, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
