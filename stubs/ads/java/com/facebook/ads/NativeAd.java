// Stand-in for the Facebook Audience Network SDK, not the real one. It serves made-up ads so the
// app's ad rows can be drawn; it fetches nothing, shows no ad content and reports no clicks.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * One native ad, numbered by the NativeAdsManager that made it. Its texts are built from the
 * placement id and that number.
 */
public class NativeAd {

    private final String mPlacementId;
    private final int mNumber;
    private final Image mAdIcon;

    NativeAd(String placementId, int number) {
        mPlacementId = placementId;
        mNumber = number;
        mAdIcon = new Image();
    }

    public String getAdTitle() {
        return "Ad " + mNumber + " \u00b7 " + mPlacementId;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getAdSocialContext() {
        return "Sponsored \u00b7 ad " + mNumber;
    }

    public Image getAdIcon() {
        return mAdIcon;
    }

    /**
     * There is no picture to fetch, so the view is only cleared, which keeps a recycled row from
     * showing the image it held before.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    /**
     * Does nothing: taps on the views are left to whatever listeners they already have.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    /**
     * The ad's icon. The stand-in has no picture behind it.
     */
    public static class Image {
    }
}
