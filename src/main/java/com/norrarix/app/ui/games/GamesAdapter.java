/*
 * Supplies the four pages of the games screen, each a GameListFragment for one game type, along
 * with its tab title.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norrarix.app.R;
import com.norrarix.app.model.games.item.GameType;

public class GamesAdapter extends FragmentStatePagerAdapter {

    /**
     * Must equal the length of both arrays below; a position at or past their length would throw
     * ArrayIndexOutOfBoundsException.
     */
    private final static int PAGE_COUNT = 4;

    private Context mContext;
    /**
     * Index i here and index i in mGameTypes describe the same page, so reordering one array means
     * reordering the other.
     */
    private int mTabTitlesIds[] = { R.string.title_games_recent, R.string.title_games_upcoming,
            R.string.title_games_following, R.string.title_games_all };
    private int mGameTypes[] = { GameType.RECENT, GameType.UPCOMING, GameType.FOLLOWING, GameType.ALL };

    public GamesAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return GameListFragment.newInstance(mGameTypes[position]);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(mTabTitlesIds[position]);
    }

}
