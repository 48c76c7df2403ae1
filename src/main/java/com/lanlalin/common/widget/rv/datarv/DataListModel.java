package com.lanlalin.common.widget.rv.datarv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a DataRecyclerView shows, and how one item is put into its view. Changing the items
 * through setItems redraws the list.
 */
public abstract class DataListModel<T> {
    private final List<T> items = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    /**
     * The layout used when the view is given none.
     */
    public abstract DataListLayout getDefaultLayout();

    public abstract void bindItem(View itemView, T item, int position);

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void attach(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
