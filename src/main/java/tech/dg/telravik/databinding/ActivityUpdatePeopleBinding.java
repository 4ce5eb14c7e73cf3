/*
 * Binds the activity_update_people layout, a RelativeLayout root with rlDate, rv, tvDate and
 * tvTotalNum below it, to final typed fields. inflate creates the tree and calls bind, which
 * resolves the four ids in order and throws a NullPointerException naming the first missing one,
 * so an instance always holds all four views.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;

public final class ActivityUpdatePeopleBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's root must be a RelativeLayout or
   * ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalNum;

  private ActivityUpdatePeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDate, @NonNull RecyclerView rv, @NonNull TextView tvDate,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.rlDate = rlDate;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; the parent only
    // contributes layout parameters, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_update_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: if rv and tvDate are both absent, the exception names rv.
      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      return new ActivityUpdatePeopleBinding((RelativeLayout) rootView, rlDate, rv, tvDate,
          tvTotalNum);
    }
    // id holds the failed lookup; getResourceName yields a package:type/entry name such as one
    // ending in id/tvTotalNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
