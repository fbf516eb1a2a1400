/*
 * Declares the HTTP calls around a video call: starting one for a uid, creating, joining,
 * renewing, ending, cancelling, refusing and reporting it, plus gift, RTM token and new-user
 * payment requests. Most calls are keyed by a channel string. startCall is keyed by uid instead
 * and returns a ChannelData.
 */
package com.live.module_video_chat.api;

import com.live.base.bean.Gift;
import com.live.base.net.BaseResponse;
import com.live.module_video_chat.bean.ChannelData;
import com.live.module_video_chat.bean.JoinEndBean;
import com.live.module_video_chat.bean.JoinKey;
import com.live.module_video_chat.bean.RtmToken;
import com.live.module_video_chat.bean.VideoCallRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for video calls. Each returns an Observable wrapping a BaseResponse, and most send
 * form-encoded fields.
 */
public interface VideoCallApi {

    @FormUrlEncoded
    @POST("chat/video/cancel")
    Observable<BaseResponse<String>> cancelCall(@Field("channel") String channel);

    /**
     * The key's expiry is sent as a string field, not as a number.
     */
    @FormUrlEncoded
    @POST("chat/video/createCall")
    Observable<BaseResponse<JoinKey>> createCall(@Field("channel") String channel, @Field("key") String key, @Field("expireAt") String expireAt);

    @FormUrlEncoded
    @POST("chat/video/end")
    Observable<BaseResponse<JoinEndBean>> endCall(@Field("channel") String channel, @Field("type") int type);

    @GET("gift")
    Observable<BaseResponse<Gift>> getGift(@Query("uid") String uid);

    @GET("getRTMToken")
    Observable<BaseResponse<RtmToken>> getRtmToken();

    @FormUrlEncoded
    @POST("chat/video/call")
    Observable<BaseResponse<ChannelData>> startCall(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("chat/video/join/new")
    Observable<BaseResponse<JoinKey>> joinCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("chat/video/refuse")
    Observable<BaseResponse<String>> refuseCall(@Field("channel") String channel);

    /**
     * Same path as refuseCall, but the ArrayMap is serialized as the request body instead of form
     * fields, so the caller chooses which keys are sent.
     */
    @POST("chat/video/refuse")
    Observable<BaseResponse<String>> refuseCallBody(@Body androidx.collection.ArrayMap<String, Object> body);

    /**
     * The body maps caller-chosen names to lists of VideoCallRecordBean.
     */
    @POST("chat/video/report")
    Observable<BaseResponse<String>> reportCall(@Body androidx.collection.ArrayMap<String, List<VideoCallRecordBean>> body);

    @FormUrlEncoded
    @POST("video/newUserPay")
    Observable<BaseResponse<String>> payNewUser(@Field("cid") String data);

    /**
     * When DefaultImpls supplies it, requestTime is System.currentTimeMillis(), that is, epoch
     * milliseconds.
     */
    @FormUrlEncoded
    @POST("chat/video/renew")
    Observable<BaseResponse<JoinKey>> getRenewKey(@Field("channel") String channel, @Field("requestTime") long requestTime);

    /**
     * Static helper that fills in getRenewKey's requestTime when the caller leaves it out, then
     * delegates to the interface method.
     */
    final class DefaultImpls {
        // Uses the current time as requestTime when bit 2 of the mask marks it as omitted.
        public static Observable getRenewKey$default(VideoCallApi api, String channel, long requestTime, int mask, Object handler) {
            // A non-null handler is refused with UnsupportedOperationException; only a null
            // handler reaches the call.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRenewKey");
            }
            // Example: mask 2 gives (2 & 2) != 0, so the current time replaces requestTime; mask 0
            // or 1 keeps the value that was passed.
            return api.getRenewKey(channel, (mask & 2) != 0 ? System.currentTimeMillis() : requestTime);
        }
    }
}
