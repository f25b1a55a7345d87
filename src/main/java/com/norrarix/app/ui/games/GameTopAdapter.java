/*
 * Shows a row of top games with one card per GameItem. Each bound card loads its thumbnail with
 * Glide, prints the score and colours a score badge by range. Taps are reported to the listener as
 * a list position. getItemCount and getGameItem read the same list given to the constructor, so
 * that list and the displayed cards must change together.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norrarix.app.R;
import com.norrarix.app.model.games.item.GameItem;
import com.norrarix.app.ui.view.GameScoreView;
import com.norrarix.app.util.Utils;

import java.util.List;

public class GameTopAdapter extends RecyclerView.Adapter<GameTopAdapter.ViewHolder> {

    private Context mContext;
    private List<GameItem> mTopList;
    private OnGameTopClickListener mOnGameTopClickListener;
    private int mMargin;

    public GameTopAdapter(Context context, List<GameItem> topList, OnGameTopClickListener listener) {
        mContext = context;
        mTopList = topList;
        mOnGameTopClickListener = listener;
        // Read once from resources in pixels and cast to int, dropping any fraction; it sets the
        // spacing between cards.
        mMargin = (int) mContext.getResources().getDimension(R.dimen.game_item_margin);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_top, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GameItem item = mTopList.get(position);
        if (item.getThumbnail() != null) {
            Glide.with(mContext)
                    .load(item.getThumbnail().getHref())
                    .placeholder(R.drawable.placeholder_bg)
                    .into(holder.image);
        } else {
            // With no thumbnail the image is cleared, because a recycled holder may still show the
            // previous item's picture.
            holder.image.setImageResource(0);
        }
        // Concatenating with an empty string turns the numeric score into its text.
        holder.textScore.setText(item.getScore() + "");
        // Score bands: up to 50 is grey, up to 75 yellow and anything higher green; for example 50
        // gives grey, 75 yellow and 76 green.
        if (item.getScore() <= 50) {
            holder.scoreView.changeColor(Utils.getColor(mContext, R.color.lightishGray));
        } else if (item.getScore() <= 75) {
            holder.scoreView.changeColor(Utils.getColor(mContext, R.color.lightishYellow));
        } else {
            holder.scoreView.changeColor(Utils.getColor(mContext, R.color.lightishGreen));
        }

        // The cast requires layout_content's parent to be a LinearLayout; any other parent makes
        // binding throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.layoutContent.getLayoutParams();
        // Every card gets a left margin and only the last also gets a right one, so there is space
        // before each card and after the final card; with 3 items, position 2 gets both.
        if (position == mTopList.size() - 1) {
            lp.setMargins(mMargin, 0, mMargin, 0);
        } else {
            lp.setMargins(mMargin, 0, 0, 0);
        }

        // The tap reports the position passed to this bind call; with a null listener taps do
        // nothing.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGameTopClickListener != null) {
                    mOnGameTopClickListener.onGameTopClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTopList.size();
    }

    /**
     * Lets the listener's owner turn a reported position back into its GameItem; an out-of-range
     * position throws from the list.
     */
    public GameItem getGameItem(int pos) {
        return mTopList.get(pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        protected ImageView image;
        @BindView(R.id.game_score)
        protected GameScoreView scoreView;
        @BindView(R.id.text_score)
        protected TextView textScore;
        @BindView(R.id.layout_content)
        protected RelativeLayout layoutContent;
        @BindView(R.id.layout_click)
        protected LinearLayout layoutClick;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView so onBindViewHolder can use them.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnGameTopClickListener {
        void onGameTopClick(int pos);
    }

}
