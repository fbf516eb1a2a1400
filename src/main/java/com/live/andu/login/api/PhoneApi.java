/*
 * Declares the phone and email verification endpoints as Retrofit calls returning RxJava
 * Observables of BaseResponse. A code is first sent by SMS or email and then checked by a verify
 * call, whose payload is a plain string. Registering and changing a password by phone both answer
 * with an ApiKeyResult, as the login calls in AccountApi do. Every call except the country code
 * list posts form-encoded fields.
 */
package com.live.andu.login.api;

import com.live.andu.login.bean.ApiKeyResult;
import com.live.andu.login.bean.CountryCode;
import com.live.base.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Argument order is not uniform. sendSmsCode and verifyPhoneCode take the country code first,
 * while registerByPhone, bindPhone and changePhonePassword take the phone number first. All of
 * these are strings, so a swapped pair still compiles and the values are sent under the wrong
 * field names. verifyEmailCode sends its code as "code", unlike the "emailCode" field of the email
 * login in AccountApi.
 */
public interface PhoneApi {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @NotNull
    @POST("phoneNumber/sendSms")
    public Observable<BaseResponse<String>> sendSmsCode(
            @Field("countryCode") @NotNull String countryCode,
            @Field("phoneNumber") @NotNull String phoneNumber,
            @Field("type") @NotNull String type);


    /**
     * 比较邮箱验证码是否正确
     */
    @FormUrlEncoded
    @POST("email/verify")
    @NotNull
    public Observable<BaseResponse<String>> verifyEmailCode(
            @Field("email") @NotNull String email, @Field("code") @NotNull String code);

    /**
     * 设置密码，注册
     */
    @FormUrlEncoded
    @POST("phoneNumber/register")
    @NotNull
    public Observable<BaseResponse<ApiKeyResult>> registerByPhone(
            @Field("phoneNumber") @NotNull String phoneNumber,
            @Field("countryCode") @NotNull String countryCode,
            @Field("password") @NotNull String password);

    /**
     * 比较手机验证码是否正确
     */
    @FormUrlEncoded
    @POST("phoneNumber/verify")
    @NotNull
    public Observable<BaseResponse<String>> verifyPhoneCode(
            @Field("countryCode") @NotNull String countryCode,
            @Field("phoneNumber") @NotNull String phoneNumber,
            @Field("code") @NotNull String code);


    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("phoneNumber/bind")
    @NotNull
    public Observable<BaseResponse<String>> bindPhone(
            @Field("phoneNumber") @NotNull String phoneNumber,
            @Field("countryCode") @NotNull String countryCode);


    /**
     * 获取国家代码
     */
    @GET("phoneNumber/getCountryCode")
    @NotNull
    public Observable<BaseResponse<List<CountryCode>>> getCountryCodes();


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("phoneNumber/changePassword")
    @NotNull
    public Observable<BaseResponse<ApiKeyResult>> changePhonePassword(
            @Field("phoneNumber") @NotNull String phoneNumber,
            @Field("countryCode") @NotNull String countryCode,
            @Field("password") @NotNull String password);


    /**
     * 发送邮箱验证码
     */
    @FormUrlEncoded
    @POST("email/send")
    @NotNull
    public Observable<BaseResponse<String>> sendEmailCode(@Field("email") @NotNull String email, @Field("type") @NotNull String type);

}
