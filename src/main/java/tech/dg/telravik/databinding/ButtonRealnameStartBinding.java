/*
 * Binds the button_realname_start layout, whose top element is itself the round button. No child
 * lookup is needed, and inflation goes straight to wrapping that view.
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

public final class ButtonRealnameStartBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundButton rootView;

  @NonNull
  public final QMUIRoundButton btnStart;

  private ButtonRealnameStartBinding(@NonNull QMUIRoundButton rootView,
      @NonNull QMUIRoundButton btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public QMUIRoundButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRealnameStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRealnameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_realname_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRealnameStartBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView rather than failing later
    // on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and btnStart are one and the same object; a layout whose root is not a QMUIRoundButton
    // throws ClassCastException here.
    QMUIRoundButton btnStart = (QMUIRoundButton) rootView;

    return new ButtonRealnameStartBinding((QMUIRoundButton) rootView, btnStart);
  }
}
