package com.norrarix.app.calback;

/**
 * Asked for the next page when a list is scrolled to its end.
 */
public interface LoadMoreListener {
    void loadMore();
}
