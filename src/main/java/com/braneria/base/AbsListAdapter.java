/*
 * Gives a list adapter one row layout by installing, as its fallback delegate, an anonymous
 * ListAdapterDelegate whose hooks all forward to this adapter's abstract and overridable methods.
 * Rows that no added delegate claims are therefore created from getLayoutRes() and bound by
 * onBindView, and getItemCount reads the adapter's items list.
 */
package com.braneria.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A list adapter with one row layout: getLayoutRes() is inflated for each row and onBindView
 * fills it. Subclasses may add delegates of their own, which take precedence.
 */
public abstract class AbsListAdapter<T> extends AbsDelegationAdapter<List<T>> {

    public AbsListAdapter() {
        // The fallback's isForViewType is never consulted: the manager hands it every position
        // that the added delegates reject.
        delegatesManager.setFallbackDelegate(new ListAdapterDelegate<T>() {
            @Override
            protected int getLayoutRes() {
                return AbsListAdapter.this.getLayoutRes();
            }

            @Override
            protected void onViewCreated(ViewGroup parent, LazyRecyclerViewHolder holder) {
                AbsListAdapter.this.onViewCreated(parent, holder);
            }

            @Override
            protected void onBindView(LazyRecyclerViewHolder holder, T t, int position) {
                AbsListAdapter.this.onBindView(holder, t, position);
            }

            @Override
            protected void onBindView(LazyRecyclerViewHolder holder, T t, int position, List<Object> payloads) {
                AbsListAdapter.this.onBindView(holder, t, position, payloads);
            }

            @Override
            protected boolean isForViewType(@NonNull List<? extends T> items, int position) {
                return true;
            }
        });
    }

    protected abstract int getLayoutRes();

    protected void onViewCreated(ViewGroup parent, LazyRecyclerViewHolder holder) {
    }

    protected abstract void onBindView(LazyRecyclerViewHolder holder, T t, int position);

    /**
     * By default payloads are ignored, so a partial update rebinds the whole row.
     */
    protected void onBindView(LazyRecyclerViewHolder holder, T t, int position, List<Object> payloads) {
        onBindView(holder, t, position);
    }

    /**
     * The listener receives clicks on the rows of every delegate.
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // Only the fallback and the delegates added so far get the listener, so delegates added
        // later must be given it separately; a row picks up the listener when it is next bound.
        delegatesManager.getFallbackDelegate().setOnItemClickListener(listener);
        for (int i = 0; i < delegatesManager.getDelegates().size(); i++) {
            delegatesManager.getDelegates().valueAt(i).setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }
}
