package com.live.module_mine.api;

import com.live.base.net.BaseResponse;
import com.live.base.net.NetConstants;
import com.live.module_mine.bean.BillItemBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call returns an Observable wrapping BaseResponse. updateAccount shares its path with
 * BroadcasterApi.updateBroadcaster but reads the response as NetConstants.
 */
public interface AccountApi {

    /**
     * 注销账号
     */
    @GET("account/logout")
    @NotNull
    Observable<BaseResponse<String>> logout();


    /** 贝壳兑换钻石 */
    @POST("account/shellsToDiamonds")
    @NotNull
    Observable<BaseResponse<String>> exchangeShellsToDiamonds(@Body @NotNull androidx.collection.ArrayMap<String, Object> parameters);

    /** 获取贝壳记录 */
    @GET("account/getShellDetail")
    @NotNull
    Observable<BaseResponse<List<BillItemBean>>> getShellBills(@Query("begin") int begin);

    //修改账户信息
    @POST("v3.1.0/account/")
    @NotNull
    Observable<BaseResponse<NetConstants>> updateAccount(@Body @NotNull androidx.collection.ArrayMap<String, Object> args);

}
