/*
 * Connects SettingsFragment to its view. The constructor finds the platform and country text rows
 * and their tappable layouts in source, then sends layout clicks to onSelectPlatformClick and
 * onSelectCountryClick. unbind, allowed once, clears the text fields and detaches both listeners.
 */
package com.norrarix.app.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  protected T target;

  private View view2131558617;

  private View view2131558620;

  public SettingsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with a message naming the quoted member when its id is
    // missing, so source must contain all four ids.
    target.textPlatform = finder.findRequiredViewAsType(source, R.id.text_platform, "field 'textPlatform'", TextView.class);
    target.textCountry = finder.findRequiredViewAsType(source, R.id.text_country, "field 'textCountry'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_platform, "method 'onSelectPlatformClick'");
    view2131558617 = view;
    // Repeated taps that arrive before the debouncing listener re-enables itself are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPlatformClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_country, "method 'onSelectCountryClick'");
    view2131558620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textPlatform = null;
    target.textCountry = null;

    view2131558617.setOnClickListener(null);
    view2131558617 = null;
    view2131558620.setOnClickListener(null);
    view2131558620 = null;

    this.target = null;
  }
}
