/*
 * Two form-encoded POSTs under chat/vvideo: getVideoChannel asks for a channel string for a
 * userId, and endVideoChat ends the chat. userId is a String in the first and an int in the
 * second.
 */
package com.live.module_video_chat.api;

import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoChannelApi {

    @FormUrlEncoded
    @POST("chat/vvideo/channel")
    Observable<BaseResponse<String>> getVideoChannel(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("chat/vvideo/end")
    Observable<BaseResponse<String>> endVideoChat(@Field("userId") int userId);
}
