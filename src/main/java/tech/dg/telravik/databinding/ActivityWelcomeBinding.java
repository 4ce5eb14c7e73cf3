/*
 * Binds R.layout.activity_welcome, a ConstraintLayout root with three required children: a
 * QMUIRoundButton, a CustomViewPager and a SystemBarView. inflate builds the tree and defers to
 * bind, which fills the fields only if all three ids resolve under the root. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.albert.autosystembar.SystemBarView;

import com.telravik.widget.view.CustomViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type stays ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSkip;

  @NonNull
  public final CustomViewPager cpWelcome;

  @NonNull
  public final SystemBarView systemBar;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSkip, @NonNull CustomViewPager cpWelcome,
      @NonNull SystemBarView systemBar) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.cpWelcome = cpWelcome;
    this.systemBar = systemBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it solely through the addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // Checks run btn_skip, cp_welcome, system_bar and stop at the first miss, so with all three
    // missing the message names btn_skip, and with only system_bar missing it names system_bar.
    missingId: {
      id = R.id.btn_skip;
      QMUIRoundButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cp_welcome;
      CustomViewPager cpWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cpWelcome == null) {
        break missingId;
      }

      id = R.id.system_bar;
      SystemBarView systemBar = ViewBindings.findChildViewById(rootView, id);
      if (systemBar == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnSkip, cpWelcome, systemBar);
    }
    // getResourceName turns the int id into its package:type/entry form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
