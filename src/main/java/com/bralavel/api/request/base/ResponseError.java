/*
 * Carries a failed call's code and message to ResponseCallback.error, with both fixed when it is
 * made.
 */
package com.bralavel.api.request.base;

/**
 * code is the failure reply's code, the HTTP status when it is not 200, or CODE_NO_REPLY when no
 * reply was read.
 */
public class ResponseError {
    /**
     * Negative, so it cannot be taken for an HTTP status.
     */
    public static final int CODE_NO_REPLY = -1;

    private final int code;
    private final String message;

    public ResponseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
