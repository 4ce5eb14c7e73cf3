/*
 * Holds typed references to the views of the fragment_attendance layout: two round buttons, a
 * search field, a close icon, a list and a filter label. A caller gets an instance from inflate,
 * which builds the layout and passes the new tree to bind, or from bind directly on a tree it
 * already has. bind finds each child by id in a fixed order and either returns a binding with all
 * six views or throws on the first absent one, so a returned instance holds no null view. getRoot
 * gives back the ConstraintLayout that the tree was bound to.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import tech.dg.telravik.R;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAction1;

  @NonNull
  public final QMUIRoundButton btnAction2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFragmentAttendance;

  @NonNull
  public final TextView tvFilter;

  /**
   * Private, so instances come only from bind, after every argument has been found and
   * null-checked against the layout.
   */
  private FragmentAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAction1, @NonNull QMUIRoundButton btnAction2,
      @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvFragmentAttendance, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvFragmentAttendance = rvFragmentAttendance;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so a true attachToParent needs
    // a non-null parent; passing the parent here still lets the inflater build layout params
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_action_1;
      QMUIRoundButton btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btn_action_2;
      QMUIRoundButton btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_fragment_attendance;
      RecyclerView rvFragmentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentAttendance == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new FragmentAttendanceBinding((ConstraintLayout) rootView, btnAction1, btnAction2,
          etSearch, ivClose, rvFragmentAttendance, tvFilter);
    }
    // Turns the id of the first missing view into its full resource name, e.g.
    // tech.dg.telravik:id/tv_filter, so the message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
