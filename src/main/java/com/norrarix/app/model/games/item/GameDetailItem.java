package com.norrarix.app.model.games.item;

import com.norrarix.app.model.Thumbnail;

import java.util.List;

/**
 * Full description of one game as the API sends it. storeProducts holds the products of the
 * country the request was made for.
 */
public class GameDetailItem {

    private int id;
    private String title;
    private String developer;
    private String publisher;
    private String releaseDate;
    private String size;
    private String hoursOfPlay;
    private String description;
    private String contentRating;
    private int score;
    private List<String> genres;
    private Thumbnail thumbnail;
    private Thumbnail banner;
    private List<MainMedia> media;
    private Ranking ranking;
    private List<Review> reviews;
    private List<Product> storeProducts;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSize() {
        return size;
    }

    public String getHoursOfPlay() {
        return hoursOfPlay;
    }

    public String getDescription() {
        return description;
    }

    public String getContentRating() {
        return contentRating;
    }

    public int getScore() {
        return score;
    }

    public List<String> getGenres() {
        return genres;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public Thumbnail getBanner() {
        return banner;
    }

    public List<MainMedia> getMedia() {
        return media;
    }

    /**
     * The detail screen replaces the list with its image entries only.
     */
    public void setMedia(List<MainMedia> media) {
        this.media = media;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public List<Product> getStoreProducts() {
        return storeProducts;
    }

    /**
     * A store offer. price may be missing when the game cannot be bought.
     */
    public static class Product {

        private String href;
        private Price price;

        public String getHref() {
            return href;
        }

        public Price getPrice() {
            return price;
        }
    }

    public static class Price {

        private Float value;

        public Float getValue() {
            return value;
        }
    }

    /**
     * A gallery entry: a preview picture and the media it stands for.
     */
    public static class MainMedia {

        private Thumbnail thumbnail;
        private Media media;

        public Thumbnail getThumbnail() {
            return thumbnail;
        }

        public Media getMedia() {
            return media;
        }
    }

    /**
     * type is for example "image/jpeg", "video/mp4" or "youtube".
     */
    public static class Media {

        private String type;
        private String href;
        private String contentType;

        public String getType() {
            return type;
        }

        public String getHref() {
            return href;
        }

        public String getContentType() {
            return contentType;
        }
    }

    public static class Ranking {

        private Overall overall;
        private Overall mainGenre;

        public Overall getOverall() {
            return overall;
        }

        public Overall getMainGenre() {
            return mainGenre;
        }
    }

    /**
     * A place in a ranking: the ranking's name and the game's position in it.
     */
    public static class Overall {

        private String name;
        private int rank;

        public String getName() {
            return name;
        }

        public int getRank() {
            return rank;
        }
    }

    public static class Review {

        private String source;
        private int score;
        private String href;

        public String getSource() {
            return source;
        }

        public int getScore() {
            return score;
        }

        public String getHref() {
            return href;
        }
    }
}
