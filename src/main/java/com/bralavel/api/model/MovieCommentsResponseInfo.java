/*
 * Holds one movie comment: the commenting user, the comment text and its date as text, with null
 * ignored by the two String setters.
 */
package com.bralavel.api.model;

public class MovieCommentsResponseInfo {
    private Userinfo userInfo;
    private String comments;
    private String commentDate;

    /**
     * Unlike the String setters, this one has no null guard, so passing null does clear the user.
     */
    public void setUserInfo(Userinfo userInfo) {
        this.userInfo = userInfo;
    }

    public Userinfo getUserInfo() {
        return this.userInfo;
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

    public void setCommentDate(String commentDate) {
        if (commentDate == null) {
            return;
        }
        this.commentDate = commentDate;
    }

    public String getCommentDate() {
        return this.commentDate;
    }
}
