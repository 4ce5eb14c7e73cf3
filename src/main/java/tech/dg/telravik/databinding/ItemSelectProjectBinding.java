/*
 * Binds the item_select_project layout: a RelativeLayout root with one ImageView and two
 * TextViews, held in public final fields. Both inflate overloads end in bind, which checks the
 * three children in declaration order. It returns an instance only when all are present, and
 * otherwise throws naming the first absent id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ItemSelectProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id mImg, which matches the field name exactly.
   */
  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Private, so construction goes through bind. The two TextView parameters share a type, so their
   * order must match bind's final call or the project and role names would be swapped.
   */
  private ItemSelectProjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mImg,
      @NonNull TextView tvProjectName, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.mImg = mImg;
    this.tvProjectName = tvProjectName;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView. A non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out here with id holding the failing id, which the code after the
    // block turns into a message.
    missingId: {
      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      // Lookups are sequential: if both tvProjectName and tvRoleName are absent, only
      // tvProjectName is reported.
      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemSelectProjectBinding((RelativeLayout) rootView, mImg, tvProjectName,
          tvRoleName);
    }
    // Converts the failing id to its resource name, so the exception names the absent view, such
    // as tvRoleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
