/*
 * Contract for every row in the news list. The image and ad-view hooks serve both news and ad
 * rows, and the subtitle is built from a caller-supplied date format.
 */
package com.norrarix.app.ui.news;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.MediaView;

import java.text.SimpleDateFormat;

public abstract class NewsItemHolder {
    public abstract boolean downloadAndDisplayImage(final Context context, final ImageView imageBackground, final MediaView mediaBackground);
    public abstract void registerView(final Context context, final RelativeLayout layoutParent, final LinearLayout layoutClick, final LinearLayout adChoices);
    public abstract void deRegisterView(final LinearLayout adChoices);
    public abstract String getContext(final Context context, final SimpleDateFormat dateFormat);
    public abstract String getTitle();
    public abstract void onClick(final Context context);
}
