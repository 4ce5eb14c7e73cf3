/*
 * Binds the item_safe_template_item layout, whose root is itself a QMUIRoundButton. No children
 * are looked up, so the binding holds only the root, returned by getRoot.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class ItemSafeTemplateItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundButton rootView;

  private ItemSafeTemplateItemBinding(@NonNull QMUIRoundButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRoundButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, since the view is added to
    // it after detached inflation.
    View root = inflater.inflate(R.layout.item_safe_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeTemplateItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only validation; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ItemSafeTemplateItemBinding((QMUIRoundButton) rootView);
  }
}
