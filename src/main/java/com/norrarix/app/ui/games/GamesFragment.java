/*
 * Hosts the games screen: a tabbed pager of game lists with genre and sort spinners above it,
 * driven by EventBus events. onViewCreated registers for events and starts a fetch through
 * GamesController. The fetch result fills the genre spinner and may request an update, while
 * spinner changes, follow events and search events call back into the controller to filter, sort
 * or search. Opening the search view jumps to the last page and hides the tabs and filters, and
 * closing it reapplies the filter and returns to the saved page. The subscription lasts from
 * onViewCreated until onDestroyView.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;

import com.norrarix.app.R;
import com.norrarix.app.model.FailureEvent;
import com.norrarix.app.model.FailureType;
import com.norrarix.app.model.games.controller.GamesController;
import com.norrarix.app.model.games.event.FetchGamesEvent;
import com.norrarix.app.model.games.event.FollowGameEvent;
import com.norrarix.app.model.games.event.GamesSearchEvent;
import com.norrarix.app.model.games.event.GamesSearchViewEvent;
import com.norrarix.app.model.games.item.GameSortType;
import com.norrarix.app.ui.BaseFragment;
import com.norrarix.app.ui.view.LockableViewPager;
import com.norrarix.app.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GamesFragment extends BaseFragment {

    /**
     * Static, so the chosen spinner positions outlive this fragment instance and are put back into
     * the spinners when the next fetch result arrives.
     */
    private static int spinnerGenresPosition = 0;
    private static int spinnerSortPosition = 0;

    @BindView(R.id.layout_filter)
    protected LinearLayout layoutFilter;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.pager)
    protected LockableViewPager pager;
    @BindView(R.id.sliding_tabs)
    protected TabLayout slidingTabs;
    @BindView(R.id.spinner_genres)
    protected Spinner spinnerGenres;
    @BindView(R.id.spinner_sort)
    protected Spinner spinnerSort;

    /**
     * A spinner reports its initial selection once when it is set up; these flags swallow that
     * first call when it is the first entry, which the unfiltered lists already show. A position
     * restored by onFetchEvent is applied.
     */
    private boolean isGenresInitialization = true;
    private boolean isSortInitialization = true;
    private Context mContext;
    private GamesAdapter mGamesAdapter;
    private GamesController mGamesController;
    /**
     * An empty string means no search is active; onFollowEvent uses this to choose between
     * repeating the search and refiltering.
     */
    private String mSearch = "";
    /**
     * Stays null, and mSort stays 0, until a spinner selection gets past the initialization check;
     * onFilterSort passes them on as they are.
     */
    private String mFilter;
    private int mSort;
    /**
     * Page shown before the search view opened, restored when it closes.
     */
    private int mLastPagerItem;

    public static GamesFragment newInstance() {
        return new GamesFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = view.getContext();
        mGamesController = new GamesController(mContext);

        // Registered before getGames so the FetchGamesEvent or FailureEvent that follows can reach
        // this fragment.
        EventBus.getDefault().register(this);

        initView();

        mAnalyticsManager.trackGames();

        // The bar stays up until a fetch result without an update, or a failure, hides it.
        progressBar.setVisibility(View.VISIBLE);
        mGamesController.getGames();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_games;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.title_games_fragment);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(final FollowGameEvent event) {
        // After a follow change the current view is rebuilt: the active search is repeated, or
        // else the last filter and sort are reapplied.
        if (!mSearch.equals("")) {
            mGamesController.search(mSearch);
        } else {
            mGamesController.filterAndSortGames(mFilter, mSort);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchEvent(FetchGamesEvent event) {
        // The genre list is rebuilt from each fetch result, in the set's iteration order.
        ArrayAdapter<String> genresAdapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, event.genreSet.toArray(new String[event.genreSet.size()]));
        genresAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGenres.setAdapter(genresAdapter);
        // Reapplies the stored positions; a non-zero position reaches the listener and triggers
        // filtering, while position 0 on a first selection is swallowed by the flags.
        spinnerGenres.setSelection(spinnerGenresPosition);
        spinnerSort.setSelection(spinnerSortPosition);
        // When the event asks for an update, the controller is told to refresh and the progress
        // bar is left visible.
        if (event.update) {
            mGamesController.updateGames();
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailureEvent(FailureEvent event) {
        progressBar.setVisibility(View.GONE);
        // Every failure type but NO_CONNECTION is shown as a server error.
        if (event.failureType == FailureType.NO_CONNECTION) {
            Snackbar.make(pager, R.string.msg_no_connection, Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(pager, R.string.msg_server_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(GamesSearchEvent event) {
        // Stored so that a later follow event repeats this search.
        mSearch = event.search;
        mAnalyticsManager.trackGameSearch(event.search);
        mGamesController.search(event.search);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchViewEvent(GamesSearchViewEvent event) {
        if (event.isViewActivated) {
            // Opening the search view clears any previous search and runs an empty one. It then
            // remembers the current page and moves to the last page, ALL in GamesAdapter's order,
            // with swiping locked so the results stay on that page.
            mSearch = "";
            mGamesController.search("");
            mLastPagerItem = pager.getCurrentItem();
            pager.setCurrentItem(mGamesAdapter.getCount() - 1);
            pager.setSwipeLocked(true);
            layoutFilter.setVisibility(View.GONE);
            slidingTabs.setVisibility(View.GONE);
        } else {
            // Closing reapplies the genre and sort filter, then returns to the saved page and
            // unlocks swiping.
            onFilterSort();
            pager.setCurrentItem(mLastPagerItem);
            pager.setSwipeLocked(false);
            layoutFilter.setVisibility(View.VISIBLE);
            slidingTabs.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mGamesAdapter = new GamesAdapter(mContext, getChildFragmentManager());
        pager.setAdapter(mGamesAdapter);
        slidingTabs.setupWithViewPager(pager);

        // Tints both spinner backgrounds grey; SRC_ATOP keeps each drawable's shape and replaces
        // its colour.
        spinnerGenres.getBackground().setColorFilter(Utils.getColor(mContext, R.color.lightishGray),
                PorterDuff.Mode.SRC_ATOP);
        spinnerSort.getBackground().setColorFilter(Utils.getColor(mContext, R.color.lightishGray),
                PorterDuff.Mode.SRC_ATOP);

        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.title_games_sort_list));
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSort.setAdapter(sortAdapter);

        // For example, a first callback with position 0 only clears the flag; a later pick of
        // position 2 stores 2, reads that genre name from the adapter and refilters.
        spinnerGenres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isGenresInitialization && position == 0) {
                    isGenresInitialization = false;
                } else {
                    isGenresInitialization = false;
                    spinnerGenresPosition = position;
                    mFilter = (String) spinnerGenres.getAdapter().getItem(position);
                    onFilterSort();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isSortInitialization && position == 0) {
                    isSortInitialization = false;
                } else {
                    isSortInitialization = false;
                    spinnerSortPosition = position;
                    // Positions follow the order of the title_games_sort_list array: 0 is score, 1
                    // date and 2 title; any other position leaves mSort unchanged but still
                    // refilters.
                    switch (position) {
                        case 0:
                            mSort = GameSortType.SCORE;
                            break;
                        case 1:
                            mSort = GameSortType.DATE;
                            break;
                        case 2:
                            mSort = GameSortType.TITLE;
                            break;
                    }
                    onFilterSort();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Both spinners and the closing of the search view all send the current filter and sort to the
     * controller through here.
     */
    private void onFilterSort() {
        mGamesController.filterAndSortGames(mFilter, mSort);
    }

}
