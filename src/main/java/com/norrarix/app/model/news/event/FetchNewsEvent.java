/*
 * Carries a fetched news list with an update flag, and the one-argument constructor leaves the
 * flag false.
 */
package com.norrarix.app.model.news.event;

import com.norrarix.app.model.news.item.NewsItem;

import java.util.List;

/**
 * Specific event for success fetch news list.
 */

public class FetchNewsEvent extends FetchNewsEventBase {

    /**
     * Fixed once in the constructor and never changed after.
     */
    public final boolean update;

    public FetchNewsEvent(List<NewsItem> newsList) {
        this(newsList, false);
    }

    public FetchNewsEvent(List<NewsItem> newsList, boolean update) {
        this.newsList = newsList;
        this.update = update;
    }

}
