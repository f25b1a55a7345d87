/*
 * Shows a list of news entries, which may be articles or ads, as full-width rows in a
 * RecyclerView. Each row asks its NewsItemHolder to draw the image, source text and title, and to
 * register its views. onViewRecycled undoes that registration before the row is reused, and clicks
 * go to the listener with the bound position.
 */
package com.norrarix.app.ui.news;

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

import com.facebook.ads.MediaView;
import com.norrarix.app.R;
import com.norrarix.app.util.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Context mContext;
    private List<NewsItemHolder> mNewsList;
    private OnNewsClickListener mOnNewsClickListener;
    private SimpleDateFormat mSimpleDateFormat;

    // Constructor
    public NewsAdapter(Context context, List<NewsItemHolder> newsList, OnNewsClickListener l) {
        mContext = context;

        mNewsList = newsList;
        mOnNewsClickListener = l;

        // Because Z is a quoted literal in the pattern, the time zone is set to UTC separately.
        // One instance is shared with every item's getContext.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    //region - Adapter Override
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        NewsItemHolder item = mNewsList.get(position);
        // Kept on the holder so that onViewRecycled knows which item's views to deregister.
        holder.news = item;

        // 16:9 height based on screen width
        ViewGroup.LayoutParams lp = holder.layoutParent.getLayoutParams();

        // Integer math: a 1080-pixel screen width gives 1080 * 9 / 16 = 607 pixels, with the
        // fraction dropped.
        lp.height = Utils.getScreenWidth() * 9 / 16;
        holder.layoutParent.setLayoutParams(lp);

        // Clears any image left from the row's previous item before the new item draws.
        holder.imageBackground.setImageResource(0);

        // Render image
        item.downloadAndDisplayImage(mContext, holder.imageBackground, holder.mediaBackground);

        holder.textSource.setText(item.getContext(mContext, mSimpleDateFormat));
        holder.textTitle.setText(item.getTitle());
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNewsClickListener != null) {
                    mOnNewsClickListener.onNewsClick(position);
                }
            }
        });

        // Registration happens on every bind. onViewRecycled pairs each one with deRegisterView,
        // which for ads removes the AdChoices view that this call adds.
        item.registerView(mContext, holder.layoutParent, holder.layoutClick, holder.adChoices);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // A holder recycled before its first bind has no item yet, so there is nothing to
        // deregister.
        if (holder.news != null) {
            holder.news.deRegisterView(holder.adChoices);
        }

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }
    //endregion


    //region - ViewHolder Class
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_parent)
        protected RelativeLayout layoutParent;
        @BindView(R.id.image_bg)
        protected ImageView imageBackground;
        @BindView(R.id.text_source)
        protected TextView textSource;
        @BindView(R.id.text_title)
        protected TextView textTitle;
        @BindView(R.id.layout_empty)
        protected LinearLayout layoutEmpty;
        @BindView(R.id.layout_click)
        protected LinearLayout layoutClick;
        @BindView(R.id.media_bg)
        protected MediaView mediaBackground;
        @BindView(R.id.ad_choices)
        protected LinearLayout adChoices;

        protected NewsItemHolder news;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //endregion


    //region - Instance Interfaces & Classes
    public interface OnNewsClickListener {
        void onNewsClick(int position);
    }
    //endregion
}
