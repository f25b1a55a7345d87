/*
 * Turns the received game list into the lists the screens show and announces them on the default
 * EventBus. getGames reuses the data manager's cached list, or fetches it through updateGames when
 * it is empty. Either path rebuilds the genre set and then calls initAllGames, which sorts the
 * games, splits them into recent, upcoming and following lists, stores all four in the data
 * manager and posts one GamesEvent per list. filterAndSortGames and search rebuild those lists
 * from a copied subset of the cached games and leave the genre set as it was.
 */
package com.norrarix.app.model.games.controller;

import android.content.Context;

import com.norrarix.app.R;
import com.norrarix.app.api.IResponse;
import com.norrarix.app.model.BaseController;
import com.norrarix.app.model.FailureType;
import com.norrarix.app.model.games.event.FailureGamesEvent;
import com.norrarix.app.model.games.event.FetchGamesEvent;
import com.norrarix.app.model.games.event.GamesEvent;
import com.norrarix.app.model.games.item.GameItem;
import com.norrarix.app.model.games.item.GameSortType;
import com.norrarix.app.model.games.item.GameType;
import com.norrarix.app.util.Const;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GamesController extends BaseController {

    private Context mContext;

    /**
     * One yyyy-MM-dd parser in the default locale, reused for every release date.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public GamesController(Context context) {
        this.mContext = context;

        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public void getGames() {
        List<GameItem> response = mDataManager.getReceivedGameList();

        // An empty cache starts a network fetch, which posts its own events when it answers.
        if (response.isEmpty()) {
            updateGames();
        } else {
            initGenres(response);
            initAllGames(response, GameSortType.SCORE);
            // Flags a refresh when the cache is older than 6 hours.
            boolean update = (System.currentTimeMillis() - mDataManager.getReceivedGameListTimestamp() > Const.GAMES_REFRESH);
            EventBus.getDefault().post(new FetchGamesEvent(mDataManager.getGenreSet(), update));
        }
    }

    public void updateGames() {
        mApiService.getGames(new IResponse<List<GameItem>>() {
            @Override
            public void onSuccess(List<GameItem> response) {
                mDataManager.setReceivedGameList(response);
                initGenres(response);
                initAllGames(response, GameSortType.SCORE);
                // Posted with the one-argument constructor, so no refresh flag is passed on this
                // path.
                EventBus.getDefault().post(new FetchGamesEvent(mDataManager.getGenreSet()));
            }

            @Override
            public void onFailure(Throwable t) {
                // Same failure mapping as in GameDetailController.
                if(t instanceof UnknownHostException) {
                    EventBus.getDefault().post(new FailureGamesEvent(FailureType.NO_CONNECTION));
                } else {
                    EventBus.getDefault().post(new FailureGamesEvent(FailureType.SERVER_ERROR));
                }
            }
        });
    }

    public void getGameList(int gameType) {

        // Any other value, such as DETAIL_TOP, posts nothing.
        switch (gameType) {
            case GameType.RECENT:
                EventBus.getDefault().post(new GamesEvent(0, mDataManager.getRecentGameList(), GameType.RECENT));
                break;
            case GameType.UPCOMING:
                EventBus.getDefault().post(new GamesEvent(0, mDataManager.getUpcomingGameList(), GameType.UPCOMING));
                break;
            case GameType.FOLLOWING:
                EventBus.getDefault().post(new GamesEvent(0, mDataManager.getFollowingGameList(), GameType.FOLLOWING));
                break;
            case GameType.ALL:
                EventBus.getDefault().post(new GamesEvent(0,mDataManager.getAllGameList(), GameType.ALL));
                break;
        }

    }

    public void filterAndSortGames(String filter, int sortType) {


        List<GameItem> games = new ArrayList<>();
        List<GameItem> allGames = mDataManager.getReceivedGameList();

        // Null or the all-genres title in any case keeps every game; other filters match item
        // genres ignoring case, so the upper-cased names in the genre set still match.
        if(filter != null && !filter.equalsIgnoreCase(mContext.getString(R.string.title_games_all_genres))) {
            for (GameItem item : allGames) {
                for(String genre: item.getGenres()) {
                    if(genre.equalsIgnoreCase(filter)) {
                        games.add(item);
                        break;
                    }
                }

            }
        } else {
            games.addAll(allGames);
        }

        // games is a fresh list, so the sort inside initAllGames leaves the cached list's order
        // alone.
        initAllGames(games, sortType);
    }

    public void search(String search) {

        List<GameItem> games = new ArrayList<>();
        List<GameItem> allGames = mDataManager.getReceivedGameList();

        for (GameItem item : allGames) {
            // Case-insensitive substring match; an empty search matches every title, and a null
            // search throws once any game is checked.
            if (item.getTitle().toLowerCase().contains(search.toLowerCase())) {
                games.add(item);
            }
        }

        // SCORE matches neither DATE nor TITLE in initAllGames, so results are ordered by rank.
        initAllGames(games, GameSortType.SCORE);
    }

    private void initGenres(List<GameItem> games) {
        // Clearing first drops genres from an earlier list. The all-genres title goes in unchanged
        // and every other genre upper-cased, so "Action" and "action" become the same text.
        mDataManager.getGenreSet().clear();
        mDataManager.getGenreSet().add(mContext.getString(R.string.title_games_all_genres));

        for (GameItem item : games) {
            for (String genre : item.getGenres()) {
                mDataManager.getGenreSet().add(genre.toUpperCase());
            }
        }
    }

    private void initAllGames(List<GameItem> games, final int sortType) {
        List<GameItem> recentGameList = new ArrayList<>();
        List<GameItem> upcomingGameList = new ArrayList<>();
        List<GameItem> followingGameList = new ArrayList<>();

        // By release date, by title, otherwise by rank
        Collections.sort(games, new Comparator<GameItem>() {
            @Override
            public int compare(GameItem item1, GameItem item2) {
                // yyyy-MM-dd strings compare in date order, and a missing date ("null") after
                // them. The sort is in place, so the caller's list is reordered.
                return (sortType == GameSortType.DATE) ?
                         String.valueOf(item1.getReleaseDate()).compareTo(String.valueOf(item2.getReleaseDate())) :
                        (sortType == GameSortType.TITLE)?
                                item1.getTitle().compareTo(item2.getTitle()):
                                item1.getRank().compareTo(item2.getRank());

            }
        });

        // Favorites are read once per rebuild, and a game can be in the following list as well as
        // in recent or upcoming.
        List<Integer> favoriteIdList = mSettingsManager.getFavoriteIdList();

        for (GameItem item : games) {

            boolean isUpcoming = false;

            // Check following game
            for (Integer favoriteId: favoriteIdList) {
                if (favoriteId == item.getId()) {
                    followingGameList.add(item);
                    break;
                }
            }

            // Check upcoming game
            if (item.getReleaseDate() == null) {
                isUpcoming = true;
            }

            // Check recent game
            if (!isUpcoming) {
                try {
                    // Parsing gives midnight of that day, so a game released today gives a count
                    // of zero or more and counts as recent, not upcoming.
                    Date gameDate = mSimpleDateFormat.parse(item.getReleaseDate());
                    Date currentDate = Calendar.getInstance().getTime();
                    int secCount = (int) ((currentDate.getTime() - gameDate.getTime()) / 1000);
                    // Milliseconds over 1000 give seconds, and a future date gives a negative
                    // count. 15552000 seconds is 180 days: a release 30 days ago gives 2592000 and
                    // is recent, while one 200 days ago is in no date list. continue skips the
                    // upcoming check.
                    if (secCount < 0) {
                        isUpcoming = true;
                    } else if (secCount < 15552000) {
                        recentGameList.add(item);
                        continue;
                    }
                } catch (ParseException e) {
                    // An unparseable date leaves the game out of both recent and upcoming.
                    e.printStackTrace();
                }
            }

            if (isUpcoming) {
                upcomingGameList.add(item);
            }
        }

        // The sorted list becomes the all-games list, and the three derived lists keep that same
        // order.
        mDataManager.setAllGameList(games);
        mDataManager.setRecentGameList(recentGameList);
        mDataManager.setUpcomingGameList(upcomingGameList);
        mDataManager.setFollowingGameList(followingGameList);
        notifyDataWasChanged();

    }

    private void notifyDataWasChanged() {
        // Posts four GamesEvents with id 0, recent first and all last.
        getGameList(GameType.RECENT);
        getGameList(GameType.UPCOMING);
        getGameList(GameType.FOLLOWING);
        getGameList(GameType.ALL);
    }

}
