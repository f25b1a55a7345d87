/*
 * Shows a list of game media entries, one Glide-loaded thumbnail per row, and hands the tapped
 * row's position to the listener. The list is kept by reference, so changes to it show once the
 * adapter is told to redraw.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norrarix.app.R;
import com.norrarix.app.model.games.item.GameDetailItem;

import java.util.List;

/**
 * One row per game media entry, showing its thumbnail. Taps report the row position.
 */
public class GameMediaAdapter extends RecyclerView.Adapter<GameMediaAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must not be null: getItemCount and onBindViewHolder read it directly.
     */
    private List<GameDetailItem.MainMedia> mMediaList;
    private OnGameMediaClickListener mOnGameMediaClickListener;

    public GameMediaAdapter(Context context, List<GameDetailItem.MainMedia> mediaList, OnGameMediaClickListener l) {
        mContext = context;
        mMediaList = mediaList;
        mOnGameMediaClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_media, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GameDetailItem.MainMedia media = mMediaList.get(position);

        if (media.getThumbnail() != null) {
            // The placeholder is shown while the image loads, and stays if href is null or loading
            // fails.
            Glide.with(mContext)
                    .load(media.getThumbnail().getHref())
                    .placeholder(R.drawable.placeholder_bg)
                    .into(holder.image);
        } else {
            // A recycled row would otherwise keep the previous media's thumbnail.
            holder.image.setImageResource(0);
        }

        // A new listener is set on each bind, capturing position at bind time; if rows are moved
        // without rebinding, a tap reports the old position.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored.
                if (mOnGameMediaClickListener != null) {
                    mOnGameMediaClickListener.onGameMediaClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMediaList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout layoutClick;
        protected ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_game_media; otherwise the fields are null and binding
            // throws.
            layoutClick = itemView.findViewById(R.id.layout_click);
            image = itemView.findViewById(R.id.image);
        }
    }

    public interface OnGameMediaClickListener {
        void onGameMediaClick(int pos);
    }
}
