/*
 * Lists the reviews of a game and opens a review's link in the browser when it is tapped, after
 * tracking it. The list comes through a static field set by show, not through the Intent. The up
 * arrow closes the screen.
 */
package com.norrarix.app.ui.reviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;

import com.norrarix.app.R;
import com.norrarix.app.model.games.item.GameDetailItem;
import com.norrarix.app.ui.BaseActivity;
import com.norrarix.app.util.Utils;

import java.util.List;

public class ReviewsActivity extends BaseActivity implements ReviewsAdapter.OnReviewClickListener {
    /**
     * One list for the whole process: the latest show call replaces it.
     */
    private static List<GameDetailItem.Review> sReviewList;

    @BindView(R.id.recycler_review)
    protected RecyclerView recyclerReview;

    /**
     * Stores the list before starting the activity, so onCreate and the adapter can read it.
     */
    public static void show(final Context context, List<GameDetailItem.Review> reviewList) {
        sReviewList = reviewList;
        Intent intent = new Intent(context, ReviewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A process started again by the system has no list, so the screen closes.
        if (sReviewList == null) {
            finish();
        } else {
            initView();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_reviews;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                // Other menu items go to the base class, and its answer is returned.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onReviewClick(int pos) {
        // pos indexes the same list given to the adapter in initView.
        GameDetailItem.Review review = sReviewList.get(pos);
        mAnalyticsManager.trackReview(review);

        Utils.openUrl(this, review.getHref());
    }

    private void initView() {
        ReviewsAdapter adapter = new ReviewsAdapter(sReviewList, this);
        recyclerReview.setAdapter(adapter);
        recyclerReview.setLayoutManager(new LinearLayoutManager(this));
    }
}
