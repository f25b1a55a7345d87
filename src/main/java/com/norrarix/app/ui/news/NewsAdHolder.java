/*
 * Adapts one native ad into a news list row. It shows the ad's media instead of a downloaded
 * image, uses the ad's call to action and title as the row texts, and ignores row clicks.
 * registerView and deRegisterView work as a pair: registerView binds the ad to the row's views and
 * inserts an AdChoices icon at index 0 of the given container, which deRegisterView later removes.
 */
package com.norrarix.app.ui.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewsAdHolder extends NewsItemHolder {
    private final NativeAd mAd;

    // Views
    private AdChoicesView mAdChoices;

    // Constructor
    public NewsAdHolder(NativeAd ad) {
        mAd = ad;
    }

    @Override
    public void onClick(Context context) {
        // Do Nothing
    }

    @Override
    public boolean downloadAndDisplayImage(Context context, ImageView imageBackground, MediaView mediaBackground) {
        imageBackground.setVisibility(View.GONE);
        mediaBackground.setVisibility(View.VISIBLE);
        mediaBackground.setNativeAd(mAd);

        return true;
    }

    @Override
    public String getContext(Context context, SimpleDateFormat dateFormat) {
        return mAd.getAdCallToAction();
    }

    @Override
    public String getTitle() {
        return mAd.getAdTitle();
    }

    @Override
    public void registerView(Context context, RelativeLayout layoutParent, LinearLayout layoutClick, LinearLayout adChoices) {
        // register view
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the click area is listed as clickable for the ad.
        clickableViews.add(layoutClick);

        mAd.registerViewForInteraction(layoutParent, clickableViews);

        // Add AdChoices
        mAdChoices = new AdChoicesView(context, mAd, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdChoices.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        adChoices.addView(mAdChoices, 0, params);
    }

    @Override
    public void deRegisterView(LinearLayout adChoices) {
        mAd.unregisterView();

        // Index 0 matches where registerView inserted the AdChoices view. Without a prior
        // registerView, this removes whatever child sits first.
        adChoices.removeViewAt(0);
    }
}
