/*
 * Request to fetch games for a set of genres with an update flag; the one-argument constructor
 * leaves the flag false.
 */
package com.norrarix.app.model.games.event;

import java.util.Set;

/**
 * EventBus event sent when fetching games is requested.
 */

public class FetchGamesEvent {

    public final Set<String> genreSet;

    public final boolean update;

    public FetchGamesEvent(Set<String> genreSet) {
        this(genreSet, false);
    }

    public FetchGamesEvent(Set<String> genreSet, boolean update) {
        this.genreSet = genreSet;
        this.update = update;
    }

}
