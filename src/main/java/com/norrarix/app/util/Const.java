/*
 * Shared numeric settings: page sizes for ad and news requests, ad spacing, and a refresh period.
 */
package com.norrarix.app.util;

public class Const {

    public static final int ADS_IN_ONE_REQUEST = 10;
    public static final int NEWS_COUNT_IN_ONE_REQUEST = 35;
    public static final int NEWS_ADS_INTERVAL = 6;
    public static final int GAMES_ADS_INTERVAL = 7;
    /**
     * Milliseconds in six hours: 6*60*60*1000 = 21,600,000.
     */
    public static final long GAMES_REFRESH = 6 * 60 * 60 * 1000;
}
