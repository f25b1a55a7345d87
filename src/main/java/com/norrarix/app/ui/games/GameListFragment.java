/*
 * Lists the games of one game type and mixes native ads in at fixed slots. Once the view exists,
 * the fragment builds a controller, an ads manager and the adapter, registers on the default
 * EventBus and asks the controller for the list. A games event for this type rebuilds the list and
 * starts an ad fetch if no ads are held yet. The later ads event rebuilds the list again with the
 * ads placed. Taps go to the tapped entry's own onClick.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.ads.NativeAd;
import com.norrarix.app.R;
import com.norrarix.app.manager.GamesAdsManager;
import com.norrarix.app.model.games.controller.GamesController;
import com.norrarix.app.model.games.event.GamesAdsEvent;
import com.norrarix.app.model.games.event.GamesEvent;
import com.norrarix.app.model.games.event.GamesEventBase;
import com.norrarix.app.model.games.item.GameAdHolder;
import com.norrarix.app.model.games.item.GameHolder;
import com.norrarix.app.model.games.item.GameItemHolder;
import com.norrarix.app.model.games.item.GameType;
import com.norrarix.app.ui.BaseFragment;
import com.norrarix.app.util.Const;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameListFragment extends BaseFragment implements GameListAdapter.OnGameClickListener {

    public static final String ARGUMENT_GAME_TYPE = "ARGUMENT_GAME_TYPE";

    // Games
    private int mGameType;
    private GamesController mGamesController;
    private GamesAdsManager mGamesAdsManager;

    // Views
    @BindView(R.id.recycler_games) protected RecyclerView recyclerGames;
    @BindView(R.id.layout_empty) protected LinearLayout layoutEmpty;
    private Context mContext;
    private GameListAdapter mGameAdapter;
    private List<GameItemHolder> mGameList;

    /**
     * The type travels in the arguments bundle, which the platform restores when it recreates the
     * fragment; without arguments mGameType stays 0.
     */
    public static GameListFragment newInstance(int gameType) {
        GameListFragment fragment = new GameListFragment();

        Bundle args = new Bundle();
        args.putInt(ARGUMENT_GAME_TYPE, gameType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mGameType = args.getInt(ARGUMENT_GAME_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = view.getContext();

        // init controller, adapter, etc
        mGamesController = new GamesController(mContext);
        mGamesAdsManager = new GamesAdsManager(mContext, mGameType);

        // initView must run before registering, because an event handler calls setGames, which
        // needs mGameList and the adapter to exist.
        initView();

        // fetch games list
        EventBus.getDefault().register(this);
        mGamesController.getGameList(mGameType);
    }

    @Override
    public void onDestroyView() {
        // This pairs with the registration in onViewCreated, so no event reaches a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    // region EventBus Listeners

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamesEvent(GamesEvent event) {
        if (event.gameType == mGameType) {
            setGames(event);

            // The check stops later games events from starting another ad fetch once ads are held.
            if (!mGamesAdsManager.hasAds())
                mGamesAdsManager.fetch(event.mParentGameId, event.gameList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamesAdsEvent(GamesAdsEvent event) {
        if (event.gameType == mGameType)
            setGames(event);
    }

    public void setGames(GamesEventBase event) {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        mGameList.clear();

        // i counts display slots from 1 and ni indexes the games. A slot where i is a multiple of
        // the interval takes an ad; if getAd returns null, nothing is added for that slot but i
        // still advances. With an interval of 7 and 12 games, the games fill slots 1 to 6, slot 7
        // takes an ad, games 7 to 12 fill slots 8 to 13, and the loop ends with i at 14.
        int i = 1;
        int ni = 0;

        // every 7th slot is reserved for an ad
        while (ni < event.gameList.size()) {

            if (i % Const.GAMES_ADS_INTERVAL != 0)
                mGameList.add(new GameHolder(event.gameList.get(ni++)));
            else {
                NativeAd ad = mGamesAdsManager.getAd();
                if (ad != null)
                    mGameList.add(new GameAdHolder(ad));
            }

            i++;
        }

        // When the games stop just before an ad slot, that ad is appended, as with 12 games where
        // i ends at 14. An empty game list leaves i at 1.
        if (i % Const.GAMES_ADS_INTERVAL == 0) {
            NativeAd ad = mGamesAdsManager.getAd();
            if (ad != null)
                mGameList.add(new GameAdHolder(ad));
        }

        mGameAdapter.notifyDataSetChanged();

        // Only the FOLLOWING type shows the empty view; for the other types it stays hidden from
        // initView.
        if (mGameType == GameType.FOLLOWING)
            layoutEmpty.setVisibility(mGameList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // endregion


    // region GameList listener

    @Override
    public void onGameClick(int pos) {
        // pos indexes the combined list, so ad entries and game entries each handle their own tap.
        mGameList.get(pos).onClick(mContext);
    }

    // endregion


    // region Private methods

    private void initView() {
        layoutEmpty.setVisibility(View.GONE);

        mGameList = new ArrayList<>();

        mGameAdapter = new GameListAdapter(mContext, mGameList, this);
        recyclerGames.setAdapter(mGameAdapter);
        recyclerGames.setLayoutManager(new LinearLayoutManager(mContext));
    }

    // endregion
}
