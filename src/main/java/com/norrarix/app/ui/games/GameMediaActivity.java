/*
 * Shows a list of game media items and opens a video item's link when it is tapped. The list is
 * handed over through a static field that show sets just before starting the activity, and the
 * activity finishes at once if that field is still null when it is created. The Up button also
 * finishes it.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;

import com.norrarix.app.R;
import com.norrarix.app.model.games.item.GameDetailItem;
import com.norrarix.app.ui.BaseActivity;
import com.norrarix.app.util.Utils;

import java.util.List;

public class GameMediaActivity extends BaseActivity implements GameMediaAdapter.OnGameMediaClickListener {

    // Media list
    private static List<GameDetailItem.MainMedia> mMediaList;

    // Views
    @BindView(R.id.recycler_media) protected RecyclerView recyclerMedia;

    public static void show(Context context, List<GameDetailItem.MainMedia> mediaList) {
        mMediaList = mediaList;
        context.startActivity(new Intent(context, GameMediaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (mMediaList == null) {
            finish();
        } else {
            GameMediaAdapter adapter = new GameMediaAdapter(this, mMediaList, this);
            recyclerMedia.setLayoutManager(new LinearLayoutManager(this));
            recyclerMedia.setAdapter(adapter);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_game_media;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
        }

        return handled || super.onOptionsItemSelected(item);
    }

    @Override
    public void onGameMediaClick(int pos) {

        // pos indexes the same static list that the adapter was built from.
        GameDetailItem.Media media = mMediaList.get(pos).getMedia();

        // Only media that has both a type and a link is opened, and only when the type contains
        // youtube or video in any letter case; taps on other media do nothing.
        if (media != null && media.getType() != null && media.getHref() != null &&
                (media.getType().toLowerCase().contains("youtube") || media.getType().toLowerCase().contains("video"))) {

            Utils.openUrlWithContentType(this, media.getHref(), media.getContentType());

        }
    }
}
