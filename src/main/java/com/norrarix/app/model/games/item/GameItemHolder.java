package com.norrarix.app.model.games.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;

/**
 * Common row interface for games and ads. The no-op defaults suit items that need no click
 * handling or ad view registration.
 */
public abstract class GameItemHolder {

	public void onClick(Context context) {
	}

	/**
	 * Shows the thumbnail image in the image view
	 *
	 * @return True if an image was downloaded to the image view
	 */
	public abstract boolean downloadAndDisplayImage(Context context, ImageView imageGame);

	public abstract String getTitle();

	public abstract String getPublisher(SimpleDateFormat releaseDateFormat, SimpleDateFormat newDateFormat);

	public abstract String getGenre();

	/**
	 * Items without a score report 0.
	 */
	public int getScore() {
		return 0;
	}

	public void registerView(Context context, RelativeLayout layoutParent, LinearLayout layoutClick, final LinearLayout adChoices) {
	}

	public void deRegisterView(LinearLayout adChoices) {
	}
}
