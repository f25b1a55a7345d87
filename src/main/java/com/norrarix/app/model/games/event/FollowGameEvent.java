/*
 * Carries no data, so subscribers can react only to its arrival.
 */
package com.norrarix.app.model.games.event;

public class FollowGameEvent {

    public FollowGameEvent() {
    }
}
