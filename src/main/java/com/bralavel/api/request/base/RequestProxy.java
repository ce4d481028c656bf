/*
 * Holds one static Request shared by every request helper, so setRequest must run first or
 * getRequest returns null.
 */
package com.bralavel.api.request.base;

public class RequestProxy {
    private static Request request;

    public static Request getRequest() {
        return RequestProxy.request;
    }

    public static void setRequest(Request newRequest) {
        RequestProxy.request = newRequest;
    }
}
