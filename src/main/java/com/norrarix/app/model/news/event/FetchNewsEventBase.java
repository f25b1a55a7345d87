package com.norrarix.app.model.news.event;

import com.norrarix.app.model.news.item.NewsItem;

import java.util.List;

/**
 * Base for event to keep request success.
 */

public abstract class FetchNewsEventBase {

    /**
     * Public and mutable; subclasses assign it in their constructors and may leave it null.
     */
    public List<NewsItem> newsList;

}
