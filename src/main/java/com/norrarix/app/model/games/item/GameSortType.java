/*
 * Integer codes for the three sort orders: score, date and title.
 */
package com.norrarix.app.model.games.item;

public class GameSortType {
	public static final int SCORE = 0;
	public static final int DATE = 1;
	public static final int TITLE = 2;
}
