/*
 * Shared public fields for game list events, set directly by subclass constructors.
 */
package com.norrarix.app.model.games.event;

import com.norrarix.app.model.games.item.GameItem;

import java.util.List;

public abstract class GamesEventBase {
	public List<GameItem> gameList;
	public int mParentGameId;
}
