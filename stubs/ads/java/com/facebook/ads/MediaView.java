// Stand-in for the Facebook Audience Network SDK, not the real one. It is an empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty view in place of the ad's media; it only keeps the ad it was given.
 */
public class MediaView extends View {

    private NativeAd mNativeAd;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        mNativeAd = ad;
    }
}
