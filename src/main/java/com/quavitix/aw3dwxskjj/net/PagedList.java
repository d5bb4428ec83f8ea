package com.quavitix.aw3dwxskjj.net;

import java.util.List;

/** One page of a list: its items and the totals. */
public class PagedList<T> {
    private List<T> content;
    private int pageIndex;
    private int pageSize;
    private long totalElements;

    public List<T> getContent() {
        return content;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getTotalElements() {
        return totalElements;
    }
}
