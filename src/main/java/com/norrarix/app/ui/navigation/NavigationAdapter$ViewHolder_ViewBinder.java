/*
 * Creates the base binding for any navigation row, filling the holder's title and click-area
 * fields from the source view.
 */
package com.norrarix.app.ui.navigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationAdapter$ViewHolder_ViewBinder implements ViewBinder<NavigationAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, NavigationAdapter.ViewHolder target, Object source) {
        return new NavigationAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
