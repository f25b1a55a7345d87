/*
 * Finds the swipe layout and recycler view by id when built, failing if either is missing, and
 * nulls them again in unbind.
 */
package com.norrarix.app.ui.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  public NewsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutSwipe = finder.findRequiredViewAsType(source, R.id.layout_swipe, "field 'layoutSwipe'", SwipeRefreshLayout.class);
    target.recyclerNews = finder.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once, because it clears target; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSwipe = null;
    target.recyclerNews = null;

    this.target = null;
  }
}
