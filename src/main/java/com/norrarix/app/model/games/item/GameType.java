/*
 * Integer codes for the five game list kinds, numbered 0 through 4.
 */
package com.norrarix.app.model.games.item;

public class GameType {

    public static final int RECENT = 0;
    public static final int UPCOMING = 1;
    public static final int FOLLOWING = 2;
    public static final int ALL = 3;
    public static final int DETAIL_TOP = 4;

}
