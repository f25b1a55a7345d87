package com.norrarix.app.model;

/**
 * An image link. A new Thumbnail has a null href.
 */
public class Thumbnail {

    private String href;

    public Thumbnail() {
    }

    public String getHref() {
        return href;
    }
}
