/*
 * Drives the Games screen of MainActivity under Robolectric, against a StubApi rule that is given
 * the temporary folder holding the game, news and details JSON. The tests cover the Recent,
 * Upcoming, Following and All tabs, the game list cache, the load error, the genre and sort
 * spinners, search and the follow button on the detail page. Before each test, setUp builds the
 * XboxOneGames folder, selects that platform in the app's shared preferences and zeroes the static
 * spinner positions. Each test then opens Games from the drawer with start or showGames and reads
 * rows back through titles, which reaches a tab via page and list. UI steps are followed by idle,
 * and loads are awaited with StubApi.waitFor.
 */
package com.norrarix.app.ui.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrarix.app.R;
import com.norrarix.app.StubApi;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.model.BaseController;
import com.norrarix.app.ui.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Games screen, on a tall screen so that every row of a list is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class GamesTest {

    private final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * RuleChain makes tmp the outer rule, so the folder is created before StubApi runs and deleted
     * only after it ends; tmp::getRoot is passed rather than the root itself, because
     * TemporaryFolder has no root until its rule has run.
     */
    @Rule
    public RuleChain rules = RuleChain.outerRule(tmp).around(new StubApi(tmp::getRoot));

    /**
     * Rewritten by writeGames and deleted by failedLoadShowsServerError to change what the stub
     * holds for the game list.
     */
    private File mGamesFile;

    @Before
    public void setUp() throws Exception {
        // The folder is named like the PREF_PLATFORM value stored below.
        File dir = tmp.newFolder("XboxOneGames");
        for (String name : new String[] {"news.json", "details.json"}) {
            // Only games.json is generated; news and details come unchanged from stubs/data, a
            // path relative to the working directory.
            Files.copy(new File("stubs/data/XboxOneGames", name).toPath(), new File(dir, name).toPath());
        }
        mGamesFile = new File(dir, "games.json");
        // Days and ranks are picked so the tabs split the games: Birch (-175) and Ash (-10) fall
        // in Recent while Cedar (-185) and Fir (-400) do not; Elm (no date), Gum (+2) and Dogwood
        // (+30) are Upcoming; ranks 1 to 7 give the All order. Elm's lower-case "action,rpg"
        // checks that genres differing only in case merge.
        writeGames(game(101, "Cedar", -185, 1, "Action"), game(102, "Birch", -175, 2, "RPG"),
                game(103, "Elm", null, 3, "action,rpg"), game(104, "Dogwood", 30, 4, "Racing"),
                game(105, "Ash", -10, 5, "Action"), game(106, "Fir", -400, 6, "Sports"),
                game(107, "Gum", 2, 7, "Puzzle"));
        // commit writes synchronously, so the platform is stored before any activity is built.
        prefs().edit().putString("PREF_PLATFORM", "XboxOneGames").commit();
        // The chosen genre and sort outlive a test in GamesFragment's static fields.
        for (String name : new String[] {"spinnerGenresPosition", "spinnerSortPosition"}) {
            Field position = GamesFragment.class.getDeclaredField(name);
            position.setAccessible(true);
            // A null target writes the static field; 0 means All genres and the rank sort.
            position.setInt(null, 0);
        }
    }

    /** The tabs list recent, upcoming, followed and all games by rank, an ad in the 7th row. */
    @Test
    public void tabsSortGamesIntoRecentUpcomingFollowingAndAll() throws Exception {
        // Dogwood, id 104, is followed before the activity starts, so Following lists it.
        prefs().edit().putString("PREF_FAVORITE_LIST", "[104]").commit();
        MainActivity main = start();

        assertEquals("Birch,Ash", titles(main, 0));
        // Undated Elm counts as upcoming and sorts with the dated games by rank.
        assertEquals("Elm,Dogwood,Gum", titles(main, 1));
        assertEquals("Dogwood", titles(main, 2));
        // The ad takes row index 6, so Gum, rank 7, is pushed to the 8th row.
        assertEquals("Cedar,Birch,Elm,Dogwood,Ash,Fir,ad,Gum", titles(main, 3));
    }

    /** Reopening Games uses the cached list until it is older than 6 hours. */
    @Test
    public void gamesAreCachedForSixHours() throws Exception {
        MainActivity main = start();
        // games.json now holds only Oak, so the rows show where the list came from: the old eight
        // rows mean the cache was used, Oak alone means a fresh load.
        writeGames(game(108, "Oak", -5, 1, "Action"));
        // An anonymous subclass hands out the mDataManager field of a BaseController, whose cache
        // timestamp is set below.
        DataManager data = new BaseController() {
            DataManager data() {
                return mDataManager;
            }
        }.data();
        // The cache's age is only held by the app's DataManager.
        Field timestamp = DataManager.class.getDeclaredField("mReceivedGameListTimestamp");
        timestamp.setAccessible(true);

        // Five hours is inside the six-hour window, so reopening keeps the cached rows even though
        // the file changed.
        timestamp.setLong(data, System.currentTimeMillis() - 5 * 3600000L);
        main.onBackPressed();
        showGames(main);
        assertEquals("Cedar,Birch,Elm,Dogwood,Ash,Fir,ad,Gum", titles(main, 3));

        // Seven hours is past the window, so the list is loaded again; a single game gets no ad
        // row.
        timestamp.setLong(data, System.currentTimeMillis() - 7 * 3600000L);
        main.onBackPressed();
        showGames(main);
        assertEquals("Oak", titles(main, 3));
    }

    /** A failed load hides the progress bar and shows the server error message. */
    @Test
    public void failedLoadShowsServerError() throws Exception {
        // assertTrue confirms the file existed and is gone, so the stub has no game list to
        // return.
        assertTrue(mGamesFile.delete());
        MainActivity main = start();

        TextView snackbar = main.getWindow().getDecorView()
                .findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(main.getString(R.string.msg_server_error), snackbar.getText().toString());
        // The All tab is empty, not filled from stale data.
        assertEquals("", titles(main, 3));
    }

    /**
     * The genre spinner filters the lists; sort by date (undated last) and by title. A game
     * without genres is under none.
     */
    @Test
    public void genreFilterAndSortReorderTheLists() throws Exception {
        // The games are read back with double quotes already in place, while Hazel still carries
        // single quotes, so the replace of ",'genres':['']" matches and drops its genres key
        // entirely.
        String games = new String(Files.readAllBytes(mGamesFile.toPath()));
        writeGames(games.substring(1, games.length() - 1),
                game(108, "Hazel", -1000, 8, "").replace(",'genres':['']", ""));
        MainActivity main = start();
        Spinner genres = main.findViewById(R.id.spinner_genres);
        Spinner sort = main.findViewById(R.id.spinner_sort);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < genres.getCount(); i++) {
            items.add(genres.getItemAtPosition(i));
        }
        // Genres are upper-cased and kept in first-seen order; Elm's action and rpg add nothing
        // new and Hazel adds none.
        assertEquals("[All genres, ACTION, RPG, RACING, SPORTS, PUZZLE]", items.toString());

        select(genres, 1);
        // ACTION keeps Cedar, Elm and Ash in rank order.
        assertEquals("Cedar,Elm,Ash", titles(main, 3));
        // Birch is an RPG, so Recent keeps only Ash.
        assertEquals("Ash", titles(main, 0));
        select(sort, 1);
        // The date sort puts the older Cedar (-185) before Ash (-10) and the undated Elm last.
        assertEquals("Cedar,Ash,Elm", titles(main, 3));
        select(sort, 2);
        assertEquals("Ash,Cedar,Elm", titles(main, 3));
        select(genres, 0);
        // Hazel, with no genres, shows up only under All genres; the ad keeps row index 6 whatever
        // the sort.
        assertEquals("Ash,Birch,Cedar,Dogwood,Elm,Fir,ad,Gum,Hazel", titles(main, 3));
        select(sort, 0);
        assertEquals("Cedar,Birch,Elm,Dogwood,Ash,Fir,ad,Gum,Hazel", titles(main, 3));
    }

    /** Search shows All by title, no swiping, no filters; closing or Back restores them. */
    @Test
    public void searchFiltersAllGamesByTitle() throws Exception {
        // Built without start, so the search item can be checked before Games is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.menu_item_search).isVisible());
        showGames(main);
        idle();
        assertTrue(menu.findItem(R.id.menu_item_search).isVisible());
        SearchView search = (SearchView) menu.findItem(R.id.menu_item_search).getActionView();
        ViewPager pager = main.findViewById(R.id.pager);
        // Starting from Upcoming shows that search jumps to All and that closing it returns here.
        pager.setCurrentItem(1);

        // The first round closes search with the close button, the second with Back; both must
        // restore the screen.
        for (boolean back : new boolean[] {false, true}) {
            search.findViewById(android.support.v7.appcompat.R.id.search_button).performClick();
            idle();
            assertEquals(3, pager.getCurrentItem());
            assertSearching(main, true);
            // "E" also matches the lower-case e in Cedar, so the match ignores case; the search
            // result has no ad row.
            search.setQuery("E", false);
            idle();
            assertEquals("Cedar,Elm", titles(main, 3));

            if (back) {
                main.onBackPressed();
            } else {
                // The first tap clears the text, the second closes the search.
                search.findViewById(android.support.v7.appcompat.R.id.search_close_btn).performClick();
                search.findViewById(android.support.v7.appcompat.R.id.search_close_btn).performClick();
            }
            idle();
            assertEquals(1, pager.getCurrentItem());
            assertSearching(main, false);
            assertEquals("Cedar,Birch,Elm,Dogwood,Ash,Fir,ad,Gum", titles(main, 3));
            // Back to Upcoming for the next round.
            pager.setCurrentItem(1);
        }
    }

    /** The detail's watch button adds and removes the game in Following and favourites. */
    @Test
    public void watchButtonFollowsGame() throws Exception {
        MainActivity main = start();
        // Following starts empty and shows its empty view.
        assertEquals(View.VISIBLE, page(main, 2).findViewById(R.id.layout_empty).getVisibility());
        assertEquals("", titles(main, 2));

        // Row 0 of Recent is Birch, id 102.
        list(main, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_click)
                .performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.text_title);
        // Waits for the detail title, which is filled once the detail data has loaded.
        StubApi.waitFor(() -> title.length() > 0);

        // Followed ids are saved as a bracketed list; the Following tab of main, which stays open,
        // shows the change.
        detail.findViewById(R.id.layout_watch).performClick();
        idle();
        assertEquals("[102]", prefs().getString("PREF_FAVORITE_LIST", null));
        assertEquals("Birch", titles(main, 2));
        assertEquals(View.GONE, page(main, 2).findViewById(R.id.layout_empty).getVisibility());

        // A second tap unfollows; the preference is kept as "[]" rather than removed.
        detail.findViewById(R.id.layout_watch).performClick();
        idle();
        assertEquals("[]", prefs().getString("PREF_FAVORITE_LIST", null));
        assertEquals("", titles(main, 2));
        assertEquals(View.VISIBLE, page(main, 2).findViewById(R.id.layout_empty).getVisibility());
    }

    /** Filters and tabs are hidden and the pager takes no swipe while searching. */
    private static void assertSearching(MainActivity main, boolean searching) {
        ViewPager pager = main.findViewById(R.id.pager);
        int filters = searching ? View.GONE : View.VISIBLE;
        assertEquals(filters, main.findViewById(R.id.layout_filter).getVisibility());
        assertEquals(filters, main.findViewById(R.id.sliding_tabs).getVisibility());
        // A single ACTION_DOWN at (1,1) is enough to probe whether the pager takes gestures, as
        // its onTouchEvent result says.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertEquals(!searching, pager.onTouchEvent(touch));
    }

    private static MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showGames(main);
        return main;
    }

    /** Taps Games in the drawer and waits until its progress bar is gone. */
    private static void showGames(MainActivity main) throws Exception {
        // Idles first so the drawer rows are laid out and position 1 has a view holder.
        idle();
        RecyclerView drawer = main.findViewById(R.id.recycler_navigation);
        drawer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_click).performClick();
        idle();
        View progress = main.findViewById(R.id.progress_bar);
        // The list arrives through the stub, so this waits on the progress bar rather than relying
        // on idle alone.
        StubApi.waitFor(() -> progress.getVisibility() == View.GONE);
    }

    private static View page(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Selecting the tab and idling makes sure its fragment exists before instantiateItem
        // fetches it.
        pager.setCurrentItem(tab);
        idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
    }

    private static RecyclerView list(MainActivity main, int tab) {
        return page(main, tab).findViewById(R.id.recycler_games);
    }

    /** The row titles of a tab, ads as "ad". */
    private static String titles(MainActivity main, int tab) {
        RecyclerView list = list(main, tab);
        List<String> titles = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; the
        // h1500dp qualifier keeps every row of these lists on screen. An empty list gives "".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_title);
            titles.add(title.getText().toString().startsWith("Ad ") ? "ad" : title.getText().toString());
        }
        return String.join(",", titles);
    }

    private static void select(Spinner spinner, int position) {
        // Idling lets the selection listener run and the lists refresh before the caller reads
        // them.
        spinner.setSelection(position);
        idle();
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        // PREF_PLATFORM and PREF_FAVORITE_LIST are read from and written to this file, named after
        // R.string.app_name.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /** A game released the given days from today (null: no date), with comma-separated genres. */
    private static String game(int id, String title, Integer days, int rank, String genres) {
        // For example, days 30 gives a quoted ISO date 30 days after today; null gives an unquoted
        // JSON null.
        String date = days == null ? "null" : "'" + LocalDate.now().plusDays(days) + "'";
        // "action,rpg" becomes ['action','rpg']; single quotes keep the text readable, so titles
        // must not contain an apostrophe, as writeGames turns every ' into ".
        return "{'id':" + id + ",'title':'" + title + "','publisher':'P','releaseDate':" + date
                + ",'genres':['" + genres.replace(",", "','") + "'],'score':80,'rank':" + rank + "}";
    }

    private void writeGames(String... games) throws Exception {
        // Overwrites the file with one JSON array of the given objects.
        Files.write(mGamesFile.toPath(), ("[" + String.join(",", games) + "]").replace('\'', '"').getBytes());
    }
}
