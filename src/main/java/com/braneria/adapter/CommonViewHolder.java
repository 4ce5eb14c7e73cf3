package com.braneria.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.braneria.base.LazyRecyclerViewHolder;

/**
 * A view holder that looks each child view up once and keeps it.
 */
public class CommonViewHolder extends LazyRecyclerViewHolder {

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
