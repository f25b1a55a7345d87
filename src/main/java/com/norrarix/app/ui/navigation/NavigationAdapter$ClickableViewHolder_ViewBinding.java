/*
 * Adds the icon view to the base navigation row binding. Unbind keeps a local copy of the holder
 * because the base unbind nulls the shared target field. That base call also rejects a second
 * unbind, so the icon is cleared only after it succeeds.
 */
package com.norrarix.app.ui.navigation;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.norrarix.app.R;

public class NavigationAdapter$ClickableViewHolder_ViewBinding<T extends NavigationAdapter.ClickableViewHolder> extends NavigationAdapter$ViewHolder_ViewBinding<T> {
    public NavigationAdapter$ClickableViewHolder_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.imageMenu = finder.findRequiredViewAsType(source, R.id.image_menu, "field 'imageMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.imageMenu = null;
    }
}
