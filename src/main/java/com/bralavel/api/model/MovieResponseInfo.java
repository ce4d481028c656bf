/*
 * Carries one movie's details as the result type of the movie requests: title, image source, the
 * caller's own star value as text, friend viewing and rating figures, a seen flag and a list of
 * comment entries. These sit on top of whatever BaseApiModel holds, and the String setters ignore
 * null.
 */
package com.bralavel.api.model;

import java.util.List;

public class MovieResponseInfo extends BaseApiModel{
    private String title;
    private String imagesrc;
    /**
     * myStar is text while friendStar is a float, so the two ratings need converting before they
     * can be compared.
     */
    private String myStar;
    private int friendHaveSeen;
    private float friendStar;
    private int starFromFriendNum;
    private boolean hadSeen;
    private List<MovieCommentsResponseInfo> comments;

    public void setTitle(String title) {
        if (title == null) {
            return;
        }
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setImagesrc(String imagesrc) {
        if (imagesrc == null) {
            return;
        }
        this.imagesrc = imagesrc;
    }

    public String getImagesrc() {
        return this.imagesrc;
    }

    public void setMyStar(String myStar) {
        if (myStar == null) {
            return;
        }
        this.myStar = myStar;
    }

    public String getMyStar() {
        return this.myStar;
    }

    public void setFriendHaveSeen(int friendHaveSeen) {
        this.friendHaveSeen = friendHaveSeen;
    }

    public int getFriendHaveSeen() {
        return this.friendHaveSeen;
    }

    public void setFriendStar(float friendStar) {
        this.friendStar = friendStar;
    }

    public float getFriendStar() {
        return this.friendStar;
    }

    public void setStarFromFriendNum(int starFromFriendNum) {
        this.starFromFriendNum = starFromFriendNum;
    }

    public int getStarFromFriendNum() {
        return this.starFromFriendNum;
    }

    public void setHadSeen(boolean hadSeen) {
        this.hadSeen = hadSeen;
    }

    public boolean getHadSeen() {
        return this.hadSeen;
    }

    /**
     * The list is stored as given, with no copy and no null guard, so later changes to the
     * caller's list show here and null clears it.
     */
    public void setComments(List<MovieCommentsResponseInfo> comments) {
        this.comments = comments;
    }

    public List<MovieCommentsResponseInfo> getComments() {
        return this.comments;
    }
}
