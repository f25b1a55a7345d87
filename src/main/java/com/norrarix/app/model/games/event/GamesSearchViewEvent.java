/*
 * Carries whether the search view is activated, as one final flag.
 */
package com.norrarix.app.model.games.event;

public class GamesSearchViewEvent {

	public final boolean isViewActivated;

	public GamesSearchViewEvent(boolean isViewActivated) {
		this.isViewActivated = isViewActivated;
	}
}
