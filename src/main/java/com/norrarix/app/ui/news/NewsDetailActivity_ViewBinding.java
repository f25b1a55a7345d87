/*
 * Hands a news detail screen its web view, found by id in the source, and later clears that field
 * and the kept target. unbind must follow construction and may run only once, as a second call
 * throws.
 */
package com.norrarix.app.ui.news;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norrarix.app.R;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  public NewsDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webContent = finder.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webContent = null;

    this.target = null;
  }
}
