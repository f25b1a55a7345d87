/*
 * Drives the news feed of MainActivity and the article page of NewsDetailActivity under
 * Robolectric, with a StubApi rule given a temporary folder where writeNews writes
 * XboxOneGames/news.json. start selects that platform, builds the activity and keeps it, its list
 * and its swipe layout in fields; pull and scrollToEnd then trigger loads of newer and older news.
 * The tests check the first page and its ad slots, refresh with none, a few or a full page of
 * newer items, paging at the end, failure messages and the article's HTML, share and Up. start
 * must run before any helper that uses mMain, mRecycler or mSwipe.
 */
package com.norrarix.app.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.norrarix.app.R;
import com.norrarix.app.StubApi;
import com.norrarix.app.api.ApiService;
import com.norrarix.app.api.IResponse;
import com.norrarix.app.model.BaseController;
import com.norrarix.app.model.news.item.NewsItem;
import com.norrarix.app.ui.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Root given to StubApi; a test that never calls writeNews leaves news.json absent.
     */
    private final TemporaryFolder mData = new TemporaryFolder();

    /**
     * tmp is the outer rule, so the folder exists for the whole life of StubApi.
     */
    @Rule
    public RuleChain rules = RuleChain.outerRule(mData).around(new StubApi(mData::getRoot));

    /**
     * Set by start.
     */
    private MainActivity mMain;
    private RecyclerView mRecycler;
    private SwipeRefreshLayout mSwipe;

    /** The first page of 35 news, "source | age" rows and an ad in every 6th slot. */
    @Test
    public void feedShowsFirstPageWithAds() throws Exception {
        // News T38 down to T4 make the 35-item first page; ads at positions 5, 11, ... 41 add 7,
        // giving 42 rows.
        writeNews(38);
        start();
        assertEquals(42, mRecycler.getAdapter().getItemCount());
        assertEquals("T38", text(0, R.id.text_title));
        // T38 is 2.5 hours old and shows as "2 h ago", so the age is rounded down to whole hours.
        assertEquals("S38 | 2 h ago", text(0, R.id.text_source));
        assertEquals("Ad 1 \u00b7 norrarix_news_feed", text(5, R.id.text_title));
        assertEquals("T33", text(6, R.id.text_title));
        // Position 40 has 6 ads before it, so it is news index 34, which is T38 - 34 = T4.
        assertEquals("T4", text(40, R.id.text_title));
    }

    /** A server error (the spinner stops, see start) and no connection show their message. */
    @Test
    public void failuresShowMessage() throws Exception {
        // No news.json has been written, so the load fails.
        start();
        assertEquals("Server error", snackbar());
        assertEquals(0, mRecycler.getAdapter().getItemCount());
        // Lets the message go, so that the next one is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        writeNews(38);
        // The file now exists, so this load succeeds and the list has rows to scroll.
        pull();
        // A failed host lookup is made by an ApiService that fails at once, as no DNS query may
        // leave the machine.
        Object controller = field(NewsFragment.class, "mNewsController").get(
                mMain.getSupportFragmentManager().findFragmentById(R.id.layout_content));
        field(BaseController.class, "mApiService").set(controller, new ApiService(mMain, null) {
            @Override
            public void getNews(int lastNewsId, IResponse<List<NewsItem>> response) {
                response.onFailure(new UnknownHostException());
            }
        });
        // Reaching the end asks for the next page through the replaced getNews, which fails at
        // once.
        scrollToEnd();
        assertEquals("No connection", snackbar());
    }

    /** Pulling down adds no, a short page of or a full page of newer news. */
    @Test
    public void refreshAddsNewerNews() throws Exception {
        writeNews(38);
        start();
        pull();
        // Nothing newer exists, so the count stays at 42.
        assertEquals(42, mRecycler.getAdapter().getItemCount());
        assertEquals("T38", text(0, R.id.text_title));

        writeNews(40);
        pull();
        // T40 and T39 go on top: 37 news plus 7 ads make 44 rows, and T38 moves to position 2.
        assertEquals(44, mRecycler.getAdapter().getItemCount());
        assertEquals("T40", text(0, R.id.text_title));
        assertEquals("T38", text(2, R.id.text_title));

        writeNews(80);
        pull();
        // 42 newer items exceed a page, so the list is replaced by the 35 newest: T80 first, and
        // news index 34 at position 40 is T46.
        assertEquals(42, mRecycler.getAdapter().getItemCount());
        assertEquals("T80", text(0, R.id.text_title));
        assertEquals("T46", text(40, R.id.text_title));
    }

    /** Scrolling to the end appends the older page. */
    @Test
    public void scrollingToEndLoadsNextPage() throws Exception {
        writeNews(38);
        start();
        scrollToEnd();
        // The older T3 to T1 are appended: 38 news plus 7 ads make 45 rows; the load is awaited,
        // not just idled.
        StubApi.waitFor(() -> mRecycler.getAdapter().getItemCount() == 45);
        assertEquals("T4", text(40, R.id.text_title));
        // Position 41 is an ad, so T3 to T1 fill positions 42 to 44.
        assertEquals("T3", text(42, R.id.text_title));
        assertEquals("T1", text(44, R.id.text_title));
    }

    /** A tapped row opens its article page, which shares its link and closes by Up. */
    @Test
    public void detailShowsArticle() throws Exception {
        writeNews(38);
        start();
        // Row 1 is T37.
        mRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();

        // The activity title is the item's source, not its headline.
        assertEquals("S37", detail.getTitle());
        String page = shadowOf((WebView) detail.findViewById(R.id.web_content))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<h1>T37</h1>"));
        assertTrue(page.contains("<a href='http://news/37'>View original</a>"));
        // The image, both figures and the iframe are stripped, leaving the paragraphs adjacent.
        assertTrue(page.contains("<p>C37</p><p>Mid</p><p>End</p>"));
        assertFalse(page.contains("pic.jpg") || page.contains("<figure") || page.contains("<iframe"));

        shadowOf(detail).clickMenuItem(R.id.menu_item_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://news/37", send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    /** Opens the app on Xbox news and waits until the spinner stops. */
    private void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, before the activity reads the platform.
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putString("PREF_PLATFORM", "XboxOneGames").commit();
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mRecycler = mMain.findViewById(R.id.recycler_news);
        mSwipe = mMain.findViewById(R.id.layout_swipe);
        StubApi.waitFor(() -> !mSwipe.isRefreshing());
    }

    /** Does what a pull down does: shows the spinner and tells the listener. */
    private void pull() throws Exception {
        // setRefreshing only shows the spinner and does not call the listener, so the listener is
        // read from SwipeRefreshLayout by reflection and called directly.
        mSwipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(mSwipe))
                .onRefresh();
        StubApi.waitFor(() -> !mSwipe.isRefreshing());
    }

    private void scrollToEnd() {
        // 100000 pixels goes past the end of any list these tests build.
        mRecycler.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int position, int id) {
        // Without a tall-screen qualifier only some rows are laid out, so the row is scrolled into
        // view before its holder is looked up.
        mRecycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) mRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    private String snackbar() {
        // Idling first lets a pending snackbar be shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) mMain.getWindow().getDecorView()
                .findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** News 1 to newest; the newest is two and a half hours old, each older one an hour more. */
    private void writeNews(int newest) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder json = new StringBuilder();
        for (int id = 1; id <= newest; id++) {
            // With newest 38, id 38 is 2.5 hours old and id 37 is 3.5; the cast drops fractions of
            // a millisecond.
            long age = (long) ((newest - id + 2.5) * 3600000);
            // %1$d reuses the id, and the plain %s takes the second argument, the UTC time; each
            // content has an image, figures and an iframe around Mid for the article test.
            json.append(id == 1 ? "[" : ",").append(String.format(Locale.US, "{\"id\":%d,\"title\":\"T%1$d\","
                    + "\"source\":\"S%1$d\",\"dateTime\":\"%s\",\"href\":\"http://news/%1$d\",\"content\":\"<p>C%1$d</p>"
                    + "<img src='pic.jpg'/><figure><img src='f.jpg'/></figure><p>Mid</p><figure>x</figure><iframe src='v'>"
                    + "</iframe><p>End</p>\"}",
                    id, format.format(new Date(System.currentTimeMillis() - age))));
        }
        File dir = new File(mData.getRoot(), "XboxOneGames");
        dir.mkdirs();
        // Overwrites news.json, so each call replaces the whole feed.
        Files.write(new File(dir, "news.json").toPath(), (json + "]").getBytes(StandardCharsets.UTF_8));
    }
}
