/*
 * Carries a game list, its parent game id and a game type fixed at construction; the constructor
 * fills the two fields inherited from GamesEventBase.
 */
package com.norrarix.app.model.games.event;

import com.norrarix.app.model.games.item.GameItem;

import java.util.List;

/**
 * EventBus event sent when fetching games succeeds.
 */

public class GamesAdsEvent extends GamesEventBase {
    public final int gameType;

    public GamesAdsEvent(int parentGameId, List<GameItem> gameList, int gameType) {
        mParentGameId = parentGameId;
        this.gameList = gameList;
        this.gameType = gameType;
    }
}
