/*
 * Builds the login call. The user name and password go as parameters to /user/login.sc under the
 * shared Request's base URL, and the reply is requested as ResponseResult<Userinfo> for the
 * callback.
 */
package com.bralavel.api.request;

import com.google.gson.reflect.TypeToken;
import com.bralavel.api.model.Userinfo;
import com.bralavel.api.request.base.RequestProxy;
import com.bralavel.api.request.base.ResponseCallback;
import com.bralavel.api.request.base.ResponseResult;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LoginService {
    public static void login(String userName, String password, ResponseCallback response) {
        String url = RequestProxy.getRequest().getRequestUrl() + "/user/login.sc";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("password", password);

        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose.
        Type resultType = new TypeToken<ResponseResult<Userinfo>>() {
        }.getType();
        RequestProxy.getRequest().doRequest(url, 1, params, resultType,
                response);
    }
}
