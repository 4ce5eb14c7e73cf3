/*
 * Binds the dialog_multiplt_list_item_layout layout: a RelativeLayout root, a CheckBox and a
 * TextView. bind exposes the root both through getRoot() and as rlContainer. inflate produces the
 * tree and hands it to bind, which throws naming the first missing child.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class DialogMultipltListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  private DialogMultipltListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout rlContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipltListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipltListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens through the explicit addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multiplt_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipltListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up before tvName, so if both are missing only checkbox is reported.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // rlContainer is the root, taken by cast because findChildViewById looks only below the root
      // and could not return it; both references point to the same view.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogMultipltListItemLayoutBinding((RelativeLayout) rootView, checkbox,
          rlContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
