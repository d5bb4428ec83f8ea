/*
 * A page of search results; Gson fills content, the only field that is read.
 */
package com.quavitix.aw3dwxskjj.net;

import java.util.List;

/** One page of a list. */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
