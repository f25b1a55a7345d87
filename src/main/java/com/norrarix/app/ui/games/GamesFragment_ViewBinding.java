/*
 * Connects a games fragment to six views of its layout and lets them go again. The constructor
 * looks each view up by id in the source, checks its class and stores it in a field of the target.
 * unbind then sets those fields and the kept target to null. Construction must come first, and
 * unbind may run only once: a second call finds no target and throws.
 */
package com.norrarix.app.ui.games;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;
import com.norrarix.app.ui.view.LockableViewPager;

public class GamesFragment_ViewBinding<T extends GamesFragment> implements Unbinder {
  protected T target;

  public GamesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutFilter = finder.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", LockableViewPager.class);
    target.slidingTabs = finder.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.spinnerGenres = finder.findRequiredViewAsType(source, R.id.spinner_genres, "field 'spinnerGenres'", Spinner.class);
    target.spinnerSort = finder.findRequiredViewAsType(source, R.id.spinner_sort, "field 'spinnerSort'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is copied before the check, so a repeated unbind throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutFilter = null;
    target.progressBar = null;
    target.pager = null;
    target.slidingTabs = null;
    target.spinnerGenres = null;
    target.spinnerSort = null;

    this.target = null;
  }
}
