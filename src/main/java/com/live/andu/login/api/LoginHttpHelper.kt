/*
 * Wraps three AccountApi calls (third-party login, third-party registration and version check) in
 * one shared pattern. Each gets the service from the RetrofitManager singleton, applies async
 * schedulers and subscribes. Success is forwarded to result, and errors go to the optional error
 * callback.
 */
package com.live.andu.login.api

import com.live.andu.login.bean.ApiKeyResult
import com.live.base.model.UpdateEntity
import com.live.base.net.BaseResponse
import com.live.base.net.RetrofitManager
import com.ralberen.expanding.applyAsyncSchedulers
import com.ralberen.expanding.subscribeNet

object LoginHttpHelper {

    /**
     * 第三方登录接口
     */
    fun faceLogin(
        accessToken: String,
        type: String,
        result: (BaseResponse<ApiKeyResult>) -> Unit,
        function: ((Throwable) -> Unit)?
    ) {
        // When function is null, the error lambda invokes nothing, so no caller code runs on
        // failure.
        RetrofitManager.getInstance()
            .get(AccountApi::class.java)
            .thirdPartyLogin(accessToken, type)
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { function?.invoke(it) })
    }

    /**
     * 第三方注册接口
     * */
    fun register(
        id: String,
        platform: String,
        token: String,
        nickname: String,
        gender: String,
        cover: String,
        birthday: String,
        result: (BaseResponse<ApiKeyResult>) -> Unit,
        function: ((Throwable) -> Unit)?
    ) {
        // The arguments are passed to AccountApi.register in the order they are received.
        RetrofitManager.getInstance()
            .get(AccountApi::class.java)
            .register(id, platform, token, nickname, gender, cover, birthday)
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { function?.invoke(it) })
    }

    /**
     * 版本更新
     * */
    fun version(
        result: (BaseResponse<UpdateEntity>) -> Unit,
        function: ((Throwable) -> Unit)? = null
    ) {
        // function defaults to null here, so callers can supply only the success callback.
        RetrofitManager.getInstance()
            .get(AccountApi::class.java)
            .version()
            .applyAsyncSchedulers()
            .subscribeNet({ result(it) }, { function?.invoke(it) })
    }
}
