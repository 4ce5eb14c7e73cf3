/*
 * Caches child views by id, so that repeated binds of a recycled row avoid searching the view tree
 * again.
 */
package com.braneria.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that looks each child view up once and keeps it.
 */
public class LazyRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public LazyRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        // A missing id caches null, which reads as not cached, so absent views are searched for on
        // every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T get(int id) {
        return findViewById(id);
    }
}
