/*
 * Binds the activity_todo_fragment layout, a ScrollView root holding an ActionBarView and two
 * RecyclerViews, to typed fields. inflate builds the tree and passes it to bind, which looks the
 * three ids up in order and throws a NullPointerException naming the first absent one.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.topnavbar.ActionBarView;

import tech.dg.telravik.R;

public final class ActivityTodoFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so any other root type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final RecyclerView rvTodo;

  private ActivityTodoFragmentBinding(@NonNull ScrollView rootView, @NonNull ActionBarView actionBar,
      @NonNull RecyclerView rvApp, @NonNull RecyclerView rvTodo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rvApp = rvApp;
    this.rvTodo = rvTodo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so it returns this layout's root rather than the parent; a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_todo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id action_bar is spelled differently from the actionBar field; if both it and rvTodo
      // are missing, only action_bar is reported.
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rvApp;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.rvTodo;
      RecyclerView rvTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      // All three views were found, so every field is non-null.
      return new ActivityTodoFragmentBinding((ScrollView) rootView, actionBar, rvApp, rvTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
