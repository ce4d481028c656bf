/*
 * Builds two moments queries the same way: a path appended to the shared Request's base URL, a
 * String parameter map, and a Gson TypeToken for ResponseResult<MomentsResponseInfo>, all handed
 * with the callback to doRequest. One looks up by movie id, the other pages by tab type.
 */
package com.bralavel.api.request;

import com.google.gson.reflect.TypeToken;
import com.bralavel.api.model.MomentsResponseInfo;
import com.bralavel.api.request.base.RequestProxy;
import com.bralavel.api.request.base.ResponseCallback;
import com.bralavel.api.request.base.ResponseResult;
import com.bralavel.common.RequestUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MomentsRequest {
    public static void findMovieCommentsByMovieId(String uid, String movieId, ResponseCallback response) {
        String url = RequestProxy.getRequest().getRequestUrl() + "/moments/search/findMovieCommentsByMovieId.sc";
        Map<String, String> params = new HashMap<String, String>();
        // uid goes in unchanged, so a null uid becomes a null map value; only movieId passes
        // through RequestUtils.object2String.
        params.put("uid", uid);
        params.put("movieId", RequestUtils.object2String(movieId));
        Type resultType = new TypeToken<ResponseResult<MomentsResponseInfo>>() {
        }.getType();
        RequestProxy.getRequest().doRequest(url, 1, params, resultType,
                response);
    }

    public static void findMomentsByTabType(String uid, Integer tabType, Integer page, Integer size, ResponseCallback response) {
        String url = RequestProxy.getRequest().getRequestUrl() + "/moments/search/findMomentsByTabType.sc";
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("tabType", RequestUtils.object2String(tabType));
        // String.valueOf gives an Integer's digits, so page 2 becomes "2", but a null Integer
        // becomes the text "null" rather than being left out.
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        Type resultType = new TypeToken<ResponseResult<MomentsResponseInfo>>() {
        }.getType();
        RequestProxy.getRequest().doRequest(url, 1, params, resultType,
                response);
    }
}
