/*
 * Extends the base navigation row binding with the top and bottom divider layouts of a static row.
 * Each lookup is required, so a layout missing either id fails at bind time. Unbind copies the
 * holder first because the base unbind clears the target field.
 */
package com.norrarix.app.ui.navigation;

import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.norrarix.app.R;

public class NavigationAdapter$StaticViewHolder_ViewBinding<T extends NavigationAdapter.StaticViewHolder> extends NavigationAdapter$ViewHolder_ViewBinding<T> {
    public NavigationAdapter$StaticViewHolder_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.layoutTopLine = finder.findRequiredViewAsType(source, R.id.layout_top_line, "field 'layoutTopLine'", LinearLayout.class);
        target.layoutBottomLine = finder.findRequiredViewAsType(source, R.id.layout_bottom_line, "field 'layoutBottomLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.layoutTopLine = null;
        target.layoutBottomLine = null;
    }
}
