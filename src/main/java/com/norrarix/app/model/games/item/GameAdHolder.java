/*
 * Adapts a native ad to the GameItemHolder interface so it can fill the same row as a game: the ad
 * icon stands in for the thumbnail, the call-to-action text for the publisher line and the social
 * context for the genre. registerView and deRegisterView must be called in pairs, since one
 * inserts an AdChoices view at index 0 of the container and the other removes whatever sits at
 * index 0.
 */
package com.norrarix.app.model.games.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GameAdHolder extends GameItemHolder {

	private final NativeAd mAd;

	private AdChoicesView mAdChoices;

	public GameAdHolder(NativeAd ad) {
		mAd = ad;
	}

	@Override
	public boolean downloadAndDisplayImage(Context context, ImageView imageGame) {

		boolean imageDownloaded = false;

		// Returns false when the ad has no icon, leaving the image view untouched.
		NativeAd.Image adIcon = mAd.getAdIcon();
		if (adIcon != null) {
			NativeAd.downloadAndDisplayImage(adIcon, imageGame);
			imageDownloaded = true;
		}

		return imageDownloaded;
	}

	@Override
	public String getTitle() {
		return mAd.getAdTitle();
	}

	@Override
	public String getPublisher(SimpleDateFormat releaseDateFormat, SimpleDateFormat newDateFormat) {
		return mAd.getAdCallToAction();
	}

	@Override
	public String getGenre() {
		return mAd.getAdSocialContext();
	}

	@Override
	public void registerView(Context context, RelativeLayout layoutParent, LinearLayout layoutClick, final LinearLayout adChoices) {

		// Only layoutClick is passed as a clickable view for the ad.
		ArrayList<View> viewList = new ArrayList<>();
		viewList.add(layoutClick);

		mAd.registerViewForInteraction(layoutParent, viewList);

		mAdChoices = new AdChoicesView(context, mAd, true);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAdChoices.getLayoutParams();
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		adChoices.addView(mAdChoices, 0, lp);
	}

	@Override
	public void deRegisterView(LinearLayout adChoices) {

		mAd.unregisterView();
		adChoices.removeViewAt(0);
	}
}
