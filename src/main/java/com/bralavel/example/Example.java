/*
 * Runs the calls one after another from main and prints each answer as JSON, with one instance
 * serving as the callback for all of them. Each call completes on the calling thread before it
 * returns. That lets main read the field last straight after a call to pull out the user id and
 * movie id that the following calls need.
 */
package com.bralavel.example;

import com.bralavel.api.model.MovieResponseInfo;
import com.bralavel.api.model.Userinfo;
import com.bralavel.api.request.LoginService;
import com.bralavel.api.request.MomentsRequest;
import com.bralavel.api.request.MovieCommentsRequest;
import com.bralavel.api.request.MovieRequest;
import com.bralavel.api.request.base.Request;
import com.bralavel.api.request.base.RequestProxy;
import com.bralavel.api.request.base.ResponseCallback;
import com.bralavel.api.request.base.ResponseError;
import com.bralavel.api.request.base.ResponseResult;
import com.bralavel.common.MomeApiConstants;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Example <base URL> <user name> <password>: logs in, then makes the other five calls and prints
 * what each answers.
 */
public class Example implements ResponseCallback {
    /**
     * Holds the latest reply, or null after an error; main checks for null only after login.
     */
    private ResponseResult<?> last;

    public <T> void sucess(Type type, ResponseResult<T> responseResult) {
        last = responseResult;
        // Prints data when the reply has it and dataList otherwise, so list replies print as a
        // JSON array.
        System.out.println(new Gson().toJson(responseResult.getData() != null
                ? responseResult.getData() : responseResult.getDataList()));
    }

    public void error(ResponseError requestError) {
        last = null;
        System.out.println("error " + requestError.getCode() + ": " + requestError.getMessage());
    }

    public boolean isRefreshNeeded() {
        return true;
    }

    public static void main(String[] args) {
        RequestProxy.setRequest(new Request(args[0]));
        Example print = new Example();
        LoginService.login(args[1], args[2], print);
        if (print.last == null) {
            return;
        }
        // The cast relies on login answering a Userinfo in data.
        String uid = ((Userinfo) print.last.getData()).getUid();
        MovieRequest.getHotMovies(uid, 1, 10, MomeApiConstants.MOVIS_TAB_TYPE_HOT_MOVIES, print);
        // The movie id for the remaining calls comes from the first entry of the hot-movie list
        // that was just answered.
        String movieId = ((MovieResponseInfo) print.last.getDataList().get(0)).getId();
        MovieRequest.findMovieCommentsByMovieId(movieId, print);
        MovieCommentsRequest.findMovieCommentsByMovieId(uid, movieId, print);
        MomentsRequest.findMovieCommentsByMovieId(uid, movieId, print);
        MomentsRequest.findMomentsByTabType(uid, MomeApiConstants.MOVIS_TAB_TYPE_FRIENDS, 1, 10, print);
    }
}
