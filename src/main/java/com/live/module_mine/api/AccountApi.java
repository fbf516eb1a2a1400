package com.live.module_mine.api;

import com.live.base.net.BaseResponse;
import com.live.base.net.NetConstants;
import com.live.module_mine.bean.BillItemBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.y.a;
import retrofit2.y.f_2;
import retrofit2.y.m;
import retrofit2.y.r;

/**
 * Every call returns an Observable wrapping BaseResponse. updateAccount shares its path with
 * BroadcasterApi.updateBroadcaster but reads the response as NetConstants.
 */
public interface AccountApi {

    /**
     * 注销账号
     */
    @f_2("account/logout")
    @NotNull
    Observable<BaseResponse<String>> logout();


    /** 贝壳兑换钻石 */
    @m("account/shellsToDiamonds")
    @NotNull
    Observable<BaseResponse<String>> exchangeShellsToDiamonds(@a @NotNull e.a.a<String, Object> parameters);

    /** 获取贝壳记录 */
    @f_2("account/getShellDetail")
    @NotNull
    Observable<BaseResponse<List<BillItemBean>>> getShellBills(@r("begin") int begin);

    //修改账户信息
    @m("v3.1.0/account/")
    @NotNull
    Observable<BaseResponse<NetConstants>> updateAccount(@a @NotNull e.a.a<String, Object> args);

}
