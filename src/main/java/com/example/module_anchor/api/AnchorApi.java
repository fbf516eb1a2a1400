package com.example.module_anchor.api;

import com.example.module_anchor.bean.RecommendResponse;
import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoint of the anchor list.
 */
public interface AnchorApi {
    /**
     * 获取推荐主播
     * @param offset 开始位置
     * @param limit 获取数量
     */
    @GET("getRecommendations")
    @NotNull
    Observable<BaseResponse<RecommendResponse>> getRecommendations(
            @Query("offset") int offset,
            @Query("limit") int limit
    );
}
