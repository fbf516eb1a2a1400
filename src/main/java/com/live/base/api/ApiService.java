package com.live.base.api;

import com.live.base.bean.Broadcaster;
import com.live.base.bean.GiftUid;
import com.live.base.bean.Gifts;
import com.live.base.model.UpdateEntity;
import com.live.base.net.BaseResponse;

import io.reactivex.l;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;

import retrofit2.y.e_2;
import retrofit2.y.f_2;
import retrofit2.y.m;

public interface ApiService {
    /**
     * 账户消息
     */
    @f_2("account/show/new")
    @NotNull
    l<BaseResponse<Broadcaster>> getAccountInfo(
            @retrofit2.y.r("locked") @NotNull String locked,
            @retrofit2.y.r("uid") @NotNull String uid
    );

    /**
     * 获取账户信息v3
     */
    @f_2("v3.1.0/account")
    @NotNull
    l<BaseResponse<Broadcaster>> getAccountV3();

    /**
     * 绑定游客
     */
    @m("account/bindVisitor")
    @NotNull
    l<BaseResponse<String>> bindVisitor(
            @retrofit2.y.a @NotNull e.a.a<String, String> body
    );

    /**
     * af上报
     */
    @m("af/statistics")
    @JvmSuppressWildcards
    @NotNull
    l<BaseResponse<String>> reportAfStatistics(
            @retrofit2.y.a @NotNull Map<String, Object> body
    );

    /**
     * 获取礼物列表
     */
    @f_2("gifts")
    @NotNull
    l<BaseResponse<Gifts>> getGifts();

    /**
     * 广告上报
     */
    @m("ad/statistics")
    @JvmSuppressWildcards
    @NotNull
    l<BaseResponse<String>> reportAdStatistics(
            @retrofit2.y.a @NotNull Map<String, String> body
    );

    /**
     * 发送礼物
     *
     * @param uid        uid
     * @param receiverId 接收人uid
     * @param quantity   礼物数量
     */
    @e_2
    @m("gift/send")
    @NotNull
    l<BaseResponse<GiftUid>> sendGift(
            @retrofit2.y.c("uid") @NotNull String uid,
            @retrofit2.y.c("receiverId") @NotNull String receiverId,
            @retrofit2.y.c("quantity") int quantity
    );

    /**
     * 离开视频聊天
     */
    @m("chat/video/leave")
    @NotNull
    l<BaseResponse<String>> leaveVideoChat();

    /**
     * 获取版本号
     */
    @f_2("app/version")
    @NotNull
    l<BaseResponse<UpdateEntity>> version();

}
