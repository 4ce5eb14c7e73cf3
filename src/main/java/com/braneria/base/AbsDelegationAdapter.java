/*
 * Keeps one item container of type T and hands every row decision to delegatesManager: view type,
 * holder creation and binding are each chosen per position by a delegate. Subclasses register
 * their delegates in delegatesManager and supply getItemCount.
 */
package com.braneria.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * An adapter over items of type T whose rows are made by the delegates in delegatesManager.
 */
public abstract class AbsDelegationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected AdapterDelegatesManager<T> delegatesManager = new AdapterDelegatesManager<>();

    protected T items;

    public T getItems() {
        return items;
    }

    /**
     * Replaces the items and redraws every row.
     */
    public void setItems(T items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A full bind passes empty payloads, so delegates handle both bind paths in one method.
        delegatesManager.onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads come from partial notifications; an empty list asks the delegate for a full
        // rebind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }
}
