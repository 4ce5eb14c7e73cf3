package com.braneria.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braneria.base.OnItemClickListener;

import java.util.List;

/**
 * A list adapter with one row layout: getLayoutRes() is inflated for each row and onBindView
 * fills it; a click on a row goes to the item click listener.
 */
public abstract class AbsListAdapter<E> extends RecyclerView.Adapter<CommonViewHolder> {

    private List<E> items;
    private OnItemClickListener<E> onItemClickListener;

    public List<E> getItems() {
        return items;
    }

    /**
     * Replaces the items and redraws every row.
     */
    public void setItems(List<E> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract int getLayoutRes();

    protected abstract void onBindView(CommonViewHolder holder, E t, int position);

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        E item = items.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
        });
        onBindView(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
