/*
 * Carries one search string, fixed at construction, to its subscribers.
 */
package com.norrarix.app.model.games.event;

public class GamesSearchEvent {
	public final String search;

	public GamesSearchEvent(String search) {
		this.search = search;
	}
}
