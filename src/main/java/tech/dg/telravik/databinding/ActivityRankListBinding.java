/*
 * Binds the activity_rank_list layout, whose root is a SmartRefreshLayout, and exposes a
 * RecyclerView child together with that root. inflate builds the view tree and passes it to bind.
 * bind fails with a NullPointerException naming the id if the list is absent.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.dg.telravik.R;

public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final SmartRefreshLayout swipeContent;

  private ActivityRankListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView listItem, @NonNull SmartRefreshLayout swipeContent) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false and adds the view afterwards when asked, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_item;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The root doubles as swipeContent, so both fields reference the same object. The cast fails
      // with ClassCastException for any other root type.
      SmartRefreshLayout swipeContent = (SmartRefreshLayout) rootView;

      return new ActivityRankListBinding((SmartRefreshLayout) rootView, listItem, swipeContent);
    }
    // id can only hold list_item here, the only id set in this method, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
