/*
 * Creates the binding for a static navigation row, passing the finder, holder and source to a
 * constructor that looks up the row's views at once.
 */
package com.norrarix.app.ui.navigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationAdapter$StaticViewHolder_ViewBinder implements ViewBinder<NavigationAdapter.StaticViewHolder> {
    @Override
    public Unbinder bind(Finder finder, NavigationAdapter.StaticViewHolder target, Object source) {
        return new NavigationAdapter$StaticViewHolder_ViewBinding<>(target, finder, source);
    }
}
