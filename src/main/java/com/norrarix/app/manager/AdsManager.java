package com.norrarix.app.manager;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.norrarix.app.util.Const;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Loads one batch of native ads for a placement and hands them out to the list that mixes them in.
 * When loading ends, successful or not, the given event is posted so the list redraws.
 */
public abstract class AdsManager {

    private static final String TAG = AdsManager.class.getSimpleName();

    private final Context mContext;
    private final String mPlacementId;
    private NativeAdsManager mNativeAdsManager;

    protected AdsManager(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    /**
     * True once a batch has loaded with at least one ad.
     */
    public boolean hasAds() {
        return mNativeAdsManager != null
                && mNativeAdsManager.isLoaded()
                && mNativeAdsManager.getUniqueNativeAdCount() > 0;
    }

    /**
     * Next loaded ad, starting over after the last one, or null when there is none.
     */
    public NativeAd getAd() {
        return hasAds() ? mNativeAdsManager.nextNativeAd() : null;
    }

    /**
     * Starts loading Const.ADS_IN_ONE_REQUEST ads and posts doneEvent on the default EventBus
     * when they are in, or when loading fails.
     */
    protected void loadAds(final Object doneEvent) {
        mNativeAdsManager = new NativeAdsManager(mContext, mPlacementId, Const.ADS_IN_ONE_REQUEST);
        mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                Timber.tag(TAG).d("Loaded %d ads for %s", mNativeAdsManager.getUniqueNativeAdCount(), mPlacementId);
                EventBus.getDefault().post(doneEvent);
            }

            @Override
            public void onAdError(AdError error) {
                Timber.tag(TAG).w("Error loading ads for %s: %s", mPlacementId, error.getErrorMessage());
                EventBus.getDefault().post(doneEvent);
            }
        });
        mNativeAdsManager.loadAds();
    }
}
