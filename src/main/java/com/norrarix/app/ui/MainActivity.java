/*
 * Main screen with a drawer of three sections. A tap in the drawer swaps the matching fragment
 * into layout_content on the back stack, and mCurrentType records the section across recreation.
 * Back first closes the drawer, then collapses an open search, then pops one fragment and syncs
 * the drawer highlight and mCurrentType to the fragment now shown, finishing the activity at the
 * last entry. The search view in the options menu shows only for Games and posts its text and its
 * open or closed state on the default EventBus.
 */
package com.norrarix.app.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.norrarix.app.R;
import com.norrarix.app.model.games.event.GamesSearchEvent;
import com.norrarix.app.model.games.event.GamesSearchViewEvent;
import com.norrarix.app.model.navigation.NavigationItem;
import com.norrarix.app.model.navigation.NavigationType;
import com.norrarix.app.ui.games.GamesFragment;
import com.norrarix.app.ui.navigation.NavigationAdapter;
import com.norrarix.app.ui.news.NewsFragment;
import com.norrarix.app.ui.settings.SelectPlatformActivity;
import com.norrarix.app.ui.settings.SettingsFragment;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the navigation drawer and swaps News, Games and Settings into layout_content. mCurrentType
 * must stay in step with the NavigationItem types and the fragment shown.
 */
public class MainActivity extends BaseActivity
        implements NavigationAdapter.OnNavigationClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Bundle key under which mCurrentType survives recreation.
     */
    private static final String STATE_CURRENT_TYPE = "STATE_CURRENT_TYPE";

    @BindView(R.id.drawer_layout) protected DrawerLayout drawerLayout;
    @BindView(R.id.recycler_navigation) protected RecyclerView recyclerNavigation;

    /**
     * Holds a NavigationType value, not a drawer position; onNavigationClick maps a position to
     * its type before comparing.
     */
    private int mCurrentType;
    /**
     * The order of items sets the drawer positions: 0 is News, 1 is Games, 2 is Settings.
     * onBackPressed relies on this when it passes those numbers to the adapter.
     */
    private List<NavigationItem> mNavigationList;

    // Search view
    private SearchView mSearchView;
    /**
     * True while search is expanded. A search click sets it; close, Back, or leaving Games clears
     * it.
     */
    private boolean isSearchViewVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate has bound the views, and initNavigation must run before
        // the restore branch reads the adapter.
        initView();
        initNavigation();

        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        if (savedInstanceState == null) {
            mCurrentType = NavigationType.NEWS;
            // First launch puts News on the back stack as its only entry, so the count is 1 and
            // Back from News finishes.
            pushFragment(NewsFragment.newInstance());
            mAnalyticsManager.trackNews();
        } else {
            // Recreated: the fragment manager has brought back the shown section and the back
            // stack, so only the type and the drawer highlight are restored.
            mCurrentType = savedInstanceState.getInt(STATE_CURRENT_TYPE);
            ((NavigationAdapter) recyclerNavigation.getAdapter()).onChangeFragment(mCurrentType);
        }
        // Show platform selection if never configured
        if (!mSettingsManager.isPlatformSelected()) {
            // Checked on every creation, recreations included, for as long as no platform is
            // stored.
            SelectPlatformActivity.show(this);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_TYPE, mCurrentType);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (isSearchViewVisible) {
            isSearchViewVisible = false;
            // Collapses search before anything is popped, so with search open Back does not leave
            // the section.
            mSearchView.onActionViewCollapsed();
            // Notify for change
            EventBus.getDefault().post(new GamesSearchViewEvent(false));
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            // A count of 1 means only the first section remains, so Back finishes instead of
            // emptying the container. Example: News, Games, Settings gives 3 entries. Back pops to
            // Games (2), again to News (1), and a third Back finishes.
            if (backStackEntryCount > 1) {
                // An immediate pop lets findFragmentById below see the fragment that is now shown.
                fragmentManager.popBackStackImmediate();
                Fragment fragment = fragmentManager.findFragmentById(R.id.layout_content);
                NavigationAdapter adapter = (NavigationAdapter) recyclerNavigation.getAdapter();
                // Matched by simple class name. Any other fragment leaves both the highlight and
                // mCurrentType unchanged.
                switch (fragment.getClass().getSimpleName()) {
                    case "NewsFragment":
                        adapter.onChangeFragment(0);
                        mCurrentType = NavigationType.NEWS;
                        break;
                    case "GamesFragment":
                        adapter.onChangeFragment(1);
                        mCurrentType = NavigationType.GAMES;
                        break;
                    case "SettingsFragment":
                        adapter.onChangeFragment(2);
                        mCurrentType = NavigationType.SETTINGS;
                        break;
                }
                // whatever change invalidate to update option menu
                invalidateOptionsMenu();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_item_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView carry out its default submit action with the
                // searchable info set above.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing the field, is posted. Returning true marks
                // it as handled.
                EventBus.getDefault().post(new GamesSearchEvent(newText));
                return true;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                isSearchViewVisible = false;
                EventBus.getDefault().post(new GamesSearchViewEvent(false));
                // Returning false lets SearchView clear and collapse as usual.
                return false;
            }
        });
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSearchViewVisible = true;
                EventBus.getDefault().post(new GamesSearchViewEvent(true));
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_item_search);
        // Search is offered only on the Games screen.
        item.setVisible(mCurrentType == NavigationType.GAMES);
        if (mCurrentType == NavigationType.GAMES && isSearchViewVisible) {
            // Expands search again after a menu rebuild, so an open search on Games stays open
            // after invalidateOptionsMenu.
            mSearchView.onActionViewExpanded();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    // NavigationAdapter.OnNavigationClickListener

    @Override
    public void onNavigationClick(int pos) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        int type = mNavigationList.get(pos).getType();
        // Tapping the current section does nothing, which avoids pushing the same section twice in
        // a row.
        if (type == mCurrentType) {
            return;
        }
        mCurrentType = type;
        switch (mCurrentType) {
            case NavigationType.NEWS:
                // Reuses a fragment the manager still holds under this tag, for example one on the
                // back stack, and creates a new one only when none is found.
                Fragment f = getFragmentByTag(NewsFragment.class.getSimpleName());
                if (f == null) {
                    f = NewsFragment.newInstance();
                }
                pushFragment(f);
                break;
            case NavigationType.GAMES:
                f = getFragmentByTag(GamesFragment.class.getSimpleName());
                if (f == null) {
                    f = GamesFragment.newInstance();
                }
                pushFragment(f);
                break;
            case NavigationType.SETTINGS:
                f = getFragmentByTag(SettingsFragment.class.getSimpleName());
                if (f == null) {
                    f = SettingsFragment.newInstance();
                }
                pushFragment(f);
                break;
        }
        // Hide before show search view
        if (mCurrentType != NavigationType.GAMES) {
            // Clears the flag so onPrepareOptionsMenu does not expand search while another section
            // shows.
            isSearchViewVisible = false;
        }
        // Whatever type change hide the keyboard
        hideKeyboard();
        // whatever change invalidate to update option menu
        invalidateOptionsMenu();
    }

    private void pushFragment(Fragment fragment) {
        // Every section goes into layout_content under its simple class name, which the tag
        // lookups in onNavigationClick depend on.
        pushFragment(R.id.layout_content, fragment);
    }

    // initView methods

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Sets the toolbar's drawer icon to match whether the drawer is open.
        toggle.syncState();
    }

    private void initNavigation() {
        mNavigationList = new ArrayList<>();
        mNavigationList.add(new NavigationItem(NavigationType.NEWS, R.drawable.ic_menu_news_normal, R.drawable.ic_menu_news_selected,
                getString(R.string.menu_news)));
        mNavigationList.add(new NavigationItem(NavigationType.GAMES, R.drawable.ic_menu_games_normal, R.drawable.ic_menu_games_selected,
                getString(R.string.menu_games)));
        mNavigationList.add(new NavigationItem(NavigationType.SETTINGS, R.drawable.ic_menu_settings_normal, R.drawable.ic_menu_settings_selected,
                getString(R.string.menu_settings)));

        recyclerNavigation.setLayoutManager(new LinearLayoutManager(this));
        // Passes this activity as the click listener, so drawer taps reach onNavigationClick with
        // their position.
        NavigationAdapter adapter = new NavigationAdapter(this, mNavigationList, this);
        recyclerNavigation.setAdapter(adapter);
    }

}
