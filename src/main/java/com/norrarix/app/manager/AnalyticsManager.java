package com.norrarix.app.manager;

import com.norrarix.app.model.games.item.GameDetailItem;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Records what the user opens. No analytics service is used: each event goes to the log under the
 * "Analytics" tag, its name first, then its values and the current platform.
 */
@Singleton
public class AnalyticsManager {

    private static final String TAG = "Analytics";

    private String mPlatform;

    @Inject
    public AnalyticsManager() {
    }

    /**
     * Kept and added to every following event.
     */
    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void trackNews() {
        track("news");
    }

    public void trackGames() {
        track("games");
    }

    public void trackSettings() {
        track("settings");
    }

    public void trackGameSearch(String search) {
        track("game_search query=%s", search);
    }

    public void trackGame(GameDetailItem game) {
        track("game id=%d title=%s", game.getId(), game.getTitle());
    }

    public void trackGameWishlist(GameDetailItem game) {
        track("game_wishlist id=%d title=%s", game.getId(), game.getTitle());
    }

    public void trackStoreProduct(GameDetailItem.Product product) {
        track("store_product href=%s price=%s", product.getHref(), product.getPrice().getValue());
    }

    public void trackReviews() {
        track("reviews");
    }

    public void trackReview(GameDetailItem.Review review) {
        track("review source=%s score=%d href=%s", review.getSource(), review.getScore(), review.getHref());
    }

    private void track(String event, Object... values) {
        Object[] args = Arrays.copyOf(values, values.length + 1);
        args[values.length] = mPlatform;
        Timber.tag(TAG).i(event + " platform=%s", args);
    }
}
