package com.norrarix.app.model.games.item;

import com.norrarix.app.model.Thumbnail;

import java.util.Collections;
import java.util.List;

/**
 * One game of the platform list as the API sends it. releaseDate is yyyy-MM-dd, or null when the
 * game has no date yet.
 */
public class GameItem {

    private int id;
    private String title;
    private String publisher;
    private String releaseDate;
    private List<String> genres;
    private Integer score;
    private Integer rank;
    private Thumbnail thumbnail;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * Empty, never null, when the API sends no genres, so that every list of genres can be walked.
     */
    public List<String> getGenres() {
        return genres == null ? Collections.<String>emptyList() : genres;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getRank() {
        return rank;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }
}
