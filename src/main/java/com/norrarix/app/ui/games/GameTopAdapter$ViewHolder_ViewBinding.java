/*
 * Looks up the five views of a top-game row in the source and stores them in the holder's fields;
 * unbind sets the same fields to null so the holder drops its views, and it can succeed only once.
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

public class GameTopAdapter$ViewHolder_ViewBinding<T extends GameTopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameTopAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name appears in that error.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.scoreView = finder.findRequiredViewAsType(source, R.id.game_score, "field 'scoreView'", GameScoreView.class);
    target.textScore = finder.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutClick = finder.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.scoreView = null;
    target.textScore = null;
    target.layoutContent = null;
    target.layoutClick = null;

    this.target = null;
  }
}
