/*
 * Binds a DataListModel to a RecyclerView through a private adapter. setData builds a DataAdapter
 * for the chosen layout, registers it with the model through attach so that setItems can notify
 * it, and installs it. The adapter inflates every item view from that layout and hands binding and
 * item count to the model's item list.
 */
package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows a DataListModel: each item is inflated from a DataListLayout and bound
 * by the model.
 */
public class DataRecyclerView extends RecyclerView {

    public DataRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DataRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the model's items with the given layout, or the model's own when it is null. A null
     * model empties the list.
     */
    public <T> void setData(@Nullable DataListLayout layout, @Nullable DataListModel<T> model) {
        if (model == null) {
            setAdapter(null);
            return;
        }
        // Each call makes a new adapter, and attach keeps only the latest one in the model.
        DataAdapter<T> adapter = new DataAdapter<>(layout != null ? layout : model.getDefaultLayout(), model);
        model.attach(adapter);
        setAdapter(adapter);
    }

    private static final class DataAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final DataListLayout layout;
        private final DataListModel<T> model;

        DataAdapter(DataListLayout layout, DataListModel<T> model) {
            this.layout = layout;
            this.model = model;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every item uses the same layout, so viewType goes unused; attachToRoot is false
            // because RecyclerView adds the view itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layout.getItemLayoutId(), parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass; binding works on
            // holder.itemView directly.
            return new ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Reads the model's live list, so positions match the items that setItems last stored.
            model.bindItem(holder.itemView, model.getItems().get(position), position);
        }

        @Override
        public int getItemCount() {
            return model.getItems().size();
        }
    }
}
