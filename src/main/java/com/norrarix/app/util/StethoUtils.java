/*
 * Static hooks with no effect; initialize does nothing.
 */
package com.norrarix.app.util;

import android.app.Application;

import okhttp3.OkHttpClient;

public class StethoUtils {
  public static void initialize(Application application) {
  }

  public static OkHttpClient.Builder RegisterOkHttpClient(OkHttpClient.Builder builder) {
    // Returns the same builder unchanged, so callers can keep chaining.
    return builder;
  }
}
