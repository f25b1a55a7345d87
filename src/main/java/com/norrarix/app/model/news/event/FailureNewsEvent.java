package com.norrarix.app.model.news.event;

import com.norrarix.app.model.FailureEvent;

/**
 * Specific event about any kinds of failure.
 *
 * @see com.norrarix.app.model.FailureEvent
 */

public class FailureNewsEvent extends FailureEvent {

    /**
     * The failure type is passed unchanged to FailureEvent; this class adds no state.
     */
    public FailureNewsEvent(int failureType) {
        super(failureType);
    }

}
