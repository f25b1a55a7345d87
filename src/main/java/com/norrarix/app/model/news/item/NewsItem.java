package com.norrarix.app.model.news.item;

import com.norrarix.app.model.Thumbnail;

/**
 * One news entry as the API sends it. A higher id is a newer item. dateTime is in UTC, formatted
 * as yyyy-MM-dd'T'HH:mm:ss'Z'. content is HTML.
 */
public class NewsItem {

    private int id;
    private String title;
    private String source;
    private String dateTime;
    private String href;
    private String content;
    private Thumbnail thumbnail;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getHref() {
        return href;
    }

    public String getContent() {
        return content;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }
}
