package com.norrarix.app.manager;

import com.norrarix.app.model.games.item.GameItem;
import com.norrarix.app.model.news.item.NewsItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory cache shared by the whole app: the news fetched so far, the game list received from
 * the server and the lists built from it. Nothing is stored on disk.
 */
@Singleton
public class DataManager {

    private List<NewsItem> mNewsList = new ArrayList<>();

    private List<GameItem> mReceivedGameList = new ArrayList<>();
    private long mReceivedGameListTimestamp = 0;

    private LinkedHashSet<String> mGenreSet = new LinkedHashSet<>();

    private List<GameItem> mRecentGameList = new ArrayList<>();
    private List<GameItem> mUpcomingGameList = new ArrayList<>();
    private List<GameItem> mFollowingGameList = new ArrayList<>();
    private List<GameItem> mAllGameList = new ArrayList<>();

    @Inject
    public DataManager() {
    }

    public List<NewsItem> getNewsList() {
        return mNewsList;
    }

    /**
     * Appends an older page after the cached news.
     */
    public void addNews(List<NewsItem> newsList) {
        mNewsList.addAll(newsList);
    }

    public void setNews(List<NewsItem> newsList) {
        mNewsList.clear();
        mNewsList.addAll(newsList);
    }

    /**
     * Puts newer news before the cached ones, keeping their order.
     */
    public void insertNewsInTheTop(List<NewsItem> newsList) {
        mNewsList.addAll(0, newsList);
    }

    public List<GameItem> getReceivedGameList() {
        return mReceivedGameList;
    }

    /**
     * Keeps the list as received and remembers when, so callers can tell how old it is.
     */
    public void setReceivedGameList(List<GameItem> receivedGameList) {
        mReceivedGameList = receivedGameList;
        mReceivedGameListTimestamp = System.currentTimeMillis();
    }

    public long getReceivedGameListTimestamp() {
        return mReceivedGameListTimestamp;
    }

    /**
     * The live set, in insertion order; callers clear and refill it.
     */
    public LinkedHashSet<String> getGenreSet() {
        return mGenreSet;
    }

    public List<GameItem> getRecentGameList() {
        return mRecentGameList;
    }

    public void setRecentGameList(List<GameItem> recentGameList) {
        mRecentGameList = recentGameList;
    }

    public List<GameItem> getUpcomingGameList() {
        return mUpcomingGameList;
    }

    public void setUpcomingGameList(List<GameItem> upcomingGameList) {
        mUpcomingGameList = upcomingGameList;
    }

    public List<GameItem> getFollowingGameList() {
        return mFollowingGameList;
    }

    public void setFollowingGameList(List<GameItem> followingGameList) {
        mFollowingGameList = followingGameList;
    }

    public List<GameItem> getAllGameList() {
        return mAllGameList;
    }

    public void setAllGameList(List<GameItem> allGameList) {
        mAllGameList = allGameList;
    }

    /**
     * Forgets everything, for example after the platform or country changed. New empty lists are
     * made, so lists handed out before are left as they were.
     */
    public void clear() {
        mNewsList = new ArrayList<>();
        mReceivedGameList = new ArrayList<>();
        mReceivedGameListTimestamp = 0;
        mGenreSet.clear();
        mRecentGameList = new ArrayList<>();
        mUpcomingGameList = new ArrayList<>();
        mFollowingGameList = new ArrayList<>();
        mAllGameList = new ArrayList<>();
    }
}
