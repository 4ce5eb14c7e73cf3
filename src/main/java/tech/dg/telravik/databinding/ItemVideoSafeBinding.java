/*
 * Binds item_video_safe: a CardView root with a FrameLayout close area, a cover image and a name
 * text. Inflating and binding follow one path: inflate builds the view tree and adds it to a
 * parent when asked, then bind resolves the three children by id and wraps them together with the
 * root.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import tech.dg.telravik.R;

public final class ItemVideoSafeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up under fl_close. findChildViewById is generic, so a view of another type under that
   * id fails with ClassCastException at the assignment in bind, not with the missing-view
   * exception.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final TextView tvName;

  private ItemVideoSafeBinding(@NonNull CardView rootView, @NonNull FrameLayout flClose,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does that, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSafeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Lookup order is close area, cover, name, and only the first absent one is reported.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVideoSafeBinding((CardView) rootView, flClose, ivCover, tvName);
    }
    // Turns the numeric id into its resource name for the message; id always refers to the lookup
    // that failed, because each break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
