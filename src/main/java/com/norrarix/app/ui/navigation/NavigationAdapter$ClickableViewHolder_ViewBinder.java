/*
 * Creates the binding for a clickable navigation row, passing the finder, holder and source to a
 * constructor that looks up the row's views at once.
 */
package com.norrarix.app.ui.navigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationAdapter$ClickableViewHolder_ViewBinder implements ViewBinder<NavigationAdapter.ClickableViewHolder> {
    @Override
    public Unbinder bind(Finder finder, NavigationAdapter.ClickableViewHolder target, Object source) {
        return new NavigationAdapter$ClickableViewHolder_ViewBinding<>(target, finder, source);
    }
}
