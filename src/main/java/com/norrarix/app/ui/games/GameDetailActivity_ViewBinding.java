/*
 * Butter Knife binding for GameDetailActivity. The constructor looks up each layout view by id and
 * stores it in the matching activity field, then wires four clickable views to the activity's
 * click handlers. unbind reverses this by nulling the activity fields, detaching the listeners and
 * dropping its own references, and can be called only once.
 */
package com.norrarix.app.ui.games;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norrarix.app.R;

// Generated code from Butter Knife. Do not modify!
public class GameDetailActivity_ViewBinding<T extends GameDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its being null is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners again.
   */
  private View fabView;

  private View layoutWatchView;

  private View layoutViewAllMediaView;

  private View layoutPlayVideoClickView;

  public GameDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field must be named exactly as declared in the activity, and its view must have the
    // given type, so changing a field or layout id means this file must be regenerated to match.
    // The quoted description names the field in Butter Knife's error when the view is missing.
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDeveloper = finder.findRequiredViewAsType(source, R.id.text_developer, "field 'textDeveloper'", TextView.class);
    target.textGenre = finder.findRequiredViewAsType(source, R.id.text_genre, "field 'textGenre'", TextView.class);
    target.imageRating = finder.findRequiredViewAsType(source, R.id.image_rating, "field 'imageRating'", ImageView.class);
    target.textScore = finder.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    target.textReviews = finder.findRequiredViewAsType(source, R.id.text_reviews, "field 'textReviews'", TextView.class);
    target.layoutReviews = finder.findRequiredViewAsType(source, R.id.layout_reviews, "field 'layoutReviews'", LinearLayout.class);
    target.layoutScore = finder.findRequiredViewAsType(source, R.id.layout_score_content, "field 'layoutScore'", LinearLayout.class);
    target.imageThumbnail = finder.findRequiredViewAsType(source, R.id.image_thumbnail, "field 'imageThumbnail'", ImageView.class);
    target.textPublishDate = finder.findRequiredViewAsType(source, R.id.text_publish_date, "field 'textPublishDate'", TextView.class);
    target.textPublisher = finder.findRequiredViewAsType(source, R.id.text_publisher, "field 'textPublisher'", TextView.class);
    target.textSize = finder.findRequiredViewAsType(source, R.id.text_size, "field 'textSize'", TextView.class);
    target.textHours = finder.findRequiredViewAsType(source, R.id.text_hours, "field 'textHours'", TextView.class);
    target.textDescription = finder.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.recyclerTop = finder.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
    target.layoutTopGames = finder.findRequiredViewAsType(source, R.id.layout_top_games, "field 'layoutTopGames'", LinearLayout.class);
    target.textOverallRank = finder.findRequiredViewAsType(source, R.id.text_overall_rank, "field 'textOverallRank'", TextView.class);
    target.textOverallName = finder.findRequiredViewAsType(source, R.id.text_overall_name, "field 'textOverallName'", TextView.class);
    target.textMainGenreRank = finder.findRequiredViewAsType(source, R.id.text_maingenre_rank, "field 'textMainGenreRank'", TextView.class);
    target.textMainGenreName = finder.findRequiredViewAsType(source, R.id.text_maingenre_name, "field 'textMainGenreName'", TextView.class);
    target.imageWatch = finder.findRequiredViewAsType(source, R.id.image_watch, "field 'imageWatch'", ImageView.class);
    target.layoutPlayVideo = finder.findRequiredViewAsType(source, R.id.layout_play_video, "field 'layoutPlayVideo'", LinearLayout.class);
    // Only views are bound here, so the activity handler runs with the tapped view passed through
    // as its argument.
    view = finder.findRequiredView(source, R.id.fab, "method 'onBuyClick'");
    fabView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current click has
    // finished being processed, so rapid double taps do not open a store link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick(p0);
      }
    });
    // onWatchClick takes no arguments, so the tapped view is not forwarded.
    view = finder.findRequiredView(source, R.id.layout_watch, "method 'onWatchClick'");
    layoutWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_view_all_click, "method 'onViewAllMediaClick'");
    layoutViewAllMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllMediaClick();
      }
    });
    // This binds the clickable wrapper, while the layoutPlayVideo field holds a different view
    // whose visibility initTopStrip sets.
    view = finder.findRequiredView(source, R.id.layout_play_video_click, "method 'onLayoutPlayVideoClick'");
    layoutPlayVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutPlayVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means any later access to them in the activity fails with a
    // NullPointerException instead of touching views from a discarded layout.
    target.pager = null;
    target.textTitle = null;
    target.textDeveloper = null;
    target.textGenre = null;
    target.imageRating = null;
    target.textScore = null;
    target.textReviews = null;
    target.layoutReviews = null;
    target.layoutScore = null;
    target.imageThumbnail = null;
    target.textPublishDate = null;
    target.textPublisher = null;
    target.textSize = null;
    target.textHours = null;
    target.textDescription = null;
    target.recyclerTop = null;
    target.layoutTopGames = null;
    target.textOverallRank = null;
    target.textOverallName = null;
    target.textMainGenreRank = null;
    target.textMainGenreName = null;
    target.imageWatch = null;
    target.layoutPlayVideo = null;

    // Each listener is removed before its reference is dropped, so the views no longer refer back
    // to the activity through the handlers.
    fabView.setOnClickListener(null);
    fabView = null;
    layoutWatchView.setOnClickListener(null);
    layoutWatchView = null;
    layoutViewAllMediaView.setOnClickListener(null);
    layoutViewAllMediaView = null;
    layoutPlayVideoClickView.setOnClickListener(null);
    layoutPlayVideoClickView = null;

    // Cleared last so that a repeated unbind call hits the check above.
    this.target = null;
  }
}
