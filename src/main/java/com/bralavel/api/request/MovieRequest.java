/*
 * Builds two movie queries: one looks up by movie id, the other fetches a page of hot movies for a
 * user and tab type. Both append a path to the shared base URL, fill a String parameter map, and
 * request ResponseResult<MovieResponseInfo> through doRequest with the callback.
 */
package com.bralavel.api.request;

import com.google.gson.reflect.TypeToken;
import com.bralavel.api.model.MovieResponseInfo;
import com.bralavel.api.request.base.RequestProxy;
import com.bralavel.api.request.base.ResponseCallback;
import com.bralavel.api.request.base.ResponseResult;
import com.bralavel.common.RequestUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MovieRequest {
    /**
     * Unlike the comments requests, this sends no uid, only movieId.
     */
    public static void findMovieCommentsByMovieId(String movieId, ResponseCallback response) {
        String url = RequestProxy.getRequest().getRequestUrl() + "/movie/search/findMovieCommentsByMovieId.sc";
        Map<String, String> params = new HashMap<String, String>();
        params.put("movieId", RequestUtils.object2String(movieId));
        Type resultType = new TypeToken<ResponseResult<MovieResponseInfo>>() {
        }.getType();
        RequestProxy.getRequest().doRequest(url, 1, params, resultType,
                response);
    }

    public static void getHotMovies(String userId, Integer pageNum, Integer pageListNum, Integer tabType, ResponseCallback response) {
        String url = RequestProxy.getRequest().getRequestUrl() + "/movie/getHotMovies.sc";
        Map<String, String> params = new HashMap<String, String>();
        // Every parameter here, numbers included, passes through RequestUtils.object2String,
        // whereas the moments paging uses String.valueOf.
        params.put("userId", RequestUtils.object2String(userId));
        params.put("pageNum", RequestUtils.object2String(pageNum));
        params.put("pageListNum", RequestUtils.object2String(pageListNum));
        params.put("tabType", RequestUtils.object2String(tabType));
        Type resultType = new TypeToken<ResponseResult<MovieResponseInfo>>() {
        }.getType();
        RequestProxy.getRequest().doRequest(url, 1, params, resultType,
                response);
    }
}
