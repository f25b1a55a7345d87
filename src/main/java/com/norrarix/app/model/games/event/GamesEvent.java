/*
 * Carries a game list, parent game id and game type, like the ad variant, but gameType here stays
 * assignable after construction.
 */
package com.norrarix.app.model.games.event;

import com.norrarix.app.model.games.item.GameItem;

import java.util.List;

/**
 * EventBus event sent when fetching games succeeds.
 */

public class GamesEvent extends GamesEventBase {
    public int gameType;

    public GamesEvent(int parentGameId, List<GameItem> gameList, int gameType) {
        mParentGameId = parentGameId;
        this.gameList = gameList;
        this.gameType = gameType;
    }
}
