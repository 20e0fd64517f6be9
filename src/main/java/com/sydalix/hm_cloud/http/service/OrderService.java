/*
 * Declares Retrofit calls for purchase data and orders, each returning the raw response body as a
 * String Observable for the caller to parse.
 */
package com.sydalix.hm_cloud.http.service;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderService {

    @GET("/app/common/getBuyData")
    @NotNull
    Observable<String> getBuyData();

    @GET("/app/common/getBuyDataWithinGame")
    @NotNull
    Observable<String> getBuyDataWithinGame(@Query("gameId") @NotNull String gameId);

    @POST("/app/order/addOrder")
    @NotNull
    Observable<String> addOrder(@Body @NotNull Map<String, Object> body);

    @GET("/app/order/getOrderDetail/{orderId}")
    @NotNull
    Observable<String> getOrderDetail(@Path("orderId") @NotNull String orderId);

}
