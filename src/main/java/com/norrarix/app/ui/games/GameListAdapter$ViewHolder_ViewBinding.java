/*
 * Connects a GameListAdapter.ViewHolder to its item layout for ButterKnife. The constructor looks
 * up ten views by id in the source and stores each one in the matching holder field, and unbind
 * sets those fields back to null. The required lookups fail when a view is absent or of another
 * type, so the item layout must contain every one of these ids.
 */
package com.norrarix.app.ui.games;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;
import com.norrarix.app.ui.view.GameScoreView;

public class GameListAdapter$ViewHolder_ViewBinding<T extends GameListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageGame = finder.findRequiredViewAsType(source, R.id.image_game, "field 'imageGame'", ImageView.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textPublisher = finder.findRequiredViewAsType(source, R.id.text_publisher, "field 'textPublisher'", TextView.class);
    target.textGenre = finder.findRequiredViewAsType(source, R.id.text_genre, "field 'textGenre'", TextView.class);
    target.textScore = finder.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    target.scoreView = finder.findRequiredViewAsType(source, R.id.game_score, "field 'scoreView'", GameScoreView.class);
    target.layoutClick = finder.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
    target.layoutScore = finder.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", RelativeLayout.class);
    target.layoutParent = finder.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.adChoices = finder.findRequiredViewAsType(source, R.id.ad_choices, "field 'adChoices'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageGame = null;
    target.textTitle = null;
    target.textPublisher = null;
    target.textGenre = null;
    target.textScore = null;
    target.scoreView = null;
    target.layoutClick = null;
    target.layoutScore = null;
    target.layoutParent = null;
    target.adChoices = null;

    // Dropping the target reference marks this binding as cleared and stops it from keeping the
    // holder alive.
    this.target = null;
  }
}
