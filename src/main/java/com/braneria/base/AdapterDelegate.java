package com.braneria.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Creates and binds the rows of one view type of an AbsDelegationAdapter whose items are T.
 */
public abstract class AdapterDelegate<T> {

    @SuppressWarnings("rawtypes")
    private OnItemClickListener onItemClickListener;

    /**
     * The item that the row of this holder was last bound to.
     */
    public static <I> I getItemByTag(@NonNull RecyclerView.ViewHolder holder) {
        return getItemByTag(holder.itemView);
    }

    @SuppressWarnings("unchecked")
    public static <I> I getItemByTag(@NonNull View itemView) {
        return (I) itemView.getTag();
    }

    @SuppressWarnings("rawtypes")
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @SuppressWarnings("rawtypes")
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract boolean isForViewType(@NonNull T items, int position);

    @NonNull
    protected abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads);
}
