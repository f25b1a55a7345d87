/*
 * Feeds a navigation menu list into a RecyclerView, showing each entry either as a selectable row
 * with an icon or as a static row with divider lines. getItemViewType picks the row kind from the
 * item's icon ids, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Binding uses the kinds of neighbouring rows to set dividers and top margins. Clicks on
 * selectable rows move selectedIndex through onChangeFragment, which has the old and new rows
 * rebound so their icons swap.
 */
package com.norrarix.app.ui.navigation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarix.app.R;
import com.norrarix.app.model.navigation.NavigationItem;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {
    private static final int VIEW_TYPE_CLICKABLE = 0;
    private static final int VIEW_TYPE_STATIC = 1;

    /**
     * Position of the highlighted selectable row. It starts at the first item, and
     * onBindViewHolder shows the selected icon only at this position.
     */
    private int selectedIndex = 0;
    private int mMarginTop;
    private List<NavigationItem> mNavigationList;
    private OnNavigationClickListener mOnNavigationClickListener;

    // Constructor
    public NavigationAdapter(Context context, List<NavigationItem> navigationList, OnNavigationClickListener l) {
        mMarginTop = context.getResources().getDimensionPixelSize(R.dimen.menu_list_margin_top);

        // The list is kept by reference and read on every count and bind, so later changes to it
        // need a matching notify call to show up.
        mNavigationList = navigationList;
        mOnNavigationClickListener = l;
    }


    //region - Adapter Override
    @Override
    public int getItemViewType(int position) {
        // A row is static if either icon id is the default, because a clickable row needs both the
        // normal and the selected icon.
        boolean isStatic = mNavigationList.get(position).getIconNormalResId() == NavigationItem.DEFAULT_ICON_RES_ID ||
                mNavigationList.get(position).getIconSelectedResId() == NavigationItem.DEFAULT_ICON_RES_ID;

        return isStatic ? VIEW_TYPE_STATIC : VIEW_TYPE_CLICKABLE;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // viewType is the value from getItemViewType, so the holder class always matches the cast
        // done in onBindViewHolder.
        if (viewType == VIEW_TYPE_CLICKABLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_clickable, parent, false);
            holder = new ClickableViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_static, parent, false);
            holder = new StaticViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NavigationItem item = mNavigationList.get(position);

        if (getItemViewType(position) == VIEW_TYPE_CLICKABLE) {
            ClickableViewHolder clickableHolder = (ClickableViewHolder) holder;
            if (selectedIndex == position) {
                clickableHolder.imageMenu.setImageResource(item.getIconSelectedResId());
            } else {
                clickableHolder.imageMenu.setImageResource(item.getIconNormalResId());
            }

            // A new listener is set on each bind and reports the position this row was last bound
            // with. A click moves the highlight first and then tells the listener.
            clickableHolder.layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChangeFragment(position);
                    if (mOnNavigationClickListener != null) {
                        mOnNavigationClickListener.onNavigationClick(position);
                    }
                }
            });
        } else {
            StaticViewHolder staticHolder = (StaticViewHolder) holder;
            // Example with rows static, static, selectable: row 0 hides its bottom line because
            // the next row is also static, and row 1 shows it because a selectable row follows.
            // The last row always shows its bottom line.
            if (position != mNavigationList.size() - 1 &&
                        getItemViewType(position + 1) != VIEW_TYPE_CLICKABLE) {
                // Hide bottom line
                staticHolder.layoutBottomLine.setVisibility(View.GONE);
            } else {
                // Show bottom line
                staticHolder.layoutBottomLine.setVisibility(View.VISIBLE);
            }

            staticHolder.layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNavigationClickListener != null) {
                        mOnNavigationClickListener.onNavigationClick(position);
                    }
                }
            });
        }

        holder.textTitle.setText(item.getTitle());

        // The cast assumes the click area sits inside a RelativeLayout in both row layouts; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutClick.getLayoutParams();

        // Position 0 is tested first, so getItemViewType is never called with -1. For rows
        // selectable A, selectable B, static C: A gets the margin as the first row, B is reset to
        // zero, and C gets it as a static row after a selectable one.
        if (position == 0 || (getItemViewType(position - 1) == VIEW_TYPE_CLICKABLE && getItemViewType(position) == VIEW_TYPE_STATIC)) {
            // Add margin
            params.setMargins(0, mMarginTop, 0, 0);
        } else {
            // Reset margin
            params.setMargins(0,0,0,0);
        }

        // Both branches set all four margins, so a recycled row never keeps a margin from its
        // previous position.
        holder.layoutClick.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mNavigationList.size();
    }
    //endregion


    //region - Instance Method
    public void onChangeFragment(int position) {
        // Clicking the row that is already selected does nothing. Otherwise, for example moving
        // from 0 to 3, row 0 and then row 3 are marked changed, and their rebind swaps the icons.
        if (selectedIndex != position) {
            if (selectedIndex != -1) {
                notifyItemChanged(selectedIndex);
            }

            selectedIndex = position;
            notifyItemChanged(selectedIndex);
        }
    }
    //endregion


    //region - Instance Classes & Interfaces
    public interface OnNavigationClickListener {
        void onNavigationClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        protected TextView textTitle;
        @BindView(R.id.layout_click)
        protected LinearLayout layoutClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ClickableViewHolder extends ViewHolder {
        @BindView(R.id.image_menu)
        protected ImageView imageMenu;

        public ClickableViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class StaticViewHolder extends ViewHolder {
        @BindView(R.id.layout_top_line)
        protected LinearLayout layoutTopLine;
        @BindView(R.id.layout_bottom_line)
        protected LinearLayout layoutBottomLine;

        public StaticViewHolder(View itemView) {
            super(itemView);
        }
    }
    //endregion
}
