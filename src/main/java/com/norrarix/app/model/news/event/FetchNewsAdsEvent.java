package com.norrarix.app.model.news.event;

import com.norrarix.app.model.news.item.NewsItem;

import java.util.List;

/**
 * Specific event for ads fetch news list.
 */

public class FetchNewsAdsEvent extends FetchNewsEventBase {

    /**
     * The list is stored as given; only the class sets it apart from other fetch events.
     */
    public FetchNewsAdsEvent(List<NewsItem> newsList) {
        this.newsList = newsList;
    }

}
