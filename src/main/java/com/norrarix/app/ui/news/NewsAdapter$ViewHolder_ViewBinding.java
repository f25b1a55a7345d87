/*
 * Looks up the eight views of a news row by id, stores each on the holder, and clears them all on
 * unbind. Every lookup is required, so the row layout must contain each id with the matching view
 * type, including the ad media view and the AdChoices container. Otherwise binding fails at once.
 */
package com.norrarix.app.ui.news;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.ads.MediaView;
import com.norrarix.app.R;

public class NewsAdapter$ViewHolder_ViewBinding<T extends NewsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public NewsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.layoutParent = finder.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
        target.imageBackground = finder.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBackground'", ImageView.class);
        target.textSource = finder.findRequiredViewAsType(source, R.id.text_source, "field 'textSource'", TextView.class);
        target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.layoutEmpty = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.layoutClick = finder.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
        target.mediaBackground = finder.findRequiredViewAsType(source, R.id.media_bg, "field 'mediaBackground'", MediaView.class);
        target.adChoices = finder.findRequiredViewAsType(source, R.id.ad_choices, "field 'adChoices'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails rather than passing
        // quietly. The target is dropped last, so this binding no longer keeps the holder
        // reachable.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.layoutParent = null;
        target.imageBackground = null;
        target.textSource = null;
        target.textTitle = null;
        target.layoutEmpty = null;
        target.layoutClick = null;
        target.mediaBackground = null;
        target.adChoices = null;
        this.target = null;
    }
}
