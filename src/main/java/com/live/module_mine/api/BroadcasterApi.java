/*
 * Retrofit interface with one POST to v3.1.0/account/. It sends the given map as the request body
 * and reads the response data as a Broadcaster.
 */
package com.live.module_mine.api;

import com.live.base.bean.Broadcaster;
import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BroadcasterApi {

    //修改账户信息
    @POST("v3.1.0/account/")
    @NotNull
    Observable<BaseResponse<Broadcaster>> updateBroadcaster(@Body @NotNull androidx.collection.ArrayMap<String, Object> args);

}
