/*
 * Feeds a RecyclerView from a list of GameItemHolder entries that the caller owns and edits, so
 * the caller must call notifyDataSetChanged after any change. Each bind fills the row's image,
 * title, publisher text, genre and a color-banded score badge, and wires the row tap to report its
 * position. It also registers the row's views with the item, and recycling the row deregisters
 * them through the item remembered in the holder. The two date formats are built once and handed
 * to every item to produce its publisher text.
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

import com.norrarix.app.R;
import com.norrarix.app.model.games.item.GameItemHolder;
import com.norrarix.app.ui.view.GameScoreView;
import com.norrarix.app.util.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.ViewHolder> {

    /**
     * Holds the bound item in game so onViewRecycled can deregister the same item that
     * onBindViewHolder registered.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public GameItemHolder game;

        @BindView(R.id.image_game) protected ImageView imageGame;
        @BindView(R.id.text_title) protected TextView textTitle;
        @BindView(R.id.text_publisher) protected TextView textPublisher;
        @BindView(R.id.text_genre) protected TextView textGenre;
        @BindView(R.id.text_score) protected TextView textScore;
        @BindView(R.id.game_score) protected GameScoreView scoreView;
        @BindView(R.id.layout_click) protected LinearLayout layoutClick;
        @BindView(R.id.layout_score) protected RelativeLayout layoutScore;
        @BindView(R.id.layout_parent) protected RelativeLayout layoutParent;
        @BindView(R.id.ad_choices) protected LinearLayout adChoices;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Context
    private Context mContext;

    // View
    private List<GameItemHolder> mGameList;
    private OnGameClickListener mOnGameClickListener;

    // Date formatters
    private SimpleDateFormat mReleaseDateFormat;
    /**
     * Both formatters use the device's default locale and are shared by every bind rather than
     * being created for each row.
     */
    private SimpleDateFormat mNewDateFormat;

    public GameListAdapter(Context context, List<GameItemHolder> gameList, OnGameClickListener l) {
        this.mContext = context;
        this.mGameList = gameList;
        this.mOnGameClickListener = l;

        mReleaseDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mNewDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        GameItemHolder item = mGameList.get(position);
        holder.game = item;

        // When the item draws no image, the image is cleared so a recycled row does not keep the
        // previous item's picture.
        if (!item.downloadAndDisplayImage(mContext, holder.imageGame))
            holder.imageGame.setImageResource(0);

        holder.textTitle.setText(item.getTitle());
        holder.textPublisher.setText(item.getPublisher(mReleaseDateFormat, mNewDateFormat));
        holder.textGenre.setText(item.getGenre());

        // A score of 0 hides the badge. Otherwise the color follows bands: up to 50 is gray, 51 to
        // 75 is yellow and above 75 is green, so 75 is yellow and 76 is green.
        if (item.getScore() == 0) {
            holder.layoutScore.setVisibility(View.GONE);
        } else {
            holder.textScore.setText("" + item.getScore());

            if (item.getScore() <= 50)
                holder.scoreView.changeColor(Utils.getColor(mContext, R.color.lightishGray));
            else if (item.getScore() <= 75)
                holder.scoreView.changeColor(Utils.getColor(mContext, R.color.lightishYellow));
            else
                holder.scoreView.changeColor(Utils.getColor(mContext, R.color.lightishGreen));

            // Visibility must be set back explicitly because this holder may have hidden the badge
            // for an earlier unscored item.
            holder.layoutScore.setVisibility(View.VISIBLE);
        }

        // item click listener
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGameClickListener != null) {
                    mOnGameClickListener.onGameClick(position);
                }
            }
        });

        // This pairs with deRegisterView in onViewRecycled, which receives the same adChoices
        // container.
        item.registerView(mContext, holder.layoutParent, holder.layoutClick, holder.adChoices);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        if (holder.game != null)
            holder.game.deRegisterView(holder.adChoices);

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mGameList.size();
    }


    public interface OnGameClickListener {
        void onGameClick(int pos);
    }
}
