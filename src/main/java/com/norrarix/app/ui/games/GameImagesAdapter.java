/*
 * Pages through a list of image URLs, loading each into its page with Glide, and lays the pages
 * out so the next image shows beside the current one. With more than one image, every page but the
 * last gets a right padding equal to the overlap, and the pager gets the same amount as a negative
 * page margin. Tapping a page reports its position to the listener. Each page view is its own key
 * object: instantiateItem adds it and destroyItem removes it.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norrarix.app.R;
import com.norrarix.app.util.Utils;

import java.util.List;

public class GameImagesAdapter extends PagerAdapter {

    private Context mContext;
    private int mOverlapMargin;
    private OnGameImageClickListener mOnGameImageClickListener;

    private List<String> mImagesList;

    public GameImagesAdapter(Context context, List<String> imagesList, OnGameImageClickListener l) {
        this.mContext = context;
        this.mImagesList = imagesList;
        this.mOnGameImageClickListener = l;

        // The overlap is the screen width left over beside one image. For example, a 1080 px
        // screen and a 900 px image width give 180, so each padded page shows a 900 px image and
        // the next page slides 180 px into view.
        mOverlapMargin = (int) (Utils.getScreenWidth() - mContext.getResources().getDimension(R.dimen.game_details_image_width));
    }

    @Override
    public Object instantiateItem(final ViewGroup collection, final int position) {

        ViewGroup layout = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.item_game_images, collection, false);

        // A single image skips the overlap so it fills the page; otherwise the collection must be
        // a ViewPager for this cast to succeed.
        if (getCount() > 1) {
            ((ViewPager)collection).setPageMargin(-mOverlapMargin);

            if (position < mImagesList.size() - 1)
                layout.setPadding(0, 0, mOverlapMargin, 0);
        }

        ImageView image = layout.findViewById(R.id.image);
        Glide.with(mContext).load(mImagesList.get(position)).into(image);

        LinearLayout layoutClick = layout.findViewById(R.id.layout_click);
        layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGameImageClickListener != null) {
                    mOnGameImageClickListener.onGameImageClick(position);
                }
            }
        });

        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mImagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public interface OnGameImageClickListener {
        void onGameImageClick(int pos);
    }

}
