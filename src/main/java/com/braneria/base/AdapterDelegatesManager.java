/*
 * Maps view types to delegates: getItemViewType asks each added delegate in turn and returns the
 * key of the first that claims the position, or a reserved type for the fallback. Creation and
 * binding then look the delegate up again by that type.
 */
package com.braneria.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The delegates of an adapter, keyed by view type. The first delegate that claims a position
 * handles it; the fallback delegate handles the positions no delegate claims.
 */
public class AdapterDelegatesManager<T> {

    private final SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>();
    private AdapterDelegate<T> fallbackDelegate;

    @SuppressWarnings("unchecked")
    public AdapterDelegatesManager<T> addDelegate(@NonNull AdapterDelegate<?> delegate) {
        // Keys follow insertion order (0, 1, 2...), so the first delegate added is asked first.
        delegates.put(delegates.size(), (AdapterDelegate<T>) delegate);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void setFallbackDelegate(AdapterDelegate<?> fallbackDelegate) {
        this.fallbackDelegate = (AdapterDelegate<T>) fallbackDelegate;
    }

    public AdapterDelegate<T> getFallbackDelegate() {
        return fallbackDelegate;
    }

    public SparseArrayCompat<AdapterDelegate<T>> getDelegates() {
        return delegates;
    }

    int getItemViewType(@NonNull T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) return delegates.keyAt(i);
        }
        // Example: if delegates 0 and 1 both reject a position, it gets Integer.MAX_VALUE and goes
        // to the fallback; without a fallback the call throws.
        if (fallbackDelegate != null) return Integer.MAX_VALUE;
        throw new IllegalStateException("No delegate for position " + position);
    }

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegateFor(viewType).onCreateViewHolder(parent);
    }

    void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Binding uses the holder's own view type, so it reaches the delegate that created that
        // holder.
        delegateFor(holder.getItemViewType()).onBindViewHolder(items, position, holder, payloads);
    }

    private AdapterDelegate<T> delegateFor(int viewType) {
        return viewType == Integer.MAX_VALUE ? fallbackDelegate : delegates.get(viewType);
    }
}
