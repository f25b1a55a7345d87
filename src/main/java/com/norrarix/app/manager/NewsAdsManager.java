package com.norrarix.app.manager;

import android.content.Context;

import com.norrarix.app.model.news.event.FetchNewsAdsEvent;
import com.norrarix.app.model.news.item.NewsItem;

import java.util.List;

/**
 * Native ads for the news feed.
 */
public class NewsAdsManager extends AdsManager {

    private static final String PLACEMENT_ID = "norrarix_news_feed";

    public NewsAdsManager(Context context) {
        super(context, PLACEMENT_ID);
    }

    /**
     * Loads ads, then posts a FetchNewsAdsEvent with newsList so the feed is rebuilt with them.
     */
    public void fetch(List<NewsItem> newsList) {
        loadAds(new FetchNewsAdsEvent(newsList));
    }
}
