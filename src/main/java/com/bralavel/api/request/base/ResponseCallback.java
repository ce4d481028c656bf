/*
 * Callback given to each request helper: sucess receives a Type and ResponseResult, error a
 * ResponseError.
 */
package com.bralavel.api.request.base;

import java.lang.reflect.Type;

public interface ResponseCallback {
    <T> void sucess(Type type, ResponseResult<T> responseResult);

    void error(ResponseError requestError);
    boolean isRefreshNeeded();// 判断界面是否需要进行刷新
}
