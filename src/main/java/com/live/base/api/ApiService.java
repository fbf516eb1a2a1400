/*
 * Declares the Retrofit endpoints the app calls for account data, visitor binding, statistics
 * reporting, the gift list, sending gifts, leaving a video chat and the app version check. Each
 * method returns an RxJava Observable of BaseResponse, so the Retrofit instance built from this
 * interface needs an RxJava call adapter and a converter that can parse BaseResponse and serialize
 * the @Body maps. The paths are relative, so they resolve against that instance's base URL.
 */
package com.live.base.api;

import com.live.base.bean.Broadcaster;
import com.live.base.bean.GiftUid;
import com.live.base.bean.Gifts;
import com.live.base.model.UpdateEntity;
import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 账户消息
     */
    @GET("account/show/new")
    @NotNull
    Observable<BaseResponse<Broadcaster>> getAccountInfo(
            @Query("locked") @NotNull String locked,
            @Query("uid") @NotNull String uid
    );

    /**
     * 获取账户信息v3
     */
    @GET("v3.1.0/account")
    @NotNull
    Observable<BaseResponse<Broadcaster>> getAccountV3();

    /**
     * 绑定游客
     */
    @POST("account/bindVisitor")
    @NotNull
    Observable<BaseResponse<String>> bindVisitor(
            @Body @NotNull androidx.collection.ArrayMap<String, String> body
    );

    /**
     * af上报
     */
    @POST("af/statistics")
    @JvmSuppressWildcards
    @NotNull
    Observable<BaseResponse<String>> reportAfStatistics(
            @Body @NotNull Map<String, Object> body
    );

    /**
     * 获取礼物列表
     */
    @GET("gifts")
    @NotNull
    Observable<BaseResponse<Gifts>> getGifts();

    /**
     * 广告上报
     */
    @POST("ad/statistics")
    @JvmSuppressWildcards
    @NotNull
    Observable<BaseResponse<String>> reportAdStatistics(
            @Body @NotNull Map<String, String> body
    );

    /**
     * 发送礼物
     *
     * @param uid        uid
     * @param receiverId 接收人uid
     * @param quantity   礼物数量
     */
    @FormUrlEncoded
    @POST("gift/send")
    @NotNull
    Observable<BaseResponse<GiftUid>> sendGift(
            @Field("uid") @NotNull String uid,
            @Field("receiverId") @NotNull String receiverId,
            @Field("quantity") int quantity
    );

    /**
     * 离开视频聊天
     */
    @POST("chat/video/leave")
    @NotNull
    Observable<BaseResponse<String>> leaveVideoChat();

    /**
     * 获取版本号
     */
    @GET("app/version")
    @NotNull
    Observable<BaseResponse<UpdateEntity>> version();

}
