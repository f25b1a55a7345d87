/*
 * Drives the main screen in Robolectric against the stub API server. The tests cover a start with
 * and without a stored platform, the platform chooser, drawer navigation with Back and recreation,
 * Settings changes that reload News and Games, and analytics events. Each test opens the activity
 * through start(), which keeps its controller for recreate and waits until the News list stops
 * refreshing. Helpers reach drawer rows through their RecyclerView holders and run the main looper
 * after each tap so posted work takes place. They also read the same shared preferences file that
 * the app writes.
 */
package com.norrarix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarix.app.R;
import com.norrarix.app.StubApi;
import com.norrarix.app.ui.news.NewsFragment;
import com.norrarix.app.ui.settings.SelectPlatformActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Serves the API that the app calls, for the length of each test.
     */
    @Rule
    public StubApi api = new StubApi();

    /**
     * Set by start(), so that drawerSwitchesSectionsAndBackReturns can recreate the activity as a
     * screen turn would.
     */
    private ActivityController<MainActivity> mController;
    /**
     * Event names in the order they were logged, filled by mTree only while it is planted.
     */
    private final List<String> mEvents = new ArrayList<>();
    private final Timber.Tree mTree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if ("Analytics".equals(tag)) {
                // Keeps the first space-separated word as the event name; the assertions compare
                // only these names.
                mEvents.add(message.split(" ")[0]);
            }
        }
    };

    @After
    public void uproot() {
        // Only screensReportAnalyticsEvents plants the tree, and Timber's forest is global, so the
        // tree is removed here to keep it out of later tests.
        if (Timber.forest().contains(mTree)) {
            Timber.uproot(mTree);
        }
    }

    /** The drawer, toolbar and News open, and SelectPlatformActivity over them on a first start. */
    @Test
    public void startShowsNewsAndAsksForPlatform() throws Exception {
        MainActivity main = start();
        // No platform is stored in this test, so the start must show the drawer closed and News
        // both in the toolbar and in the content frame.
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertEquals("News", title(main));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof NewsFragment);
        assertEquals("News", rowText(main, 0));
        assertEquals("Games", rowText(main, 1));
        assertEquals("Settings", rowText(main, 2));
        assertHighlight(main, 0);
        // Without a stored platform, the main screen asks for one by starting the chooser.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectPlatformActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Back is ignored until a platform is chosen; PS is stored and the screen closes after 500 ms. */
    @Test
    public void selectPlatformStoresChoiceAndClosesAfterDelay() throws Exception {
        MainActivity main = start();
        SelectPlatformActivity select = Robolectric.buildActivity(SelectPlatformActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Back before a choice must neither finish the chooser nor store anything.
        select.onBackPressed();
        assertFalse(select.isFinishing());
        assertNull(prefs().getString("PREF_PLATFORM", null));

        select.findViewById(R.id.layout_ps).performClick();
        idle();
        assertEquals("Ps4Games", prefs().getString("PREF_PLATFORM", null));
        assertEquals(R.drawable.ic_ps_logo_selected, shadowOf(
                ((ImageView) select.findViewById(R.id.image_ps)).getDrawable()).getCreatedFromResId());
        // The clock is moved in two steps to pin the delay: at 499 ms the screen is still open,
        // and at 500 ms it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(select.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(select.isFinishing());
    }

    /**
     * Drawer rows show their section and highlight, a section shown before comes back;
     * Back goes back through them, then closes, also after the screen turned.
     */
    @Test
    public void drawerSwitchesSectionsAndBackReturns() throws Exception {
        // A stored platform keeps the chooser from starting, which the next assertion checks.
        store("XboxOneGames");
        MainActivity main = start();
        assertNull(shadowOf(main).getNextStartedActivity());
        Fragment news = content(main);
        tapRow(main, 1);
        assertEquals("Games", title(main));
        assertHighlight(main, 1);
        tapRow(main, 0);
        // Going back to News reuses the same fragment instance instead of making a new one.
        assertSame(news, content(main));
        tapRow(main, 2);
        assertEquals("Settings", title(main));
        assertHighlight(main, 2);

        // Recreating the activity, as after a rotation, must keep the section and its highlight.
        mController.recreate();
        main = mController.get();
        idle();
        assertEquals("Settings", title(main));
        assertHighlight(main, 2);
        // Back walks the visits in reverse: Settings, then News, Games and News. The last News is
        // the first visit, after which Back closes the screen.
        for (String section : new String[] {"News", "Games", "News"}) {
            main.onBackPressed();
            idle();
            assertEquals(section, title(main));
            assertHighlight(main, section.equals("News") ? 0 : 1);
        }
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Settings shows and changes platform and country, and News and Games load again for the new platform. */
    @Test
    public void settingsChangeIsStoredAndReloadsData() throws Exception {
        store("XboxOneGames");
        MainActivity main = start();
        // The News titles of the stored platform start with its name, here Xbox One.
        assertTrue(firstNewsTitle(main).startsWith("Xbox One: "));
        tapRow(main, 1);
        final View progress = main.findViewById(R.id.progress_bar);
        // Waits until Games has loaded, so its list is cached before Settings opens.
        StubApi.waitFor(() -> progress.getVisibility() == View.GONE);
        tapRow(main, 2);
        assertEquals("Xbox One", text(main, R.id.text_platform));
        assertEquals("United Kingdom", text(main, R.id.text_country));
        // Only opening Settings keeps the cached games.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        tapRow(main, 2);

        // Picks the second entry of the platform list; both the label and the stored key must
        // change at once.
        pick(main, R.id.layout_platform, 1);
        assertEquals("PS4", text(main, R.id.text_platform));
        assertEquals("Ps4Games", prefs().getString("PREF_PLATFORM", null));
        pick(main, R.id.layout_country, 1);
        assertEquals("United States", text(main, R.id.text_country));
        assertEquals("us", prefs().getString("PREF_COUNTRY", null));

        // With the cache kept, Games and News would show the old lists at once, before any answer.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.progress_bar).getVisibility());
        main.onBackPressed();
        // News is emptied before its reload, and the first row must then carry the new platform.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_news)).getAdapter().getItemCount());
        assertTrue(firstNewsTitle(main).startsWith("PS4: "));
    }

    /** News, Games and Settings report their events through AnalyticsManager. */
    @Test
    public void screensReportAnalyticsEvents() throws Exception {
        Timber.plant(mTree);
        store("XboxOneGames");
        MainActivity main = start();
        // Passing mEvents as the message prints the recorded names if news is missing.
        assertTrue(mEvents.toString(), mEvents.contains("news"));
        tapRow(main, 1);
        tapRow(main, 2);
        // Only the last two events are compared, so events logged while News starts don't matter.
        assertEquals("[games, settings]",
                mEvents.subList(mEvents.size() - 2, mEvents.size()).toString());
    }

    /**
     * setup() takes the activity through create, start and resume; idle then runs posted work
     * before the wait for the first News load to end.
     */
    private MainActivity start() throws Exception {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mController.get();
        idle();
        final SwipeRefreshLayout swipe = main.findViewById(R.id.layout_swipe);
        StubApi.waitFor(() -> !swipe.isRefreshing());
        return main;
    }

    /**
     * Waits for any refresh to end before it reads the title of the first News row.
     */
    private static String firstNewsTitle(MainActivity main) throws Exception {
        final SwipeRefreshLayout swipe = main.findViewById(R.id.layout_swipe);
        StubApi.waitFor(() -> !swipe.isRefreshing());
        RecyclerView news = main.findViewById(R.id.recycler_news);
        return ((TextView) news.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_title)).getText().toString();
    }

    /**
     * Taps a settings line, which opens an AlertDialog list, clicks the item at position and
     * requires that the dialog has closed.
     */
    private static void pick(MainActivity main, int layoutId, int position) {
        main.findViewById(layoutId).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        idle();
        assertFalse(dialog.isShowing());
    }

    private static View row(MainActivity main, int position) {
        RecyclerView recycler = main.findViewById(R.id.recycler_navigation);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(MainActivity main, int position) {
        row(main, position).findViewById(R.id.layout_click).performClick();
        idle();
    }

    private static String rowText(MainActivity main, int position) {
        return ((TextView) row(main, position).findViewById(R.id.text_title)).getText().toString();
    }

    /**
     * Row i must show its selected icon when i equals selected and its normal icon otherwise; e.g.
     * selected 1 expects news_normal, games_selected and settings_normal.
     */
    private static void assertHighlight(MainActivity main, int selected) {
        int[][] icons = {{R.drawable.ic_menu_news_normal, R.drawable.ic_menu_news_selected},
                {R.drawable.ic_menu_games_normal, R.drawable.ic_menu_games_selected},
                {R.drawable.ic_menu_settings_normal, R.drawable.ic_menu_settings_selected}};
        for (int i = 0; i < 3; i++) {
            ImageView image = (ImageView) row(main, i).findViewById(R.id.image_menu);
            assertEquals(icons[i][i == selected ? 1 : 0], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    private static String title(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        // Must name the same file as the app, the app_name string in private mode, or the stored
        // values would not be seen.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static void store(String platform) {
        // commit writes at once, so the value is there before the activity starts.
        prefs().edit().putString("PREF_PLATFORM", platform).commit();
    }

    /**
     * Runs the tasks queued on the main looper now, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
