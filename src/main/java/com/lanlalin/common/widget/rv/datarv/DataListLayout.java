package com.lanlalin.common.widget.rv.datarv;

import androidx.annotation.LayoutRes;

/**
 * How each item of a DataRecyclerView looks: the layout its item views are inflated from.
 */
public interface DataListLayout {
    @LayoutRes
    int getItemLayoutId();
}
