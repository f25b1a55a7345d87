// Stand-in for the Facebook Audience Network SDK, not the real one.
package com.facebook.ads;

/**
 * Why loading ads failed. The stand-in loader never fails, so nothing makes one yet.
 */
public class AdError {

    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
