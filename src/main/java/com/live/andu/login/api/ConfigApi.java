/*
 * Declares Retrofit calls for app configuration: getLocation requests whatever address the caller
 * passes through @Url, while getAppConfig always requests app/config.
 */
package com.live.andu.login.api;

import com.live.andu.login.bean.LocationData;
import com.live.base.bean.Config;
import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConfigApi {

    @GET
    @NotNull
    Observable<BaseResponse<LocationData>> getLocation(@Url @NotNull String action1);

    @GET("app/config")
    @NotNull
    public Observable<BaseResponse<Config>> getAppConfig();
}
