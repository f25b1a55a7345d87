/*
 * Immutable navigation entry holding a type, a title and two icon resource ids, one for the normal
 * and one for the selected state.
 */
package com.norrarix.app.model.navigation;

public class NavigationItem {

    /**
     * Zero is not a valid Android resource id, so this value refers to no drawable.
     */
    public static final int DEFAULT_ICON_RES_ID = 0;

    private int mType;
    private int mIconNormalResId;
    private int mIconSelectedResId;
    private String mTitle;

    public NavigationItem(int type, int iconNormalResId, int iconSelectedResId, String title) {
        mType = type;
        mIconNormalResId = iconNormalResId;
        mIconSelectedResId = iconSelectedResId;
        mTitle = title;
    }

    public int getType() {
        return mType;
    }

    public int getIconNormalResId() {
        return mIconNormalResId;
    }

    public int getIconSelectedResId() {
        return mIconSelectedResId;
    }

    public String getTitle() {
        return mTitle;
    }
}
