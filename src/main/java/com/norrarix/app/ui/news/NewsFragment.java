/*
 * Shows a pull-to-refresh list of news rows with native ads mixed in. A NewsController, made in
 * onCreate, fetches the news, and its results come back as EventBus events on the main thread.
 * Those handlers rebuild the shared row list through setNews, then start another update, fetch ads
 * or stop the spinner. initView must run before the fragment registers on the bus and asks for the
 * first news, and onDestroyView unregisters to match that registration.
 */
package com.norrarix.app.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.facebook.ads.NativeAd;
import com.norrarix.app.R;
import com.norrarix.app.calback.LoadMoreListener;
import com.norrarix.app.calback.ScrollListener;
import com.norrarix.app.manager.NewsAdsManager;
import com.norrarix.app.model.FailureType;
import com.norrarix.app.model.news.controller.NewsController;
import com.norrarix.app.model.news.event.FailureNewsEvent;
import com.norrarix.app.model.news.event.FetchEmptyNewsEvent;
import com.norrarix.app.model.news.event.FetchNewsAdsEvent;
import com.norrarix.app.model.news.event.FetchNewsEvent;
import com.norrarix.app.model.news.event.FetchNewsEventBase;
import com.norrarix.app.model.news.item.NewsItem;
import com.norrarix.app.ui.BaseFragment;
import com.norrarix.app.util.Const;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment implements NewsAdapter.OnNewsClickListener, LoadMoreListener {
    private static final String TAG = NewsFragment.class.getSimpleName();
    /**
     * Set from the view in onViewCreated, then used by the ads manager, the adapter and row
     * clicks.
     */
    private Context mContext;
    private NewsController mNewsController;
    /**
     * Rows in display order, news and ad holders alike; the adapter gets this list in initView,
     * and setNews clears and refills it in place.
     */
    private List<NewsItemHolder> mNewsList;
    private NewsAdapter mNewsAdapter;

    @BindView(R.id.layout_swipe)
    protected SwipeRefreshLayout layoutSwipe;

    @BindView(R.id.recycler_news)
    protected RecyclerView recyclerNews;

    private NewsAdsManager mNewsAdsManager;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made once per fragment instance, before any view exists, so it outlives a rebuilt view.
        mNewsController = new NewsController();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = view.getContext();
        mNewsAdsManager = new NewsAdsManager(mContext);

        initView();

        mAnalyticsManager.trackNews();

        // Registering after initView keeps handlers from meeting a null list or adapter, and
        // before fetchFirstNews so the first result has a subscriber.
        EventBus.getDefault().register(this);
        layoutSwipe.setRefreshing(true);
        mNewsController.fetchFirstNews();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_news;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.title_news_fragment);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNewsClick(int pos) {
        // pos counts ad rows too, since it indexes the mixed list; each holder decides what its
        // click does.
        NewsItemHolder item = mNewsList.get(pos);
        item.onClick(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyNewsEvent(FetchEmptyNewsEvent newsEvent) {
        // No rows are rebuilt here: held ads end the refresh, otherwise ads are fetched and the
        // spinner keeps running.
        if (mNewsAdsManager.hasAds()) {
            layoutSwipe.setRefreshing(false);
        }
        else {
            mNewsAdsManager.fetch(newsEvent.newsList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsEvent(FetchNewsEvent newsEvent) {
        setNews(newsEvent);

        // The update flag chains another updateNews call with the spinner still on; otherwise held
        // ads end the refresh and missing ads start a fetch.
        if (newsEvent.update) {
            mNewsController.updateNews();
        }
        else if (mNewsAdsManager.hasAds()) {
            layoutSwipe.setRefreshing(false);
        }
        else {
            mNewsAdsManager.fetch(newsEvent.newsList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsAdsEvent(FetchNewsAdsEvent adsEvent) {
        setNews(adsEvent);
        layoutSwipe.setRefreshing(false);
    }

    /**
     * Slot counter i starts at 1, and each slot divisible by NEWS_ADS_INTERVAL takes an ad; a null
     * ad adds nothing but still advances i. With an interval of 3 and four items the rows are n0,
     * n1, ad, n2, n3, then i is 6, so the check after the loop adds a trailing ad.
     */
    public void setNews(FetchNewsEventBase event) {
        mNewsList.clear();
        int i = 1;
        for (int ni = 0; ni < event.newsList.size();) {
            if (i % Const.NEWS_ADS_INTERVAL == 0) {
                NativeAd ad = mNewsAdsManager.getAd();
                if (ad != null) {
                    mNewsList.add(new NewsAdHolder(ad));
                }
            }
            else {
                NewsItem newsItem = event.newsList.get(ni);
                mNewsList.add(new NewsHolder(newsItem));
                ni++;
            }
            i++;
        }

        if (i % Const.NEWS_ADS_INTERVAL == 0) {
            NativeAd ad = mNewsAdsManager.getAd();
            if (ad != null) {
                mNewsList.add(new NewsAdHolder(ad));
            }
        }

        mNewsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailureEvent(FailureNewsEvent event) {
        // NO_CONNECTION shows the no-connection message. Any other value shows the
        // server-error message.
        if (event.failureType == FailureType.NO_CONNECTION) {
            Snackbar.make(recyclerNews, R.string.msg_no_connection, Snackbar.LENGTH_SHORT).show();
        }
        else {
            Snackbar.make(recyclerNews, R.string.msg_server_error, Snackbar.LENGTH_SHORT).show();
        }
        layoutSwipe.setRefreshing(false);
    }

    @Override
    public void loadMore() {
        // Reached through LoadMoreListener from the ScrollListener that initView attaches.
        mNewsController.fetchMoreNews();
    }

    private void initView() {
        mNewsList = new ArrayList<NewsItemHolder>();
        mNewsAdapter = new NewsAdapter(mContext, mNewsList, this);

        recyclerNews.setAdapter(mNewsAdapter);
        recyclerNews.setLayoutManager(new LinearLayoutManager(mContext));

        ScrollListener scrollListener = new ScrollListener(this);
        recyclerNews.addOnScrollListener(scrollListener);

        layoutSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner the swipe shows is cleared later by one of the event handlers.
                mNewsController.updateNews();
            }
        });
    }
}
