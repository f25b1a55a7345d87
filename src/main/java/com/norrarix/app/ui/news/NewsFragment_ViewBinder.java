/*
 * Hands ButterKnife a NewsFragment_ViewBinding that fills the fragment's bound views from the
 * given source.
 */
package com.norrarix.app.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsFragment_ViewBinder implements ViewBinder<NewsFragment> {
  @Override public Unbinder bind(final Finder finder, final NewsFragment target, Object source) {
    return new NewsFragment_ViewBinding<>(target, finder, source);
  }
}
