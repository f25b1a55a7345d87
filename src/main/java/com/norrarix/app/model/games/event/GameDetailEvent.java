/*
 * Wraps one GameDetailItem in a final field so subscribers receive the game's detail data.
 */
package com.norrarix.app.model.games.event;

import com.norrarix.app.model.games.item.GameDetailItem;

public class GameDetailEvent {
	public final GameDetailItem gameDetailItem;

	public GameDetailEvent(GameDetailItem gameDetailItem) {
		this.gameDetailItem = gameDetailItem;
	}
}
