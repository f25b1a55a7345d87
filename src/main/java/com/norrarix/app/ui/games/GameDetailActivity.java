/*
 * Shows the full detail screen for a single game, identified by the integer id passed to show().
 * onCreate reads that id, registers for EventBus events and asks a GameDetailController for the
 * details. The matching GameDetailEvent stores the item and fills every section. The last section
 * asks for up to 20 top games in the game's first genre, which come back as a GamesEvent and fill
 * a horizontal list. The stored item, the first video link and the favorite flag are shared state
 * that the click handlers read after loading, and every handler does nothing until the item has
 * arrived.
 */
package com.norrarix.app.ui.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrarix.app.R;
import com.norrarix.app.model.games.controller.GameDetailController;
import com.norrarix.app.model.games.event.FailureGamesEvent;
import com.norrarix.app.model.games.event.FollowGameEvent;
import com.norrarix.app.model.games.event.GameDetailEvent;
import com.norrarix.app.model.games.event.GamesEvent;
import com.norrarix.app.model.games.item.GameDetailItem;
import com.norrarix.app.model.games.item.GameType;
import com.norrarix.app.ui.BaseActivity;
import com.norrarix.app.ui.reviews.ReviewsActivity;
import com.norrarix.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Several instances can be on the back stack at once, because tapping a top game opens another
 * one, so every event handler checks the game id before acting.
 */
public class GameDetailActivity extends BaseActivity
        implements GameTopAdapter.OnGameTopClickListener,
        GameImagesAdapter.OnGameImageClickListener {

    /**
     * Intent extra key under which show() stores the game id and onCreate reads it back.
     */
    private static final String EXTRA_GAME_ID = "com.norrarix.app.extras.EXTRA_GAME_ID";
    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.text_title)
    protected TextView textTitle;
    @BindView(R.id.text_developer)
    protected TextView textDeveloper;
    @BindView(R.id.text_genre)
    protected TextView textGenre;
    @BindView(R.id.image_rating)
    protected ImageView imageRating;
    @BindView(R.id.text_score)
    protected TextView textScore;
    @BindView(R.id.text_reviews)
    protected TextView textReviews;
    @BindView(R.id.layout_reviews)
    protected LinearLayout layoutReviews;
    @BindView(R.id.layout_score_content)
    protected LinearLayout layoutScore;
    @BindView(R.id.image_thumbnail)
    protected ImageView imageThumbnail;
    @BindView(R.id.text_publish_date)
    protected TextView textPublishDate;
    @BindView(R.id.text_publisher)
    protected TextView textPublisher;
    @BindView(R.id.text_size)
    protected TextView textSize;
    @BindView(R.id.text_hours)
    protected TextView textHours;
    @BindView(R.id.text_description)
    protected TextView textDescription;
    @BindView(R.id.recycler_top)
    protected RecyclerView recyclerTop;
    @BindView(R.id.layout_top_games)
    protected LinearLayout layoutTopGames;
    @BindView(R.id.text_overall_rank)
    protected TextView textOverallRank;
    @BindView(R.id.text_overall_name)
    protected TextView textOverallName;
    @BindView(R.id.text_maingenre_rank)
    protected TextView textMainGenreRank;
    @BindView(R.id.text_maingenre_name)
    protected TextView textMainGenreName;
    @BindView(R.id.image_watch)
    protected ImageView imageWatch;
    @BindView(R.id.layout_play_video)
    protected LinearLayout layoutPlayVideo;
    /**
     * Stays 0 when the launching intent has no extras, and then that id is the one requested and
     * matched against events.
     */
    private int mGameId;
    private GameTopAdapter mGameTopAdapter;
    /**
     * Null until a GameDetailEvent with a matching id arrives; the click handlers and
     * onFailureEvent use this null to tell whether loading has finished.
     */
    private GameDetailItem mGameDetailItem;
    private GameDetailController mGameDetailController;
    /**
     * Loaded from the settings in initRanking and then flipped locally by onWatchClick, so it only
     * means something once details have loaded.
     */
    private boolean isFavorite;

    /**
     * Href and content type of the first video-like media entry, set once in initTopStrip; while
     * the href is null the play-video button stays hidden and its click does nothing.
     */
    private String mVideoHref = null;
    private String mVideoContentType = null;

    /**
     * Starts a new instance even if one already shows the same id; with context.startActivity
     * called from a non-activity Context, Android requires FLAG_ACTIVITY_NEW_TASK, which is not
     * added here.
     */
    public static void show(Context context, int gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras returns null when the intent carries no extras, so the id is read only when a
        // bundle exists.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            mGameId = args.getInt(EXTRA_GAME_ID);
        }

        mGameDetailController = new GameDetailController();

        // Registration comes before loadData so that the handlers are already subscribed when the
        // reply is posted; EventBus delivers only to registered subscribers.
        EventBus.getDefault().register(this);

        loadData();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register in onCreate; otherwise the bus would keep a
        // reference to the destroyed activity and keep calling its handlers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_game_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes, returning to whatever screen is below; unhandled items go to
        // the superclass, and handled ones return true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_share:
                share();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Opens the store product with the lowest price. For prices 19.99, null and 9.99 the null one
     * is skipped and 9.99 wins; because the comparison is strict, the first of equal prices is
     * kept.
     */
    @OnClick(R.id.fab)
    protected void onBuyClick(View view) {
        if (mGameDetailItem != null) {
            boolean isError = false;

            if (mGameDetailItem.getStoreProducts() == null || mGameDetailItem.getStoreProducts().isEmpty()) {
                isError = true;
            } else {
                // Starting from Float.MAX_VALUE makes any real price lower, and a value still at
                // MAX_VALUE afterwards means no product had a usable price.
                float lowPrice = Float.MAX_VALUE;
                GameDetailItem.Product bestProduct = null;

                for (GameDetailItem.Product product : mGameDetailItem.getStoreProducts()) {
                    GameDetailItem.Price price = product.getPrice();

                    // Products whose price or value is missing take no part in the comparison
                    // instead of causing a null dereference.
                    if (price == null || price.getValue() == null) {
                        continue;
                    }

                    if (price.getValue() < lowPrice) {
                        lowPrice = product.getPrice().getValue();
                        bestProduct = product;
                    }
                }

                // Reached when every product was skipped; the same toast as for an empty product
                // list is shown.
                if (lowPrice == Float.MAX_VALUE) {
                    isError = true;
                } else {
                    // open analytics
                    mAnalyticsManager.trackStoreProduct(bestProduct);
                    // open URL
                    Utils.openUrl(this, bestProduct.getHref());
                }
            }

            if (isError) {
                Toast.makeText(this, R.string.msg_game_detail_game_cannot_be_purchased,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.layout_watch)
    protected void onWatchClick() {
        if (mGameDetailItem != null) {
            // The flag is flipped first, and then the new value decides whether the id is added to
            // or removed from the stored favorites and which icon is shown. After either branch, a
            // FollowGameEvent is posted.
            isFavorite = !isFavorite;

            if (isFavorite) {
                // open analytics
                mAnalyticsManager.trackGameWishlist(mGameDetailItem);
                // update SettingsManager
                mSettingsManager.addFavoriteGameId(mGameDetailItem.getId());
                // update UI
                imageWatch.setImageResource(R.drawable.ic_action_watch_selected);
            } else {
                // update SettingsManager
                mSettingsManager.removeFavoriteGameId(mGameDetailItem.getId());
                // update UI
                imageWatch.setImageResource(R.drawable.ic_action_watch);
            }

            // notify subscribers that the followed games changed
            EventBus.getDefault().post(new FollowGameEvent());
        }
    }

    @OnClick(R.id.layout_view_all_click)
    public void onViewAllMediaClick() {
        if (mGameDetailItem != null) {
            // Passes the item's media list, which initTopStrip has already cut down to image
            // entries only.
            GameMediaActivity.show(this, mGameDetailItem.getMedia());
        }
    }

    @OnClick(R.id.layout_play_video_click)
    public void onLayoutPlayVideoClick() {
        // Null until initTopStrip has found a video entry, so taps before loading, or on games
        // without video, are ignored.
        if (mVideoHref != null) {
            Utils.openUrlWithContentType(this, mVideoHref, mVideoContentType);
        }
    }

    @Override
    public void onGameTopClick(int pos) {
        if (mGameTopAdapter != null) {
            // Opens another detail screen for the tapped top game on top of this one; its events
            // are told apart by the id checks in the handlers.
            show(this, mGameTopAdapter.getGameItem(pos).getId());
        }
    }

    @Override
    public void onGameImageClick(int pos) {
        // The position is ignored: tapping any pager image opens the full media list rather than a
        // specific image.
        onViewAllMediaClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamesEvent(GamesEvent event) {
        // Besides the DETAIL_TOP type, the list must belong to this game. Other detail screens on the back
        // stack receive the same events.
        if (event.mParentGameId == mGameId && event.gameType == GameType.DETAIL_TOP) {
            // A new adapter and layout manager are built on each matching event, replacing any
            // earlier list.
            mGameTopAdapter = new GameTopAdapter(this, event.gameList, this);
            recyclerTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerTop.setAdapter(mGameTopAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameDetailEvent(GameDetailEvent event) {
        // Only the reply for this screen's own id is accepted; details requested by other detail
        // screens on the back stack are ignored.
        if (event.gameDetailItem.getId() == mGameId) {
            mGameDetailItem = event.gameDetailItem;
            initView();

            // open analytics
            mAnalyticsManager.trackGame(mGameDetailItem);
        }
    }

    /**
     * A FailureGamesEvent carries no game id, so it closes only a screen whose details have not
     * arrived; screens that show their game stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailureEvent(FailureGamesEvent event) {
        if (mGameDetailItem == null) {
            finish();
        }
    }

    /**
     * The reply is not returned here; it arrives later through onGameDetailEvent or
     * onFailureEvent.
     */
    private void loadData() {
        // get game details
        mGameDetailController.getGameDetails(mGameId);
    }

    /**
     * Fills the sections in a fixed order, and initTopStrip must run before any media click
     * because it sets mVideoHref and filters the media list. A null item shows a toast and closes
     * the screen instead.
     */
    private void initView() {
        if (mGameDetailItem == null) {
            Toast.makeText(this, R.string.msg_game_detail_cannot_be_loaded,
                    Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // top strip
            initTopStrip();
            // details
            initDetails();
            // ranking
            initRanking();
            // score
            initScore();
            // rating
            initRating();
            // bottom strip
            initBottomStrip();
        }
    }

    private void initTopStrip() {
        // init images
        List<String> images = new ArrayList<>();

        // When present, the banner is page 0 of the pager, and the gallery thumbnails follow it in
        // media-list order.
        if (mGameDetailItem.getBanner() != null) {
            images.add(mGameDetailItem.getBanner().getHref());
        }

        // Media types are matched by lowercase substring, so for example "IMAGE/jpeg" counts as an
        // image and "YouTube" counts as a video; an entry whose type contains both words would
        // count as both.
        if (mGameDetailItem.getMedia() != null) {
            List<GameDetailItem.MainMedia> filteredMedia = new ArrayList<>();
            for (GameDetailItem.MainMedia media : mGameDetailItem.getMedia()) {
                // gallery images
                if (media.getMedia().getType().toLowerCase().contains("image")) {
                    // The pager shows the thumbnail href, not the full media href, of each image
                    // entry.
                    images.add(media.getThumbnail().getHref());
                    filteredMedia.add(media);
                }
                // video
                if (media.getMedia().getType().toLowerCase().contains("youtube")
                        || media.getMedia().getType().toLowerCase().contains("video")) {
                    // take the first video
                    if (mVideoHref == null) {
                        mVideoHref = media.getMedia().getHref();
                        mVideoContentType = media.getMedia().getContentType();
                    }
                }
            }
            // keep only the image media on the item
            mGameDetailItem.setMedia(filteredMedia);
        }

        // Only ever made visible here, so the layout's own default visibility applies when no
        // video is found.
        if (mVideoHref != null) {
            layoutPlayVideo.setVisibility(View.VISIBLE);
        }

        // The activity listens for image clicks, which all lead to onViewAllMediaClick.
        GameImagesAdapter imagesAdapter = new GameImagesAdapter(this, images, this);
        pager.setAdapter(imagesAdapter);
    }

    private void initDetails() {
        textTitle.setText(mGameDetailItem.getTitle());
        textDeveloper.setText(mGameDetailItem.getDeveloper());

        if (mGameDetailItem.getThumbnail() != null) {
            // Without a thumbnail the image view keeps whatever the layout sets; with one, the
            // placeholder shows until Glide has loaded it.
            Glide.with(this).load(mGameDetailItem.getThumbnail().getHref())
                    .placeholder(R.drawable.placeholder_bg).into(imageThumbnail);
        }

        textPublishDate.setText(getString(R.string.title_game_detail_publish_date,
                mGameDetailItem.getReleaseDate()));
        textPublisher.setText(getString(R.string.title_game_detail_publisher,
                mGameDetailItem.getPublisher()));
        textSize.setText(getString(R.string.title_game_detail_size,
                mGameDetailItem.getSize()));
        textHours.setText(getString(R.string.title_game_detail_hours,
                mGameDetailItem.getHoursOfPlay()));

        // The description is treated as HTML, so tags are rendered as formatting rather than shown
        // as text.
        textDescription.setText(Html.fromHtml(mGameDetailItem.getDescription()));
    }

    private void initRanking() {
        // Overall and main-genre ranks are filled independently, and a missing part leaves its
        // views unchanged.
        GameDetailItem.Ranking ranking = mGameDetailItem.getRanking();
        if (ranking != null) {
            GameDetailItem.Overall overall = ranking.getOverall();
            if (overall != null) {
                textOverallName.setText(overall.getName());
                textOverallRank.setText(getString(R.string.title_game_detail_ranking, overall.getRank()));
            }

            GameDetailItem.Overall mainGenre = ranking.getMainGenre();
            if (mainGenre != null) {
                textMainGenreName.setText(mainGenre.getName());
                textMainGenreRank.setText(getString(R.string.title_game_detail_ranking, mainGenre.getRank()));
            }
        }

        // The favorite state comes from stored settings, not from the server item, so it survives
        // leaving and reopening the screen.
        isFavorite = mSettingsManager.isHasFavoriteGame(mGameDetailItem.getId());
        if (isFavorite) {
            imageWatch.setImageResource(R.drawable.ic_action_watch_selected);
        }
    }

    /**
     * Genres are joined with ", " and no trailing separator: ["Action", "RPG"] gives "Action,
     * RPG", and a null or empty list gives an empty string.
     */
    private void initScore() {
        // genre
        StringBuilder sb = new StringBuilder("");
        if (mGameDetailItem.getGenres() != null) {
            for (int i = 0; i < mGameDetailItem.getGenres().size(); i++) {
                String genre = mGameDetailItem.getGenres().get(i);
                sb.append(genre);
                if (i < mGameDetailItem.getGenres().size() - 1) {
                    sb.append(", ");
                }
            }
        }
        textGenre.setText(sb.toString());
        // score
        int score = mGameDetailItem.getScore();
        // A score of 0 is shown as "--", and it still falls into the lowest color band.
        textScore.setText(score == 0 ? "--" : "" + score);
        // background color
        if (score <= 50) {
            // Bands are upper-inclusive: 50 is gray, 51 to 75 is yellow, and 76 or more is green.
            layoutScore.setBackgroundColor(Utils.getColor(this, R.color.lightishGray));
        } else if (score <= 75) {
            layoutScore.setBackgroundColor(Utils.getColor(this, R.color.lightishYellow));
        } else {
            layoutScore.setBackgroundColor(Utils.getColor(this, R.color.lightishGreen));
        }

        // reviews
        if (mGameDetailItem.getReviews() == null || mGameDetailItem.getReviews().isEmpty()) {
            // Setting the text has no visible effect here, since the same step hides the whole
            // reviews layout.
            textReviews.setText(R.string.title_game_detail_no_reviews);
            layoutReviews.setVisibility(View.GONE);
        } else {
            // The listener is attached only when reviews exist, and it reads mGameDetailItem when
            // tapped rather than copying the list at setup time.
            layoutReviews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // open analytics
                    mAnalyticsManager.trackReviews();
                    // open activity
                    ReviewsActivity.show(GameDetailActivity.this,
                            mGameDetailItem.getReviews());
                }
            });
        }
    }

    /**
     * Maps the content-rating string, compared case-insensitively, to an icon. Both "unrated" and
     * any unknown value use the rating-pending icon, and a null rating leaves the image as the
     * layout set it.
     */
    private void initRating() {
        if (mGameDetailItem.getContentRating() != null) {
            String rating = mGameDetailItem.getContentRating();

            if (rating.equalsIgnoreCase("unrated")) {
                imageRating.setImageResource(R.drawable.ic_esrb_rp);
            } else if (rating.equalsIgnoreCase("earlyChildhood")) {
                imageRating.setImageResource(R.drawable.ic_esrb_c);
            } else if (rating.equalsIgnoreCase("everyone")) {
                imageRating.setImageResource(R.drawable.ic_esrb_e);
            } else if (rating.equalsIgnoreCase("everyone10")) {
                imageRating.setImageResource(R.drawable.ic_esrb_e10);
            } else if (rating.equalsIgnoreCase("teen")) {
                imageRating.setImageResource(R.drawable.ic_esrb_t);
            } else if (rating.equalsIgnoreCase("mature")) {
                imageRating.setImageResource(R.drawable.ic_esrb_m);
            } else if (rating.equalsIgnoreCase("adultsOnly")) {
                imageRating.setImageResource(R.drawable.ic_esrb_a);
            } else if (rating.equalsIgnoreCase("ratingPending")) {
                imageRating.setImageResource(R.drawable.ic_esrb_rp);
            } else if (rating.equalsIgnoreCase("pegi3")) {
                imageRating.setImageResource(R.drawable.ic_pegi_3);
            } else if (rating.equalsIgnoreCase("pegi7")) {
                imageRating.setImageResource(R.drawable.ic_pegi_7);
            } else if (rating.equalsIgnoreCase("pegi12")) {
                imageRating.setImageResource(R.drawable.ic_pegi_12);
            } else if (rating.equalsIgnoreCase("pegi16")) {
                imageRating.setImageResource(R.drawable.ic_pegi_16);
            } else if (rating.equalsIgnoreCase("pegi18")) {
                imageRating.setImageResource(R.drawable.ic_pegi_18);
            } else {
                imageRating.setImageResource(R.drawable.ic_esrb_rp);
            }
        }
    }

    /**
     * Asks for up to 20 top games in the first genre only, with this game's id as the parent;
     * onGamesEvent matches the reply by that id.
     */
    private void initBottomStrip() {
        if (mGameDetailItem.getGenres() != null && !mGameDetailItem.getGenres().isEmpty()) {
            // show top games based on the first genre
            String genre = mGameDetailItem.getGenres().get(0);
            mGameDetailController.getTopGames(mGameDetailItem.getId(), genre, 20);
        }
    }

    /**
     * The shared text is a string resource formatted with the app's package name, not anything
     * about the current game.
     */
    private void share() {
        String packageName = getPackageName();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.title_game_detail_share, packageName));

        startActivity(Intent.createChooser(shareIntent, getString(R.string.msg_share_link)));
    }
}
