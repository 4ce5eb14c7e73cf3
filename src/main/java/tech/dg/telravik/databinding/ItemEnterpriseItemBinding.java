/*
 * Wraps the item_enterprise_item layout, a FrameLayout with one title text view, in typed fields.
 * Both inflate overloads delegate to bind. bind reuses the root as the content frame and looks up
 * only the title, throwing with its id's name if the title is absent.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemEnterpriseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical to the root view, since bind assigns the root itself here.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTitle;

  private ItemEnterpriseItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the item root, not parent; the manual
    // addView applies the flag. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_enterprise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseItemBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if it is missing, break out with its id.
    int id;
    missingId: {
      // No lookup, so this step cannot take the missing-view path. A non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout flContent = (FrameLayout) rootView;

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemEnterpriseItemBinding((FrameLayout) rootView, flContent, tvTitle);
    }
    // Only tv_title can reach this point, giving a message naming tech.dg.telravik:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
