/*
 * Small static helpers for Android screens: opening a link in another app with an optional content
 * type, reading a color resource, getting the display width in pixels and setting the status bar
 * color.
 */
package com.norrarix.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class Utils {

    public static void openUrl(Context context, String url) {
        openUrlWithContentType(context, url, null);
    }

    /**
     * Opens the link in another app. A given content type becomes the intent's data type, so that
     * a video link can go to a player.
     */
    public static void openUrlWithContentType(Context context, String url, String contentType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setData would clear any type, so a given type is set together with the data.
        if (contentType != null) {
            intent.setDataAndType(Uri.parse(url), contentType);
        } else {
            intent.setData(Uri.parse(url));
        }
        context.startActivity(intent);
    }

    public static int getColor(Context context, @ColorRes int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int getScreenWidth() {
        // System resources give the width of the whole display, not the size of any one window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int colorResId) {
        // Window.setStatusBarColor exists only from API 21, so on older systems the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(getColor(activity, colorResId));
        }
    }
}
