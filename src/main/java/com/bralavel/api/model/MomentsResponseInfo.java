/*
 * Holds one moments feed entry as plain get/set properties: poster avatar and nick name, movie
 * title, image and star rating, comment text and counts, publish date, like count, distance and
 * the liked flag. Every String setter ignores null, so a field keeps its last value, or stays null
 * if it was never set. The float and boolean setters store whatever they receive.
 */
package com.bralavel.api.model;

public class MomentsResponseInfo {
    private String headPortrait;
    private String nickName;
    private String movieTitle;
    private String movieImg;
    /**
     * This is the only numeric field here, and it defaults to 0 when never set, so an unset rating
     * reads the same as a zero rating.
     */
    private float movieStar;
    private String comments;
    /**
     * The counts, date and distance are kept as text exactly as given, and nothing here parses or
     * checks them.
     */
    private String commentCount;
    private String publishDate;
    private String likeNum;
    private String distance;
    /**
     * This flag is read and written through setIsLiked and getIsLiked rather than an is-prefixed
     * getter, and it defaults to false.
     */
    private boolean isLiked;

    public void setHeadPortrait(String headPortrait) {
        // A null argument returns early, so this setter cannot clear a value back to null; the
        // same guard repeats in each String setter below.
        if (headPortrait == null) {
            return;
        }
        this.headPortrait = headPortrait;
    }

    public String getHeadPortrait() {
        return this.headPortrait;
    }

    public void setNickName(String nickName) {
        if (nickName == null) {
            return;
        }
        this.nickName = nickName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setMovieTitle(String movieTitle) {
        if (movieTitle == null) {
            return;
        }
        this.movieTitle = movieTitle;
    }

    public String getMovieTitle() {
        return this.movieTitle;
    }

    public void setMovieImg(String movieImg) {
        if (movieImg == null) {
            return;
        }
        this.movieImg = movieImg;
    }

    public String getMovieImg() {
        return this.movieImg;
    }

    public void setMovieStar(float movieStar) {
        this.movieStar = movieStar;
    }

    public float getMovieStar() {
        return this.movieStar;
    }

    public void setComments(String comments) {
        if (comments == null) {
            return;
        }
        this.comments = comments;
    }

    public String getComments() {
        return this.comments;
    }

    public void setCommentCount(String commentCount) {
        if (commentCount == null) {
            return;
        }
        this.commentCount = commentCount;
    }

    public String getCommentCount() {
        return this.commentCount;
    }

    public void setPublishDate(String publishDate) {
        if (publishDate == null) {
            return;
        }
        this.publishDate = publishDate;
    }

    public String getPublishDate() {
        return this.publishDate;
    }

    public void setLikeNum(String likeNum) {
        if (likeNum == null) {
            return;
        }
        this.likeNum = likeNum;
    }

    public String getLikeNum() {
        return this.likeNum;
    }

    public void setDistance(String distance) {
        if (distance == null) {
            return;
        }
        this.distance = distance;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }
}
