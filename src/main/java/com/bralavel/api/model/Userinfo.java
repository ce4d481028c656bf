/*
 * Holds one user's uid, user name, nick name and head portrait as plain strings, which reply
 * parsing fills and callers read through the getters.
 */
package com.bralavel.api.model;

/**
 * The user that login answers and the author of a comment. uid is what the other calls send as
 * uid or userId.
 */
public class Userinfo {
    /**
     * Gson, which doRequest parses replies with, sets these fields directly rather than through
     * the setters, so the null skip below applies only to code that calls the setters itself.
     */
    private String uid;
    private String userName;
    private String nickName;
    private String headPortrait;

    /**
     * String setters here skip null and keep the earlier value.
     */
    public void setUid(String uid) {
        if (uid == null) {
            return;
        }
        this.uid = uid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUserName(String userName) {
        if (userName == null) {
            return;
        }
        this.userName = userName;
    }

    public String getUserName() {
        return this.userName;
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

    public void setHeadPortrait(String headPortrait) {
        if (headPortrait == null) {
            return;
        }
        this.headPortrait = headPortrait;
    }

    public String getHeadPortrait() {
        return this.headPortrait;
    }
}
