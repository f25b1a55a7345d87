/*
 * Connects a GameListFragment to its layout for ButterKnife. It looks up the list view and the
 * empty view by id, stores them in the fragment's fields, and unbind sets them back to null.
 */
package com.norrarix.app.ui.games;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class GameListFragment_ViewBinding<T extends GameListFragment> implements Unbinder {
  protected T target;

  public GameListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerGames = finder.findRequiredViewAsType(source, R.id.recycler_games, "field 'recyclerGames'", RecyclerView.class);
    target.layoutEmpty = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerGames = null;
    target.layoutEmpty = null;

    this.target = null;
  }
}
