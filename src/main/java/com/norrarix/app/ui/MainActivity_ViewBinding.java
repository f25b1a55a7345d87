/*
 * Binds MainActivity's drawer layout and navigation list by id when constructed, and sets both
 * fields back to null on unbind.
 */
package com.norrarix.app.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.recyclerNavigation = finder.findRequiredViewAsType(source, R.id.recycler_navigation, "field 'recyclerNavigation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.recyclerNavigation = null;

    this.target = null;
  }
}
