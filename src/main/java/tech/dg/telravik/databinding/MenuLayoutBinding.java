/*
 * Binds the menu_layout views the same way as the menu_layout2 binding, except that the head image
 * and name are looked up under headImage and tvName; the other five ids are the same. bind finds
 * the seven children in declaration order and builds the binding only when all are present.
 * Otherwise the first absent id is reported in a NullPointerException and nothing is returned.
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

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImage;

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
  public final TextView tvName;

  /**
   * Private and unchecked, since every argument has already been tested for null in bind.
   */
  private MenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImage,
      @NonNull LinearLayout llAuth, @NonNull TextView tvItemAuth2, @NonNull TextView tvItemCert,
      @NonNull TextView tvItemSetting2, @NonNull TextView tvItemUser2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.llAuth = llAuth;
    this.tvItemAuth2 = tvItemAuth2;
    this.tvItemCert = tvItemCert;
    this.tvItemSetting2 = tvItemSetting2;
    this.tvItemUser2 = tvItemUser2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the LinearLayout root itself; attaching, when asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The first null lookup breaks out with id unchanged. For example, if only tvItemCert is
    // missing, the four earlier lookups succeed and id is R.id.tvItemCert at the break.
    // tvItemSetting2, tvItemUser2 and tvName are then never looked up.
    missingId: {
      id = R.id.headImage;
      // Assigning to CircleImageView casts the found view, so another view type under headImage
      // throws ClassCastException.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // LinearLayout.
      return new MenuLayoutBinding((LinearLayout) rootView, headImage, llAuth, tvItemAuth2,
          tvItemCert, tvItemSetting2, tvItemUser2, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
