/*
 * Declares the module's HTTP endpoints as a Retrofit service interface. Each method maps to a
 * relative path resolved against the client's base URL and returns an RxJava Observable carrying
 * the parsed response, wrapped in BaseResponse for one object or BaseResponseList for a list.
 * Form-encoded methods send their @Field values in the request body, GET methods put their @Query
 * values on the URL, and two methods post a map serialized as the body. Every argument is a
 * String, so callers convert numbers and flags to text before calling.
 */
package com.live.module_message.api;

import androidx.collection.ArrayMap;

import com.live.base.bean.Broadcaster;
import com.live.base.bean.GiftUid;
import com.live.base.bean.MediaEntity;
import com.live.base.bean.RCToken;
import com.live.base.bean.SimpleBroadcaster;
import com.live.base.net.BaseResponse;
import com.live.base.net.BaseResponseList;
import com.live.module_message.model.AliyunKey;
import com.live.module_message.model.FollowListModel;
import com.live.module_message.model.GetHostListModel;
import com.live.module_message.model.User;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {

    @GET("account/chatuserinfo")
    @NotNull
    Observable<BaseResponse<SimpleBroadcaster>> getChatUserInfo(@NotNull @Query("uid") String uid);

    @GET("user/isFollow")
    @NotNull
    Observable<BaseResponse<GetHostListModel>> isFollowing(@NotNull @Query("uid") String uid);

    /**
     * uid and state travel as form fields; for example, uid "42" and state "1" give the body
     * uid=42&state=1.
     */
    @FormUrlEncoded
    @POST("user/follow")
    @NotNull
    Observable<BaseResponse<String>> followUser(@Field("uid") @NotNull String uid, @Field("state") @NotNull String state);

    @FormUrlEncoded
    @POST("report")
    @NotNull
    Observable<BaseResponse<String>> reportUser(@Field("uid") @NotNull String uid, @Field("kind") @NotNull String kind);

    @FormUrlEncoded
    @POST("block")
    @NotNull
    Observable<BaseResponse<String>> blockUser(@Field("uid") @NotNull String uid);

    @GET("rongCloudToken")
    @NotNull
    Observable<BaseResponse<RCToken>> getRongCloudToken(@NotNull @Query("nickname") String nickname,@NotNull @Query("portrait") String portrait);

    /**
     * begin and count are text query parameters used for paging. For example, begin "0" with count
     * "20" requests user/followerList?begin=0&count=20, and getFollowedList below takes the same
     * pair.
     */
    @GET("user/followerList")
    @NotNull
    Observable<BaseResponseList<FollowListModel>> getFollowerList(@NotNull @Query("begin") String begin, @NotNull @Query("count") String count);

    @GET("user/followedList")
    @NotNull
    Observable<BaseResponseList<FollowListModel>> getFollowedList(@NotNull @Query("begin") String begin, @NotNull @Query("count") String count);

    @FormUrlEncoded
    @POST("account/host/search")
    @NotNull
    Observable<BaseResponseList<User>> searchHost(@Field("text") @NotNull String text);
    /**
     * The configured converter serializes the whole ArrayMap as the request body, so its keys and
     * value types are set entirely by the caller, and no form encoding applies.
     */
    @POST("v3.1.0/account")
    @NotNull
    Observable<BaseResponse<Broadcaster>> getAccountInfo(@Body @NotNull ArrayMap<String,Object> map);


    @FormUrlEncoded
    @POST("account/media")
    @NotNull
    Observable<BaseResponse<MediaEntity>> addMedia(@Field("cover") @NotNull String cover,
                                          @Field("path") @NotNull String path,
                                          @Field("type") @NotNull String type,
                                          @Field("title") @NotNull String title);

    /**
     * All three filters are sent as query parameters exactly as given: uid selects whose media is
     * returned, and locked and type are passed through as text.
     */
    @GET("account/media")
    @NotNull
    Observable<BaseResponseList<MediaEntity>> queryMedia(@NotNull @Query("uid") String uid,
                                                @NotNull @Query("locked") String locked,
                                                @NotNull @Query("type") String type);

    @POST("setMediaLocked")
    @NotNull
    Observable<BaseResponse<String>> setMediaLocked(@Body @NotNull ArrayMap<String,Object> map);

    /**
     * mid 对应MediaEntity 的mid
     * uid 被查询的用户id
     * */
    @GET("media/isLock")
    @NotNull
    Observable<BaseResponse<String>> isMediaLocked(@NotNull @Query("mid") String mid, @NotNull @Query("uid") String uid);

    @FormUrlEncoded
    @POST("payMediaLockedNew")
    @NotNull
    Observable<BaseResponse<String>> payForLockedMedia(@Field("mid") @NotNull String mid, @Field("uid") @NotNull String uid,
                                                @Field("type") @NotNull String type, @Field("diamonds") @NotNull String diamonds);

    /**
     * mid 被查的媒体id
     */
    @FormUrlEncoded
    @POST("media/like")
    @NotNull
    Observable<BaseResponse<String>> likeMedia(@Field("mid") @NotNull String mid);

    /**
     * getSimpleBroadcaster and getBroadcaster call the same GET path with the same uid and differ
     * only in the type the response is parsed into.
     */
    @GET("account/show/new")
    @NotNull
    Observable<BaseResponse<SimpleBroadcaster>> getSimpleBroadcaster(@NotNull @Query("uid") String uid);

    @GET("account/show/new")
    @NotNull
    Observable<BaseResponse<Broadcaster>> getBroadcaster(@NotNull @Query("uid") String uid);

    @FormUrlEncoded
    @POST("account/media/removeForAndU")
    @NotNull
    Observable<BaseResponse<String>> removeMediaForUser(@Field("uid") @NotNull String uid);

    @FormUrlEncoded
    @POST("users/sendGifts")
    @NotNull
    Observable<BaseResponse<GiftUid>> sendGift(@Field("receiverId") @NotNull String receiverId, @Field("giftId") @NotNull String giftId,
                                        @Field("quantity") @NotNull String quantity, @Field("diamonds") @NotNull String diamonds);


    /**
     * The Java parameter is named isPublic because public is a keyword, but the form field
     * actually sent is named "public".
     */
    @FormUrlEncoded
    @POST("storage/upload/apply")
    @NotNull
    Observable<BaseResponse<AliyunKey>> requestUploadKey(@Field("public") @NotNull String isPublic);

}
