package com.live.module_mine.api;

import com.live.base.bean.Broadcaster;
import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.y.a;
import retrofit2.y.m;

/**
 * Uses the same path as AccountApi.updateAccount, but here the response body is read as
 * Broadcaster.
 */
public interface BroadcasterApi {

    //修改账户信息
    @m("v3.1.0/account/")
    @NotNull
    Observable<BaseResponse<Broadcaster>> updateBroadcaster(@a @NotNull e.a.a<String, Object> args);

}
