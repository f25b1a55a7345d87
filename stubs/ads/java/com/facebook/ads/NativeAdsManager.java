// Stand-in for the Facebook Audience Network SDK, not the real one. It makes its ads locally
// instead of requesting them.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a batch of native ads for one placement and hands them out in turn.
 */
public class NativeAdsManager {

    private final String mPlacementId;
    private final int mCount;
    private final List<NativeAd> mAds = new ArrayList<>();

    private Listener mListener;
    private boolean mLoaded;
    private int mNextAd;

    public NativeAdsManager(Context context, String placementId, int count) {
        mPlacementId = placementId;
        mCount = count;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Answers later on the main thread, like a network load would: makes count ads, numbered
     * from 1, then calls onAdsLoaded.
     */
    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mAds.clear();
                for (int i = 1; i <= mCount; i++) {
                    mAds.add(new NativeAd(mPlacementId, i));
                }
                mNextAd = 0;
                mLoaded = true;

                if (mListener != null) {
                    mListener.onAdsLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public int getUniqueNativeAdCount() {
        return mAds.size();
    }

    /**
     * Returns the loaded ads one after another, starting over after the last; null when none
     * are loaded.
     */
    public NativeAd nextNativeAd() {
        if (mAds.isEmpty()) {
            return null;
        }

        NativeAd ad = mAds.get(mNextAd);
        mNextAd = (mNextAd + 1) % mAds.size();
        return ad;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
