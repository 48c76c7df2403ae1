package com.lanlalin.common.widget.rv.pagerv;

import java.util.List;

/**
 * One page of a paged list, and how many items there are in all.
 */
public class PageData<T> {
    private List<T> data;
    private int totalSize;

    public List<T> getData() {
        return data;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
