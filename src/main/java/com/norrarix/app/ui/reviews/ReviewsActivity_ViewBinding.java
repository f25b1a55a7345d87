/*
 * Gives the reviews screen its list view, found by id and checked to be a RecyclerView, and clears
 * it on unbind. A second unbind throws, since the target is then already null.
 */
package com.norrarix.app.ui.reviews;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class ReviewsActivity_ViewBinding<T extends ReviewsActivity> implements Unbinder {
  protected T target;

  public ReviewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerReview = finder.findRequiredViewAsType(source, R.id.recycler_review, "field 'recyclerReview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerReview = null;

    this.target = null;
  }
}
