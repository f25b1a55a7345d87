package com.norrarix.app.calback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls loadMore when a list with a LinearLayoutManager is scrolled down to its last row. It asks
 * once per list size: after asking at n rows it stays quiet until the row count changes.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    private final LoadMoreListener mLoadMoreListener;

    // Row count at the last request; -1 before the first one.
    private int mRequestedItemCount = -1;

    public ScrollListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy <= 0) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = recyclerView.getAdapter().getItemCount();

        if (layoutManager.findLastVisibleItemPosition() == itemCount - 1
                && itemCount != mRequestedItemCount) {
            mRequestedItemCount = itemCount;
            mLoadMoreListener.loadMore();
        }
    }
}
