package com.norrarix.app.model.news.event;

import com.norrarix.app.model.news.item.NewsItem;

import java.util.List;

/**
 * Specific event for empty fetch news list.
 * The list should be empty.
 */

public class FetchEmptyNewsEvent extends FetchNewsEventBase {

    /**
     * The list is stored as given; nothing here checks that it is actually empty.
     */
    public FetchEmptyNewsEvent(List<NewsItem> newsList) {
        this.newsList = newsList;
    }

}
