/*
 * Declares the Retrofit HTTP endpoints of the main module: heartbeat, host and hot lists, text
 * matching, banners, a user's media, and starting an AI call. Retrofit builds the implementation
 * from the annotations. @Query values become URL query parameters, @Body sends the given
 * RequestBody as JSON, and @FormUrlEncoded with @Field sends a form field. Subscribing to the
 * returned RxJava Observable is what sends the request. The nested DefaultImpls supplies the
 * paging defaults for getHostList.
 */
package com.live.module_main.api;

import com.live.base.bean.Broadcaster;
import com.live.base.bean.MediaEntity;
import com.live.base.net.BaseResponse;
import com.live.base.net.BaseResponseList;
import com.live.module_main.bean.BannersEntity;
import com.live.module_main.bean.RecommendBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the main module. Every call returns an Observable that wraps the response type.
 */
public interface MainApiService {
    /**
     * 发送心跳
     * @param body BodyData
     * @return 结果
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("account/heartbeat")
    @NotNull
    Observable<BaseResponse<String>> sendHeartbeat(@Body @NotNull RequestBody body);

    //Anchor
    /**
     * 获取主播列表
     * @param begin 开始位置
     * @param count 获取数量
     * @return list
     */
    @GET("getHostList")
    @NotNull
    Observable<BaseResponse<List<Broadcaster>>> getHostList(
            @Query("begin") int begin,
            @Query("count") int count
    );
    /**
     * 获取热门列表
     * @return 结果
     */
    @GET("getHotList")
    @NotNull
    Observable<BaseResponse<RecommendBean>> getHotList();



    //user
    /**
     * 开始匹配
     */
    @GET("user/startTextMatch")
    @NotNull
    Observable<BaseResponse<Broadcaster>> startTextMatch(
            @Query("isVip") @NotNull String isVip,
            @Query("uid") @NotNull String uid
    );

    /**
     * 获取banner列表
     */
    @GET("getBanners")
    @NotNull
    Observable<BaseResponse<List<BannersEntity>>> getBanners();


    /**
     * 获取用户媒体列表
     * @param uid 用户id
     */
    @GET("account/media")
    @NotNull
    Observable<BaseResponseList<MediaEntity>> getMediaList(@Query("uid") @NotNull String uid,
                                                  @Query("locked") @NotNull String locked,
                                                  @Query("type") @NotNull String type);


    /**
     * 发起呼叫
     */
    @FormUrlEncoded
    @POST("chat/callAIB")
    @NotNull
    Observable<BaseResponse<Broadcaster>> startAiChat(@Field("type") @NotNull String type);

    // 默认参数: begin = 0, count = 20
    final class DefaultImpls {
        /**
         * Calls getHostList with defaults for the arguments whose mask bits are set: bit 1
         * replaces begin with 0, and bit 2 replaces count with 20. For example, mask 2 with begin
         * 40 gives getHostList(40, 20), and mask 3 gives getHostList(0, 20) whatever was passed.
         */
        public static Observable getHostList$default(MainApiService service, int begin, int count, int mask, Object handler) {
            // A non-null handler is refused before any request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnchorList");
            }
            return service.getHostList((mask & 1) != 0 ? 0 : begin, (mask & 2) != 0 ? 20 : count);
        }
    }
}
