package com.norrarix.app.api;

/**
 * Result of one API call. Exactly one of the two methods is called, on the main thread.
 */
public interface IResponse<T> {

    void onSuccess(T response);

    void onFailure(Throwable t);
}
