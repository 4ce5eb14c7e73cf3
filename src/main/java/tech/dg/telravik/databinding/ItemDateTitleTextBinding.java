/*
 * Gives typed access to the rounded frame and the alpha text view inside the item_date_title_text
 * layout, whose root is a FrameLayout. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout and passes its root to bind. bind resolves each child by id, then
 * either builds the holder or throws an exception naming the first absent id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import tech.dg.telravik.R;

public final class ItemDateTitleTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundFrameLayout qmuiFrame;

  @NonNull
  public final QMUIAlphaTextView tvDateTextTitle;

  private ItemDateTitleTextBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundFrameLayout qmuiFrame, @NonNull QMUIAlphaTextView tvDateTextTitle) {
    this.rootView = rootView;
    this.qmuiFrame = qmuiFrame;
    this.tvDateTextTitle = tvDateTextTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only borrows parent's layout params and returns the item
    // root rather than parent; attaching is done by hand afterwards. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_date_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateTitleTextBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides the error: if both views are absent, the message names qmui_frame.
      QMUIRoundFrameLayout qmuiFrame = ViewBindings.findChildViewById(rootView, R.id.qmui_frame);
      if (qmuiFrame == null) {
        id = R.id.qmui_frame;
        break missingId;
      }

      QMUIAlphaTextView tvDateTextTitle = ViewBindings.findChildViewById(rootView, R.id.tv_date_text_title);
      if (tvDateTextTitle == null) {
        id = R.id.tv_date_text_title;
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, not the
      // missing-view exception.
      return new ItemDateTitleTextBinding((FrameLayout) rootView, qmuiFrame, tvDateTextTitle);
    }
    // getResourceName turns the numeric id into a readable name such as
    // tech.dg.telravik:id/qmui_frame for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
