/*
 * Hands ButterKnife a ReviewsActivity_ViewBinding that fills the activity's bound views from the
 * given source.
 */
package com.norrarix.app.ui.reviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewsActivity_ViewBinder implements ViewBinder<ReviewsActivity> {
  @Override public Unbinder bind(final Finder finder, final ReviewsActivity target, Object source) {
    return new ReviewsActivity_ViewBinding<>(target, finder, source);
  }
}
