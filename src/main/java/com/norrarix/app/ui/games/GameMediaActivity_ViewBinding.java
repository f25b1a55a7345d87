/*
 * Binds GameMediaActivity's media list by id when constructed and sets the field back to null on
 * unbind.
 */
package com.norrarix.app.ui.games;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class GameMediaActivity_ViewBinding<T extends GameMediaActivity> implements Unbinder {
  protected T target;

  public GameMediaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerMedia = finder.findRequiredViewAsType(source, R.id.recycler_media, "field 'recyclerMedia'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerMedia = null;

    this.target = null;
  }
}
