// Stand-in for the Google Mobile Ads SDK, not the real one. It is an empty view that loads
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty banner view, inflated from XML.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is loaded; the view stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
