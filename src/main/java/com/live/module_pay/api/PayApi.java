/*
 * Declares Retrofit endpoints for Google Play purchase notices, order creation, the order list and
 * payment-method lists, each returning an RxJava Observable of a BaseResponse. Some calls send an
 * ArrayMap as the request body and others send form fields or query parameters. DefaultImpls
 * supplies default values for the two list calls by reading a bitmask.
 */
package com.live.module_pay.api;

import com.live.base.net.BaseResponse;
import com.live.module_pay.bean.OrderIdEntity;
import com.live.module_pay.bean.OrderState;
import com.live.module_pay.bean.PayMethod;
import com.live.module_pay.bean.sub.SubOrderEntity;
import com.live.module_pay.bean.sub.SubPayMethod;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints for orders, payment methods and Google Play purchase notifications.
 */
public interface PayApi {

    /**
     * The whole ArrayMap is sent as the request body rather than as form fields.
     */
    @POST("pay/gppay/notify")
    @NotNull
    Observable<BaseResponse<String>> notifyGooglePay(@NotNull @retrofit2.http.Body androidx.collection.ArrayMap<String, Object> params);

    /**
     * The purchase data and signature strings are sent as two form-encoded fields.
     */
    @POST("pay/gppay/subscription/notify")
    @FormUrlEncoded
    @NotNull
    Observable<BaseResponse<String>> notifySubscriptionGooglePay(
            @Field(value = "inAppPurchaseData") @NotNull String inappPurchaseData,
            @Field(value = "signature") @NotNull String signature);

    @POST("order/create")
    @NotNull
    Observable<BaseResponse<OrderIdEntity>> createOrder(@NotNull @retrofit2.http.Body androidx.collection.ArrayMap<String, Object> params);

    @POST("order/create/subscription")
    @FormUrlEncoded
    @NotNull
    Observable<BaseResponse<SubOrderEntity>> createSubscriptionOrder(@Field(value = "cid") @NotNull String cid);

    @GET("order")
    @NotNull
    Observable<BaseResponse<List<OrderState>>> getOrders(@Query(value = "uid") @NotNull String uid);

    /**
     * Both list calls use the same path and differ only in the response type they parse, PayMethod
     * here and SubPayMethod below.
     */
    @GET("pay/thirdPartyPayment/new")
    @NotNull
    Observable<BaseResponse<PayMethod>> getCommoditys(@Query(value = "need") int need, @Query(value = "isSubscription") int isSubscription, @Query(value = "price_currency_code") @NotNull String fiat);

    @GET("pay/thirdPartyPayment/new")
    @NotNull
    Observable<BaseResponse<SubPayMethod>> getSubCommoditie(@Query(value = "need") int need, @Query(value = "isSubscription") int isSubscription, @Query(value = "price_currency_code") @NotNull String fiat);


    /**
     * Fills in the default arguments of the endpoints above.
     */
    final class DefaultImpls {
        /**
         * Each set bit in defaultMask replaces one argument: bit 1 sets need to 1 and bit 2 sets
         * isSubscription to 0. For example, defaultMask 3 calls getCommoditys(1, 0, fiat), while
         * fiat is always passed through. A non-null superCall throws before any request is made.
         */
        public static Observable getCommoditys(PayApi payApi, int need, int isSubscription, String fiat, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCommoditys");
            }
            if ((defaultMask & 1) != 0) {
                need = 1;
            }
            if ((defaultMask & 2) != 0) {
                isSubscription = 0;
            }
            return payApi.getCommoditys(need, isSubscription, fiat);
        }

        /**
         * This works like getCommoditys, except that bit 2 sets isSubscription to 1. For example,
         * defaultMask 2 with need 5 calls getSubCommoditie(5, 1, fiat).
         */
        public static Observable getSubCommoditie(PayApi payApi, int need, int isSubscription, String fiat, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSubCommoditie");
            }
            if ((defaultMask & 1) != 0) {
                need = 1;
            }
            if ((defaultMask & 2) != 0) {
                isSubscription = 1;
            }
            return payApi.getSubCommoditie(need, isSubscription, fiat);
        }
    }
}
