/*
 * Gson fills these fields from the reply body; the class has no setters, so other code can only
 * read them.
 */
package com.bralavel.api.request.base;

import java.util.List;

/**
 * The shape of every reply. A call that answers one item fills data; one that answers a page or a
 * list fills dataList.
 */
public class ResponseResult<T> {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private String message;
    private T data;
    private List<T> dataList;

    /**
     * Only code 0 counts as success; any other value, for example 1, makes doRequest report an
     * error instead.
     */
    public boolean isSuccess() {
        return this.code == CODE_SUCCESS;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public T getData() {
        return this.data;
    }

    public List<T> getDataList() {
        return this.dataList;
    }
}
