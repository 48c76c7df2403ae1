package com.lanlalin.common.binding.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.common.widget.rv.datarv.DataListLayout;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class DataRecyclerViewBindingAdapters {

    /**
     * Shows a list model in a DataRecyclerView: the items are drawn with the given layout (or the
     * model's own when none is given) and laid out by the given layout manager (a vertical list
     * when none is given). The other settings are plain RecyclerView settings.
     */
    @BindingAdapter(value = {"listLayout", "listModel", "layoutManager", "hasFixedSize", "itemDecoration",
            "nestedScrollingDisabled", "itemViewCacheSize", "noItemAnimator"}, requireAll = false)
    public static void setDataRecyclerView(DataRecyclerView recyclerView, DataListLayout listLayout,
                                           DataListModel<?> listModel,
                                           LayoutManagers.LayoutManagerFactory layoutManager,
                                           boolean hasFixedSize, RecyclerView.ItemDecoration itemDecoration,
                                           boolean nestedScrollingDisabled, int itemViewCacheSize,
                                           boolean noItemAnimator) {
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager.create(recyclerView)
                : new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(hasFixedSize);
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setNestedScrollingEnabled(!nestedScrollingDisabled);
        if (itemViewCacheSize > 0) {
            recyclerView.setItemViewCacheSize(itemViewCacheSize);
        }
        if (noItemAnimator) {
            recyclerView.setItemAnimator(null);
        }
        recyclerView.setData(listLayout, listModel);
    }
}
