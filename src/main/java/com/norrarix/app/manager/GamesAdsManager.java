package com.norrarix.app.manager;

import android.content.Context;

import com.norrarix.app.model.games.event.GamesAdsEvent;
import com.norrarix.app.model.games.item.GameItem;

import java.util.List;

/**
 * Native ads for the games list of one game type.
 */
public class GamesAdsManager extends AdsManager {

    private static final String PLACEMENT_ID = "norrarix_games_list";

    private final int mGameType;

    public GamesAdsManager(Context context, int gameType) {
        super(context, PLACEMENT_ID);
        mGameType = gameType;
    }

    /**
     * Loads ads, then posts a GamesAdsEvent with the given games and this manager's game type, so
     * only the matching list is rebuilt.
     */
    public void fetch(int parentGameId, List<GameItem> gameList) {
        loadAds(new GamesAdsEvent(parentGameId, gameList, mGameType));
    }
}
