/*
 * Sends one form-encoded POST per call and turns the JSON answer into a ResponseResult of the
 * given type, blocking the caller until the answer is read or the call fails. doRequest builds the
 * body with encode, checks the HTTP status and parses with Gson. It then sorts the outcome into
 * either a reply or a ResponseError before asking the callback whether to hand anything over.
 * HTTP, I/O and parse failures all end in callback.error rather than reaching the caller.
 */
package com.bralavel.api.request.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bralavel.common.RequestUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Talks to the back end at the base URL it is made with. Hand one to RequestProxy.setRequest.
 */
public class Request {
    private final String requestUrl;
    private final Gson gson = new Gson();

    public Request(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    /**
     * Posts params form-encoded in UTF-8 (method 1, POST, is the only one the calls pass) and
     * parses the reply into type, on the caller's thread. A success reply goes to
     * callback.sucess; a failure reply, another HTTP status than 200, an I/O failure or a body
     * that does not parse go to callback.error. Nothing is handed over while
     * callback.isRefreshNeeded() is false.
     */
    public void doRequest(String url, int method, Map<String, String> params, Type type,
                          ResponseCallback callback) {
        // result stays null on every failure path, so whether error is null alone decides which
        // callback method runs.
        ResponseResult<Object> result = null;
        ResponseError error;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=UTF-8");
            // try-with-resources closes the output before the status is asked for, so the whole
            // form is sent before the reply is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(encode(params).getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            // A status other than 200 keeps the HTTP code and reason phrase, for example 404 with
            // its message, and the body is not parsed.
            if (status != HttpURLConnection.HTTP_OK) {
                error = new ResponseError(status, connection.getResponseMessage());
            } else {
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    result = gson.fromJson(reader, type);
                }
                // Gson gives null for an empty body, and throwing here sends that case to the same
                // CODE_NO_REPLY error as a body that does not parse.
                if (result == null) {
                    throw new JsonParseException("empty reply");
                }
                // A parsed reply whose code is not CODE_SUCCESS becomes an error that carries the
                // server's own code and message, for example code 1 with its text.
                error = result.isSuccess() ? null
                        : new ResponseError(result.getCode(), result.getMessage());
            }
        } catch (IOException | JsonParseException e) {
            // e.toString() keeps the exception's class name in front of its message.
            error = new ResponseError(ResponseError.CODE_NO_REPLY, e.toString());
        }
        // By this point the request has gone out and its reply has been read; a callback that
        // needs no refresh only loses the hand-over.
        if (!callback.isRefreshNeeded()) {
            return;
        }
        if (error == null) {
            callback.sucess(type, result);
        } else {
            callback.error(error);
        }
    }

    /**
     * Joins params as key=value pairs with '&' in the map's iteration order. An empty map gives an
     * empty body, and a null value is sent as an empty value, so {a=null, b="x y"} gives a=&b=x+y.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(RequestUtils.object2String(param.getValue()), "UTF-8"));
        }
        return body.toString();
    }
}
