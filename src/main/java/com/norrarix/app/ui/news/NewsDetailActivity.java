/*
 * Shows one news article full screen as an HTML page in a WebView, with a banner ad and a share
 * action in the menu. show passes the article through the static mNewsItem field rather than the
 * intent, so the activity reads whatever show last stored. If the field is empty when onCreate
 * runs, the screen closes immediately. makeHtmlPage strips embedded media from the article body
 * and wraps it with the thumbnail, title and a link to the source page.
 */
package com.norrarix.app.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;

import com.norrarix.app.R;
import com.norrarix.app.model.Thumbnail;
import com.norrarix.app.model.news.item.NewsItem;
import com.norrarix.app.ui.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NewsDetailActivity extends BaseActivity {
    private static final String TAG = NewsDetailActivity.class.getSimpleName();
    private static final String EXTRA_CONTENT = "com.norrarix.app.extras.EXTRA_CONTENT";
    private static final String EXTRA_HREF = "com.norrarix.app.extras.EXTRA_HREF";
    private static final String EXTRA_SOURCE = "com.norrarix.app.extras.EXTRA_SOURCE";

    /**
     * Static, so it outlives the caller's reference. It holds the last article passed to show, and
     * this class never clears it.
     */
    private static NewsItem mNewsItem;


    @BindView(R.id.web_content)
    protected WebView webContent;


    //region - Show
    public static void show(Context context, NewsItem newsItem) {
        mNewsItem = newsItem;

        Intent intent = new Intent(context, NewsDetailActivity.class);
        // Start Activity
        context.startActivity(intent);
    }
    //endregion


    //region - Activity LifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Guards a start without show, for example after the process was recreated and the static
        // field was lost.
        if (mNewsItem == null) {
            finish();
        } else {
            // Set title
            setTitle(mNewsItem.getSource());

            webContent.getSettings().setLoadWithOverviewMode(false);
            webContent.getSettings().setBuiltInZoomControls(false);
            webContent.getSettings().setJavaScriptEnabled(false);

            // Colour 0 makes the WebView background fully transparent.
            webContent.setBackgroundColor(0);
            webContent.loadDataWithBaseURL("", makeHtmlPage(), "text/html", "UTF-8", "");

            // The banner loads a default ad request only on the branch that keeps the screen open.
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public int getContentView() {
        // This layout must contain the web_content and adView views that onCreate uses.
        return R.layout.activity_news_detail;
    }
    //endregion


    //region - Action Bar Callback
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_news_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; unknown ids fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_share:
                share();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    //endregion


    //region - Instance Method
    private void share() {
        // Shares only the article's link, as plain text through the system chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, mNewsItem.getHref());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.msg_share_link)));
    }

    private String makeHtmlPage() {
        Thumbnail thumbnail = mNewsItem.getThumbnail();
        // Avoids a null check on every later getHref call; the header image below is left out
        // whenever the href is null.
        if (thumbnail == null) {
            // Create new Thumbnail
            thumbnail = new Thumbnail();
        }

        String content = mNewsItem.getContent();

        // Removes inline images, figures, iframes and HTML-embed divs from the body. The .*? parts
        // are lazy and, without DOTALL, stay within one line, so each match ends at the first
        // closing tag after its opening tag.
        content = content.replaceAll("<img[^>]*/>", "")
            .replaceAll("<figure[^>]*>.*?</figure>", "")
            .replaceAll("<iframe[^>]*>.*?</iframe>", "")
            .replaceAll("<div[^>]+data-embed-type=\"html\"[^>]*>.*?</div>", "");

        // The page uses a dark background with light text and red links. The source link sits in a
        // right-aligned heading under the title, and three line breaks pad the end of the content.
        return "<html>" +
                "    <head>" +
                "        <meta name=viewport content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>" +
                "            <style media='screen' type='text/css'>" +
                "                body {font-family: 'Helvetica Neue'; font-size: 11pt; margin: 0px; background-color: #303030; color: #efeff4;} " +
                "                a {color: #d0021b; }" +
                "                div#content {margin: 16px; }" +
                "                h1 {font-size: 14pt; font-weight: bold; }" +
                "                h2 {font-size: 10pt; text-align: right; }" +
                "                h2 a {color: #d0021b; }" +
                "            </style>" +
                "        </head>" +
                "    <body>" +
                (thumbnail.getHref() == null ? "" :
                "        <img src='" + thumbnail.getHref() + "' style='width: 100%; display: inline-block' onerror='this.style.display = \"none\"; return true;'/>") +
                "        <div id='content'>" +
                "            <h1>" + mNewsItem.getTitle() + "</h1>" +
                "            <h2>" +
                "                <a href='" + mNewsItem.getHref() + "'>View original</a>" +
                "            </h2>" +
                                content +
                "            <br/><br/><br/>" +
                "        </div>" +
                "    </body>" +
                "</html>";
    }
    //endregion
}
