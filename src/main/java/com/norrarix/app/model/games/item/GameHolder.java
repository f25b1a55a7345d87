/*
 * Adapts a GameItem for display in a game row and opens its detail screen on click. The publisher
 * line combines the publisher with a reformatted release date, and the genres are joined into one
 * comma-separated string.
 */
package com.norrarix.app.model.games.item;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrarix.app.R;
import com.norrarix.app.ui.games.GameDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameHolder extends GameItemHolder {
	private final GameItem mGameItem;

	public GameHolder(GameItem gameItem) {
		mGameItem = gameItem;
	}

	@Override
	public void onClick(Context context) {
		GameDetailActivity.show(context, mGameItem.getId());
	}

	@Override
	public boolean downloadAndDisplayImage(Context context, ImageView imageGame) {

		boolean imageDownloaded = false;

		// With no thumbnail nothing is loaded and false is returned; otherwise Glide shows the
		// placeholder until the image arrives.
		if (mGameItem.getThumbnail() != null) {
			Glide.with(context)
					.load(mGameItem.getThumbnail().getHref())
					.placeholder(R.drawable.placeholder_bg)
					.into(imageGame);
			imageDownloaded = true;
		}

		return imageDownloaded;
	}

	@Override
	public String getTitle() {
		return mGameItem.getTitle();
	}

	@Override
	public String getPublisher(SimpleDateFormat releaseDateFormat, SimpleDateFormat newDateFormat) {
		// Stays empty if the date is missing or fails to parse, so the result becomes "Publisher / ".
		String releaseDate = "";

		if (mGameItem.getReleaseDate() != null) {
			try {
				// The date is parsed with releaseDateFormat and rewritten with newDateFormat; a
				// parse error is only logged.
				Date date = releaseDateFormat.parse(mGameItem.getReleaseDate());
				releaseDate = newDateFormat.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return mGameItem.getPublisher() + " / " + releaseDate;
	}

	@Override
	public String getGenre() {
		StringBuilder genreList = new StringBuilder("");

		// The separator is skipped after the last entry, so [Action, RPG] gives "Action, RPG" and
		// an empty list gives an empty string.
		for (int i = 0; i < mGameItem.getGenres().size(); i++) {
			String genre = mGameItem.getGenres().get(i);
			genreList.append(genre);
			if (i < mGameItem.getGenres().size() - 1) {
				genreList.append(", ");
			}
		}

		return genreList.toString();
	}

	@Override
	public int getScore() {
		return mGameItem.getScore();
	}
}
