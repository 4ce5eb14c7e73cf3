/*
 * Wraps the item_task_video_template_item layout, whose root is itself a single TextView, so the
 * binding has no child fields and getRoot returns that text view.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.dg.telravik.R;

public final class ItemTaskVideoTemplateItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTaskVideoTemplateItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskVideoTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskVideoTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_video_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskVideoTemplateItemBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the child lookups the other bindings do. With nothing
    // to search, the only failures are a null root here or a non-TextView root at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTaskVideoTemplateItemBinding((TextView) rootView);
  }
}
