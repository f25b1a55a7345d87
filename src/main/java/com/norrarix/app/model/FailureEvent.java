/*
 * Base event holding one final failure code, such as a FailureType value.
 */
package com.norrarix.app.model;

public class FailureEvent {

    public final int failureType;

    protected FailureEvent(int failureType) {
        this.failureType = failureType;
    }

}
