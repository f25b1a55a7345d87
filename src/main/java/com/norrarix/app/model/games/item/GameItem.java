package com.norrarix.app.model.games.item;

import com.norrarix.app.model.Thumbnail;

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

    public List<String> getGenres() {
        return genres;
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
