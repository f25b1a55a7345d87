/*
 * Int failure codes: 0 for no connection, 1 for server error.
 */
package com.norrarix.app.model;

public class FailureType {

    public static final int NO_CONNECTION = 0;
    public static final int SERVER_ERROR = 1;


}
