package com.norrarix.app.model.games.event;

import com.norrarix.app.model.FailureEvent;

/**
 * EventBus event sent when fetching games fails.
 */

public class FailureGamesEvent extends FailureEvent {

    /**
     * Passes the failure state unchanged to FailureEvent.
     */
    public FailureGamesEvent(int state) {
        super(state);
    }
}
