/*
 * Fills a RecyclerView with game reviews: each entry gets an inflated row holding its source and
 * score as text. Views are looked up once per holder and filled again on each bind. Each bind also
 * sets a fresh click handler that passes the bound position to the listener given at construction.
 */
package com.norrarix.app.ui.reviews;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrarix.app.R;
import com.norrarix.app.model.games.item.GameDetailItem;

import java.util.List;

/**
 * One row per review, showing its source and score. Taps report the row position.
 */
public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {

    private List<GameDetailItem.Review> mReviewList;
    private OnReviewClickListener mOnReviewClickListener;

    public ReviewsAdapter(List<GameDetailItem.Review> reviewList, OnReviewClickListener l) {
        mReviewList = reviewList;
        // May be null, in which case taps are ignored, as onClick checks it.
        mOnReviewClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the row root's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GameDetailItem.Review review = mReviewList.get(position);

        holder.textSource.setText(review.getSource());
        // String.valueOf turns the score into text, since setText with an int would read it as a
        // string resource id.
        holder.textScore.setText(String.valueOf(review.getScore()));

        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReviewClickListener != null) {
                    // Reports the position captured when this row was bound, e.g. 1 for the second
                    // review.
                    mOnReviewClickListener.onReviewClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mReviewList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout layoutClick;
        protected TextView textSource;
        protected TextView textScore;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutClick = itemView.findViewById(R.id.layout_click);
            textSource = itemView.findViewById(R.id.text_source);
            textScore = itemView.findViewById(R.id.text_score);
        }
    }

    public interface OnReviewClickListener {
        void onReviewClick(int pos);
    }
}
