/*
 * Looks up the title text and click area that every navigation row shares and stores them on the
 * holder. It keeps the holder so that unbind can null those fields later.
 */
package com.norrarix.app.ui.navigation;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class NavigationAdapter$ViewHolder_ViewBinding<T extends NavigationAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public NavigationAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.layoutClick = finder.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.textTitle = null;
        target.layoutClick = null;
        this.target = null;
    }
}
