package com.braneria.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A delegate for list items that inflates getLayoutRes() into a LazyRecyclerViewHolder. A bound
 * row carries its item as the tag of its view, and a click on it goes to the item click listener.
 */
public abstract class ListAdapterDelegate<I> extends AdapterDelegate<List<? extends I>> {

    protected abstract int getLayoutRes();

    protected void onViewCreated(ViewGroup parent, LazyRecyclerViewHolder holder) {
    }

    protected abstract void onBindView(LazyRecyclerViewHolder holder, I t, int position);

    protected void onBindView(LazyRecyclerViewHolder holder, I t, int position, List<Object> payloads) {
        onBindView(holder, t, position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LazyRecyclerViewHolder holder = new LazyRecyclerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
        onViewCreated(parent, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(@NonNull List<? extends I> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        I item = items.get(position);
        holder.itemView.setTag(item);
        OnItemClickListener<I> listener = getOnItemClickListener();
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, item, holder.getAdapterPosition()));
        }
        onBindView((LazyRecyclerViewHolder) holder, item, position, payloads);
    }
}
