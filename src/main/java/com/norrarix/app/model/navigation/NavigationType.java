/*
 * Integer codes for the five navigation destinations, from news through credits.
 */
package com.norrarix.app.model.navigation;

public class NavigationType {

	public static final int NEWS = 0;
	public static final int GAMES = 1;
	public static final int SETTINGS = 2;
	public static final int HELP = 3;
	public static final int CREDITS = 4;
}
