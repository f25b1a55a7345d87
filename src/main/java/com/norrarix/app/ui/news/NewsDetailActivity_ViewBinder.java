/*
 * Creates the binding for the news detail screen, passing the finder, activity and source to a
 * constructor that looks up its views.
 */
package com.norrarix.app.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailActivity_ViewBinder implements ViewBinder<NewsDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, NewsDetailActivity target, Object source) {
        return new NewsDetailActivity_ViewBinding<>(target, finder, source);
    }
}
