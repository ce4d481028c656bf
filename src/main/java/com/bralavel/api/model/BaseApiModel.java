/*
 * Holds one string id, with a setter that ignores null and so keeps the earlier id.
 */
package com.bralavel.api.model;

/**
 * The id is what a caller passes back as movieId.
 */
public class BaseApiModel {
    private String id;

    public void setId(String id) {
        if (id == null) {
            return;
        }
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
