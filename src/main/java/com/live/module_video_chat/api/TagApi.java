/*
 * Retrofit endpoints for tags: submitTags sends an anchor id and a tag id string as GET query
 * parameters, and getTags loads a TagResult.
 */
package com.live.module_video_chat.api;

import com.live.base.net.BaseResponse;
import com.live.module_video_chat.bean.TagResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TagApi {

    @GET("user/submit-tags")
    Observable<BaseResponse<String>> submitTags(@Query("anchorId") String anchorId, @Query("tagIds") String tagIds);

    @GET("user/load-tags")
    Observable<BaseResponse<TagResult>> getTags();
}
