/*
 * Checks the game detail screen and the screens it opens, against the stub API server serving a
 * temporary copy of the Xbox One stub data. setUp copies news, games and details into a fresh
 * folder and stores that platform. Some tests then overwrite games and details with their own
 * data, written by writeOwnData. Screens are reached as the app reaches them: start() builds the
 * next activity that an activity asked for from its intent. detail() then waits until the game has
 * loaded or the screen has given up. Assertions read texts, colors and drawable resource ids from
 * the views.
 */
package com.norrarix.app.ui.games;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarix.app.R;
import com.norrarix.app.StubApi;
import com.norrarix.app.ui.MainActivity;
import com.norrarix.app.ui.reviews.ReviewsActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    /**
     * A class rule, so its folder exists before any test instance is made and before StubApi asks
     * for it.
     */
    @ClassRule
    public static TemporaryFolder data = new TemporaryFolder();

    @Rule
    public StubApi api = new StubApi(data::getRoot);

    /**
     * Named as the stored platform key, like the folders in stubs/data.
     */
    private final File mXbox = new File(data.getRoot(), "XboxOneGames");

    @Before
    public void setUp() throws Exception {
        mXbox.mkdirs();
        // Copying again before each test replaces whatever writeOwnData wrote in an earlier one.
        for (String name : new String[] {"news", "games", "details"}) {
            Files.copy(new File("stubs/data/XboxOneGames/" + name + ".json").toPath(),
                    new File(mXbox, name + ".json").toPath(), REPLACE_EXISTING);
        }
        // With a platform stored, the main screen starts no platform chooser, so the next started
        // activity is the one a test asks for.
        prefs().edit().putString("PREF_PLATFORM", "XboxOneGames").commit();
    }

    /** A tap on a game in the Games list shows its detail. */
    @Test
    public void gameRowOpensItsDetail() throws Exception {
        GameDetailActivity d = fromGames("Iron Horizon");
        assertEquals(2, ((ViewPager) d.findViewById(R.id.pager)).getAdapter().getCount());
        // The expected values come from the copied Xbox stub files, and texts() joins the fields
        // with a bar.
        assertEquals("Iron Horizon|Blackfen Studios|Release date: 2026-11-20|Publisher: Northgate "
                + "Interactive|Size: 8.0 GB|Hours of play: 6-12|#2|All games|#1|Shooter|Shooter, "
                + "Action|88", texts(d, R.id.text_title, R.id.text_developer, R.id.text_publish_date,
                R.id.text_publisher, R.id.text_size, R.id.text_hours, R.id.text_overall_rank,
                R.id.text_overall_name, R.id.text_maingenre_rank, R.id.text_maingenre_name,
                R.id.text_genre, R.id.text_score));
        String description = texts(d, R.id.text_description);
        // The check on < fails if markup shows through as text.
        assertTrue(description, description.startsWith("Iron Horizon by Blackfen Studios.")
                && !description.contains("<"));
        assertLook(d, R.color.lightishGreen, R.drawable.ic_esrb_m);
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_reviews).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_play_video).getVisibility());
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.recycler_top)).getAdapter().getItemCount());
    }

    /** Score bands, rating icons, top 20 of the genre by score; no video, no reviews. */
    @Test
    public void scoreBandsRatingsAndTopGames() throws Exception {
        writeOwnData();
        MainActivity main = games();
        // Each row holds a detail id, the expected score color and the expected rating icon,
        // matching the rating strings that writeOwnData gives details 1 to 5.
        int[][] cases = {{1, R.color.lightishGray, R.drawable.ic_pegi_18},
                {2, R.color.lightishGray, R.drawable.ic_esrb_e10},
                {3, R.color.lightishYellow, R.drawable.ic_esrb_e},
                {4, R.color.lightishYellow, R.drawable.ic_esrb_t},
                {5, R.color.lightishGreen, R.drawable.ic_esrb_rp}};
        String scores = "";
        for (int[] c : cases) {
            GameDetailActivity.show(main, c[0]);
            GameDetailActivity d = detail(main);
            assertLook(d, c[1], c[2]);
            // Scores 0, 50, 51, 75 and 76 show as --, 50, 51, 75 and 76. The colors split into
            // gray up to 50, yellow from 51 to 75 and green from 76.
            scores += texts(d, R.id.text_score) + " ";
            // Only detail 1 has extras and a top strip worth checking; details 2 to 5 have none
            // and must hide video and reviews.
            if (c[0] > 1) {
                assertEquals(View.GONE, d.findViewById(R.id.layout_play_video).getVisibility());
                assertEquals(View.GONE, d.findViewById(R.id.layout_reviews).getVisibility());
                continue;
            }
            RecyclerView strip = d.findViewById(R.id.recycler_top);
            GameTopAdapter top = (GameTopAdapter) strip.getAdapter();
            assertEquals(20, top.getItemCount());
            for (int i = 0; i < 20; i++) {
                // The other 21 Arcade games score 61 to 82, without 67, which is game 1 itself.
                // The top 20 by score therefore runs from 82 down to 68 for i 0 to 14, then from
                // 66 down to 62 for i 15 to 19. That leaves out 61 and the Puzzle game's 99.
                assertEquals(i < 15 ? 82 - i : 81 - i, (int) top.getGameItem(i).getScore());
            }
        }
        assertEquals("-- 50 51 75 76 ", scores);
    }

    /** A game the API does not know closes its screen, and only that one. */
    @Test
    public void failedLoadClosesTheScreen() throws Exception {
        GameDetailActivity shown = open(101);
        // 999 is not in the data, so this detail fails to load; detail() waits until it finishes.
        GameDetailActivity.show(shown, 999);
        assertTrue(detail(shown).isFinishing());
        assertFalse(shown.isFinishing());
    }

    /** Buy opens the cheapest priced product of the stored country, else a message. */
    @Test
    public void buyOpensTheCheapestProduct() throws Exception {
        writeOwnData();
        // Without a stored country, the gb list is used. gb-b and gb-c have no price and drop out,
        // and of gb-d and gb-e at 9.99 the first listed wins over gb-a at 19.99.
        Intent store = buy(1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://s/gb-d", store.getDataString());
        prefs().edit().putString("PREF_COUNTRY", "us").commit();
        // In the us list, 5 beats 7, so us-a wins although it is listed second.
        assertEquals("http://s/us-a", buy(1).getDataString());
        // Detail 2 lists only a us product with a null price, so nothing opens and a toast
        // explains why.
        assertNull(buy(2));
        assertEquals(RuntimeEnvironment.getApplication().getString(
                R.string.msg_game_detail_game_cannot_be_purchased), ShadowToast.getTextOfLatestToast());
    }

    /** Share offers the app's store link built from its package name. */
    @Test
    public void shareSendsTheAppLink() throws Exception {
        GameDetailActivity d = open(101);
        // clickMenuItem runs the activity's options item handling for the share item.
        shadowOf(d).clickMenuItem(R.id.menu_item_share);
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norrarix.app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** "view all" and a pager image list the game's images; play opens the first video. */
    @Test
    public void mediaListsImagesAndPlaysFirstVideo() throws Exception {
        writeOwnData();
        GameDetailActivity d = open(1);
        click(d.findViewById(R.id.layout_view_all_click));
        // Detail 1 has i1 and i2 as images beside two videos, so the media list has two rows.
        assertEquals(2, mediaRows(d));
        click(((ViewGroup) d.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.layout_click));
        assertEquals(2, mediaRows(d));
        // The first video is v1, whose media type is YouTube; its content type text/html becomes
        // the intent type.
        click(d.findViewById(R.id.layout_play_video_click));
        Intent video = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://s/v1", video.getDataString());
        assertEquals("text/html", video.getType());
    }

    /** The reviews line lists source and score; a tap opens that review. */
    @Test
    public void reviewsListAndOpenAReview() throws Exception {
        GameDetailActivity d = open(101);
        click(d.findViewById(R.id.layout_reviews));
        ReviewsActivity reviews = start(d, ReviewsActivity.class);
        RecyclerView list = reviews.findViewById(R.id.recycler_review);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The second row from the stub data, read as source and score.
        assertEquals("Controller Weekly|85", texts(row, R.id.text_source, R.id.text_score));
        click(row.findViewById(R.id.layout_click));
        Intent link = shadowOf(reviews).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://localhost:8089/reviews/iron-horizon-2", link.getDataString());

        // Started again by the system after the process was gone, the screen has no list.
        Field handedOver = ReviewsActivity.class.getDeclaredField("sReviewList");
        handedOver.setAccessible(true);
        handedOver.set(null, null);
        reviews = Robolectric.buildActivity(ReviewsActivity.class).setup().get();
        idle();
        // Without its list, the screen finishes itself.
        assertTrue(reviews.isFinishing());
    }

    /** A tap on a top game opens that game's detail. */
    @Test
    public void topGameOpensItsDetail() throws Exception {
        GameDetailActivity d = fromGames("Iron Horizon");
        RecyclerView top = d.findViewById(R.id.recycler_top);
        // Opens the first top game listed for Iron Horizon in the stub data.
        click(top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_click));
        assertEquals("Deadwater Protocol", texts(detail(d), R.id.text_title));
    }

    /**
     * Games 1-22 of genre Arcade scored 61-82 (game 1: 67) and a Puzzle game scored 99; details
     * 1-5 scored 0, 50, 51, 75 and 76. Game 1 has a banner, two images, two videos and products.
     */
    private void writeOwnData() throws Exception {
        String games = "";
        // id*7 % 23 binds before the addition. Since 7 and 23 share no factor, ids 1 to 22 get
        // each score from 61 to 82 once, e.g. id 1: 60+7 = 67, id 4: 60+28%23 = 65.
        for (int id = 1; id <= 23; id++) {
            games += String.format(",{'id':%d,'title':'G%d','publisher':'P','rank':%d,'score':%d,"
                    + "'releaseDate':'2001-01-01','genres':['%s']}", id, id, id,
                    id < 23 ? 60 + id * 7 % 23 : 99, id < 23 ? "Arcade" : "Puzzle");
        }
        // Index i holds the rating, score and extra JSON of detail i+1.
        String[] ratings = {"PEGI18", "everyone10", "Everyone", "teen", "other"};
        int[] scores = {0, 50, 51, 75, 76};
        // Only detail 1 gets a banner, media, and gb and us products. Detail 2 gets one us product
        // with a null price, and the rest get nothing.
        String[] extras = {",'banner':{'href':'http://s/b'},'media':[" + media("image/jpeg", "i1")
                + "," + media("YouTube", "v1") + "," + media("image/png", "i2") + ","
                + media("video/mp4", "v2") + "],'storeProducts':{'gb':[" + product("gb-a", "19.99")
                + ",{'href':'http://s/gb-b','price':null}," + product("gb-c", "null") + ","
                + product("gb-d", "9.99") + "," + product("gb-e", "9.99") + "],'us':["
                + product("us-b", "7") + "," + product("us-a", "5") + "]}",
                ",'storeProducts':{'us':[" + product("x", "null") + "]}", "", "", ""};
        String details = "";
        // Each entry starts with a comma, and write() drops the first one.
        for (int i = 0; i < 5; i++) {
            details += String.format(",{'id':%d,'title':'D%d','description':'<p>d</p>','score':%d,"
                    + "'contentRating':'%s','genres':['arcade']%s}", i + 1, i + 1, scores[i],
                    ratings[i], extras[i]);
        }
        write("games.json", games);
        write("details.json", details);
    }

    /**
     * Builds a media entry whose content type copies its type, except v1, which is marked
     * text/html.
     */
    private static String media(String type, String name) {
        return String.format("{'thumbnail':{'href':'http://s/t'},'media':{'type':'%s',"
                + "'href':'http://s/%s','contentType':'%s'}}", type, name,
                name.equals("v1") ? "text/html" : type);
    }

    /**
     * The price is put in raw, so "null" gives a JSON null value.
     */
    private static String product(String name, String price) {
        return "{'href':'http://s/" + name + "','price':{'value':" + price + "}}";
    }

    private void write(String name, String items) throws Exception {
        // Drops the leading comma, wraps the items in brackets, then turns single quotes into
        // double, so ,{'id':1} becomes [{"id":1}].
        String json = "[" + items.substring(1) + "]";
        Files.write(new File(mXbox, name).toPath(), json.replace('\'', '"').getBytes("UTF-8"));
    }

    /** Starts the app, opens Games in the drawer and waits for the list. */
    private static MainActivity games() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView drawer = main.findViewById(R.id.recycler_navigation);
        // Row 1 of the drawer is Games; the wait also covers the moment before the Games progress
        // bar exists.
        click(drawer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_click));
        StubApi.waitFor(() -> main.findViewById(R.id.progress_bar) != null
                && main.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return main;
    }

    /** Taps the row of the game in the All tab of Games. */
    private static GameDetailActivity fromGames(String title) throws Exception {
        MainActivity main = games();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(3).select();
        idle();
        // find returns the title's text view, and the loop climbs to the row's click layout, since
        // the tap handler sits there.
        View row = find(main.findViewById(R.id.pager), title);
        while (row.getId() != R.id.layout_click) {
            row = (View) row.getParent();
        }
        click(row);
        return detail(main);
    }

    /**
     * Searches depth-first for the first TextView whose text equals text, and returns null if
     * there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static GameDetailActivity open(int id) throws Exception {
        // Starts main without waiting for News; only the detail load is awaited.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity.show(main, id);
        return detail(main);
    }

    /** Starts the detail screen that the activity asked for and waits for its game. */
    private static GameDetailActivity detail(Activity from) throws Exception {
        GameDetailActivity d = start(from, GameDetailActivity.class);
        // Stops waiting on a filled title, or when the screen finishes, as it does for an unknown
        // game.
        StubApi.waitFor(() -> d.isFinishing() || texts(d, R.id.text_title).length() > 0);
        idle();
        return d;
    }

    private static Intent buy(int id) throws Exception {
        GameDetailActivity d = open(id);
        // The fab is the buy button; the result is null when nothing was started.
        click(d.findViewById(R.id.fab));
        return shadowOf(d).getNextStartedActivity();
    }

    private static int mediaRows(Activity from) {
        GameMediaActivity media = start(from, GameMediaActivity.class);
        return ((RecyclerView) media.findViewById(R.id.recycler_media)).getAdapter().getItemCount();
    }

    /** Starts the screen that the activity asked for. */
    private static <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks that the requested screen is of the expected class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return started;
    }

    private static void assertLook(Activity d, int color, int rating) {
        // Compares the score background with the resource color, and the rating icon by the
        // resource it was loaded from.
        assertEquals(d.getColor(color),
                ((ColorDrawable) d.findViewById(R.id.layout_score_content).getBackground()).getColor());
        assertEquals(rating, shadowOf(((ImageView) d.findViewById(R.id.image_rating)).getDrawable())
                .getCreatedFromResId());
    }

    private static String texts(Object root, int... ids) {
        String s = "";
        for (int id : ids) {
            // Accepts an activity or a view as the root, so rows can be read the same way as
            // screens.
            View v = root instanceof Activity ? ((Activity) root).findViewById(id)
                    : ((View) root).findViewById(id);
            // Joins the values with a bar, so the ids for source and score give e.g. Controller
            // Weekly|85.
            s += (s.isEmpty() ? "" : "|") + ((TextView) v).getText();
        }
        return s;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs queued main-looper tasks, so work posted by a tap happens before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.content.SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The same preferences file that the app uses.
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
