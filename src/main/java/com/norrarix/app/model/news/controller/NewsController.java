/*
 * Keeps the cached news list in step with the server and reports each outcome as an event on the
 * default EventBus. fetchFirstNews serves the cache when it has items and otherwise falls through
 * to fetchMoreNews, which pages older news after the last cached item; updateNews asks for news
 * newer than the first cached item. Results are merged into the data manager before the full
 * cached list is posted, and request failures become FailureNewsEvents.
 */
package com.norrarix.app.model.news.controller;

import com.norrarix.app.api.IResponse;
import com.norrarix.app.model.BaseController;
import com.norrarix.app.model.FailureType;
import com.norrarix.app.model.news.event.FailureNewsEvent;
import com.norrarix.app.model.news.event.FetchEmptyNewsEvent;
import com.norrarix.app.model.news.event.FetchNewsEvent;
import com.norrarix.app.model.news.item.NewsItem;
import com.norrarix.app.util.Const;

import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Interacts with the network and local cache to keep news up to date.
 */

public class NewsController extends BaseController {

    private static final String TAG = NewsController.class.getSimpleName();

    public NewsController() {
    }

    public void fetchFirstNews() {
        // If there are some news, get them from local, else get them from network.

        List<NewsItem> newsList = mDataManager.getNewsList();

        if (newsList.isEmpty()) {
            fetchMoreNews();
        } else {
            // Served straight from the cache with the extra true flag; no request is made.
            EventBus.getDefault().post(new FetchNewsEvent(newsList, true));
        }
    }

    public void fetchMoreNews() {
        List<NewsItem> newsList = mDataManager.getNewsList();

        // Pages backwards from the oldest cached item, so for ids [30, 20, 10] the cursor is 10;
        // an empty cache sends -1.
        int lastNewsId = newsList.isEmpty() ? -1 : newsList.get(newsList.size() - 1).getId();

        mApiService.getNews(lastNewsId, new IResponse<List<NewsItem>>() {

            // This parameter shadows the outer newsList, so it holds only the newly fetched page.
            @Override
            public void onSuccess(List<NewsItem> newsList) {
                Timber.tag(TAG).d("New news list with %d items", newsList.size());
                // Appended to the cache first, then the whole cached list is posted, not just the
                // new page.
                mDataManager.addNews(newsList);
                EventBus.getDefault().post(new FetchNewsEvent(mDataManager.getNewsList()));
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.tag(TAG).w(t, "Error getting news list");

                // NO_CONNECTION marks a failed host lookup; SERVER_ERROR covers every other failure.
                if (t instanceof UnknownHostException) {
                    EventBus.getDefault().post(new FailureNewsEvent(FailureType.NO_CONNECTION));
                } else {
                    EventBus.getDefault().post(new FailureNewsEvent(FailureType.SERVER_ERROR));
                }
            }
        });
    }

    public void updateNews() {
        List<NewsItem> newsList = mDataManager.getNewsList();

        // The newest cached id is sent as the lower bound; an empty cache sends 0.
        int firstNewsId = newsList.isEmpty() ? 0 : newsList.get(0).getId();

        Timber.tag(TAG).i("First sinceId is %d", firstNewsId);

        mApiService.refreshNews(firstNewsId, new IResponse<List<NewsItem>>() {

            @Override
            public void onSuccess(List<NewsItem> newsList) {
                Timber.tag(TAG).d("New news list with %d items", newsList.size());

                // If there are no news, send an empty event
                if (newsList.size() == 0) {
                    // The event still carries the unchanged cached list.
                    EventBus.getDefault().post(new FetchEmptyNewsEvent(mDataManager.getNewsList()));
                } else {
                    // A full page means there could be more news than the ones returned.
                    if (newsList.size() == Const.NEWS_COUNT_IN_ONE_REQUEST) {
                        // With a full page, more new items could lie between it and the cache, so
                        // the page is stored with setNews instead of being placed above the old
                        // items.
                        mDataManager.setNews(newsList);
                    } else {
                        // A short page is placed above the cached items, keeping the newest first.
                        mDataManager.insertNewsInTheTop(newsList);
                    }

                    EventBus.getDefault().post(new FetchNewsEvent(mDataManager.getNewsList()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.tag(TAG).w(t, "Error getting news list");

                // Same failure types as in fetchMoreNews.
                if (t instanceof UnknownHostException) {
                    EventBus.getDefault().post(new FailureNewsEvent(FailureType.NO_CONNECTION));
                } else {
                    EventBus.getDefault().post(new FailureNewsEvent(FailureType.SERVER_ERROR));
                }
            }
        });
    }
}
