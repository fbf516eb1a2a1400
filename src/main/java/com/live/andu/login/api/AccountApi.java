/*
 * Declares the account endpoints as Retrofit calls, each returning an RxJava Observable of the
 * shared BaseResponse wrapper. Email, phone and third-party login all post form fields to the same
 * account/login path and differ in which fields they send, with the type field telling them apart.
 * Registration posts profile fields, and version fetches update data. AccountApiDefaults lets a
 * caller omit the login type and fall back to "email".
 */
package com.live.andu.login.api;

import com.live.andu.login.bean.ApiKeyResult;
import com.live.base.model.UpdateEntity;
import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AccountApi {

    @POST("account/login")
    @FormUrlEncoded
    @NotNull
    public Observable<BaseResponse<ApiKeyResult>> emailLogin(
            @Field("email") @NotNull String email,
            @Field("emailCode") @NotNull String emailCode,
            @Field("type") @NotNull String type);

    @POST("account/login")
    @FormUrlEncoded
    @NotNull
    public Observable<BaseResponse<ApiKeyResult>> phoneLogin(
            @Field("phoneNumber") @NotNull String phoneNumber,
            @Field("password") @NotNull String password,
            @Field("type") @NotNull String type, @Field("countryCode") @NotNull String countryCode);

    @POST("account/login")
    @FormUrlEncoded
    @NotNull
    public Observable<BaseResponse<ApiKeyResult>> thirdPartyLogin(
            @Field("accessToken") @NotNull String accessToken,
            @Field("type") @NotNull String type);

    @FormUrlEncoded
    @NotNull
    @POST("account/register")
    public Observable<BaseResponse<ApiKeyResult>> register(
            @Field("id") @NotNull String id,
            @Field("platform") @NotNull String platform,
            @Field("token") @NotNull String token,
            @Field("nickname") @NotNull String nickname,
            @Field("gender") @NotNull String gender,
            @Field("cover") @NotNull String cover,
            @Field("birthday") @NotNull String birthday);

    @NotNull
    @GET("app/version")
    public Observable<BaseResponse<UpdateEntity>> version();


    public final class AccountApiDefaults {

        /**
         * The int is a bit mask of omitted arguments, where bit value 4 marks the third one, type.
         * Example: i = 4 replaces any passed type with "email", while i = 0 keeps it; the other
         * bits are ignored. A non-null last argument is rejected.
         */
        public static Observable emailLoginWithDefaults(AccountApi receiver, String email, String emailCode, String type, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: emailLogin");
            }
            if ((i & 4) != 0) {
                type = "email";
            }
            return receiver.emailLogin(email, emailCode, type);
        }
    }
}
