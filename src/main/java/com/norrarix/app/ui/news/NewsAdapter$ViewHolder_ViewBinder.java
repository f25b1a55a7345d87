/*
 * Creates the binding for a news row, passing the finder, holder and source to a constructor that
 * looks up all the row's views.
 */
package com.norrarix.app.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsAdapter$ViewHolder_ViewBinder implements ViewBinder<NewsAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, NewsAdapter.ViewHolder target, Object source) {
        return new NewsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
