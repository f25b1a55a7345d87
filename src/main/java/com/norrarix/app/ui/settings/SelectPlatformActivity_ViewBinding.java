/*
 * Connects SelectPlatformActivity to its layout. The constructor looks up both logo images and
 * both tappable layouts in source, then routes clicks on the layouts to onXboxClick and onPsClick.
 * unbind undoes all of it, once.
 */
package com.norrarix.app.ui.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class SelectPlatformActivity_ViewBinding<T extends SelectPlatformActivity> implements Unbinder {
  protected T target;

  private View view2131558577;

  private View view2131558579;

  public SelectPlatformActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an error naming the quoted field or method when its id
    // is missing from source.
    target.imageXbox = finder.findRequiredViewAsType(source, R.id.image_xbox, "field 'imageXbox'", ImageView.class);
    target.imagePs = finder.findRequiredViewAsType(source, R.id.image_ps, "field 'imagePs'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout_xbox, "method 'onXboxClick'");
    // The layout view is kept so unbind can detach its listener.
    view2131558577 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXboxClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ps, "method 'onPsClick'");
    view2131558579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPsClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageXbox = null;
    target.imagePs = null;

    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558579.setOnClickListener(null);
    view2131558579 = null;

    this.target = null;
  }
}
