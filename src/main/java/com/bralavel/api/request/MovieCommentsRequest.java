/*
 * Asks for a movie's comments at /moviecomments/search/findMovieCommentsByMovieId.sc under the
 * shared base URL, sending uid and movieId and requesting
 * ResponseResult<MovieCommentsResponseInfo>. It differs from the MomentsRequest method of the same
 * name only in its path and result type.
 */
package com.bralavel.api.request;

import com.google.gson.reflect.TypeToken;
import com.bralavel.api.model.MovieCommentsResponseInfo;
import com.bralavel.api.request.base.RequestProxy;
import com.bralavel.api.request.base.ResponseCallback;
import com.bralavel.api.request.base.ResponseResult;
import com.bralavel.common.RequestUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MovieCommentsRequest {
    public static void findMovieCommentsByMovieId(String uid, String movieId, ResponseCallback response) {
        String url = RequestProxy.getRequest().getRequestUrl() + "/moviecomments/search/findMovieCommentsByMovieId.sc";
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("movieId", RequestUtils.object2String(movieId));
        Type resultType = new TypeToken<ResponseResult<MovieCommentsResponseInfo>>() {
        }.getType();
        RequestProxy.getRequest().doRequest(url, 1, params, resultType,
                response);
    }
}
