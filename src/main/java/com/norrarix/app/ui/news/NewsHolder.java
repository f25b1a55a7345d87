/*
 * Turns one NewsItem into a list row. It shows its thumbnail in the ImageView and hides the
 * MediaView. Its subtitle reads "source | age", or just the source when there is no date. A click
 * opens the detail screen. The ad view hooks do nothing for plain news.
 */
package com.norrarix.app.ui.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.MediaView;
import com.norrarix.app.R;
import com.norrarix.app.model.news.item.NewsItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class NewsHolder extends NewsItemHolder {
    private final NewsItem mNewsItem;

    public NewsHolder(final NewsItem newsItem) {
        mNewsItem = newsItem;
    }

    @Override
    public boolean downloadAndDisplayImage(final Context context, final ImageView imageBackground, final MediaView mediaBackground) {
        // Returns true only when a thumbnail exists; the ImageView stays visible either way.
        boolean ready = false;
        imageBackground.setVisibility(View.VISIBLE);
        mediaBackground.setVisibility(View.GONE);
        if (mNewsItem.getThumbnail() != null) {
            Glide.with(context).load(mNewsItem.getThumbnail().getHref()).into(imageBackground);
            ready = true;
        }
        return ready;
    }

    @Override
    public void registerView(final Context context, final RelativeLayout layoutParent, final LinearLayout layoutClick, final LinearLayout adChoices) {
    }

    @Override
    public void deRegisterView(final LinearLayout adChoices) {
    }

    /**
     * The age is whole seconds since the parsed date, with integer division: up to 60 gives
     * seconds, up to 3600 minutes, up to 86400 hours, beyond that days. For example, 5000 s gives
     * 1 hour. A date in the future gives a negative seconds value. A missing or unparsable date
     * yields an empty string. The UTC calendar does not change the current instant; how newsDate
     * is read depends on the caller's format.
     */
    private String getDate(final Context context, final SimpleDateFormat dateFormat) {
        String date = "";
        String newsDate = mNewsItem.getDateTime();
        if (newsDate != null) {
            try {
                Date postNews = dateFormat.parse(newsDate);
                Date now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();

                int elapsed = (int) ((now.getTime() - postNews.getTime()) / 1000);
                if (elapsed <= 60) {
                    date = context.getString(R.string.news_item_date_in_secs, elapsed);
                }
                else if (elapsed <= 60*60) {
                    date = context.getString(R.string.news_item_date_in_mins, elapsed / 60);
                }
                else if (elapsed <= 24 * 60 * 60) {
                    date = context.getString(R.string.news_item_date_in_hours, elapsed / 60 / 60);
                }
                else {
                    date = context.getString(R.string.news_item_date_in_days, elapsed / 24 / 60 / 60);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    private String getSource() {
        return mNewsItem.getSource();
    }

    @Override
    public String getTitle() {
        return mNewsItem.getTitle();
    }

    @Override
    public String getContext(final Context context, final SimpleDateFormat dateFormat) {
        String date = getDate(context, dateFormat);
        // An empty date drops the separator so the line is never "source | ".
        return date.isEmpty() ? getSource() : getSource() + " | " + date;
    }

    @Override
    public void onClick(Context context) {
        NewsDetailActivity.show(context, mNewsItem);
    }
}
