/*
 * Turns form values into text for the request body, mapping null to empty text.
 */
package com.bralavel.common;

public class RequestUtils {
    /**
     * Unlike String.valueOf, null becomes empty text rather than "null".
     */
    public static String object2String(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
