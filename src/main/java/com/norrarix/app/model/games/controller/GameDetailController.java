/*
 * Loads one game's details from the API and builds a list of the best-scored other games that
 * share a genre, reporting each result on the default EventBus. getGameDetails remembers the
 * requested id. getTopGames reads the cached received list and stamps its event with that
 * remembered id, not its currentGameId argument, so its event names a game only after
 * getGameDetails has been called for it.
 */
package com.norrarix.app.model.games.controller;

import com.norrarix.app.api.IResponse;
import com.norrarix.app.model.BaseController;
import com.norrarix.app.model.FailureType;
import com.norrarix.app.model.games.event.FailureGamesEvent;
import com.norrarix.app.model.games.event.GameDetailEvent;
import com.norrarix.app.model.games.event.GamesEvent;
import com.norrarix.app.model.games.item.GameDetailItem;
import com.norrarix.app.model.games.item.GameItem;
import com.norrarix.app.model.games.item.GameType;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameDetailController extends BaseController {

    /**
     * Zero until getGameDetails first runs.
     */
    private int mGameId;

    public void getGameDetails(int gameId) {

        mGameId = gameId;

        mApiService.getGameDetails(gameId, new IResponse<GameDetailItem>() {
            @Override
            public void onSuccess(GameDetailItem response) {
                EventBus.getDefault().post(new GameDetailEvent(response));
            }

            @Override
            public void onFailure(Throwable t) {
                // An unresolvable host is reported as no connection; any other failure as a server
                // error.
                if(t instanceof UnknownHostException) {
                    EventBus.getDefault().post(new FailureGamesEvent(FailureType.NO_CONNECTION));
                } else {
                    EventBus.getDefault().post(new FailureGamesEvent(FailureType.SERVER_ERROR));
                }
            }
        });

    }

    public void getTopGames(int currentGameId, String genre, int count) {

        List<GameItem> gameList = mDataManager.getReceivedGameList();
        List<GameItem> genreList = new ArrayList<>();

        // A game without genres matches none. Genre matching ignores case.
        for(GameItem item: gameList) {
            // Exclude the same game

            if(item.getId() != currentGameId) {
                for (String currentGenre : item.getGenres()) {

                    if(currentGenre.equalsIgnoreCase(genre)) {
                        genreList.add(item);
                        break;
                    }

                }
            }

        }

        Collections.sort(genreList, new Comparator<GameItem>() {
            @Override
            public int compare(GameItem item1, GameItem item2) {
                // Comparing item2 to item1 puts the highest score first.
                return (item2.getScore().compareTo(item1.getScore()));
            }
        });

        // Keeps at most count games: with 5 matches, count 3 keeps the top three and count 10
        // keeps all five. A negative count makes subList throw. The result is a view backed by
        // genreList.
        List<GameItem> newGenreList = genreList.subList(0, (count > genreList.size()) ? genreList.size() : count);

        // DETAIL_TOP is none of the types that GamesController uses for its lists.
        EventBus.getDefault().post(new GamesEvent(mGameId, newGenreList, GameType.DETAIL_TOP));
    }

}
