/*
 * Declares two Retrofit GET calls for the current user: VIP time information, and a recharge
 * status sent back as an Integer inside HttpResponse.
 */
package com.sydalix.hm_cloud.http.service;

import com.sydalix.hm_cloud.http.bean.HttpResponse;
import com.sydalix.hm_cloud.model.AccountTimeInfo;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public interface UserService {

    /**
     * 获取VIP信息
     * 对应接口: /api/user/getvvip
     */
    @GET("/api/user/getvvip")
    @NotNull
    Observable<HttpResponse<AccountTimeInfo>> getVipInfo();

    @GET("/api/user/isrecharge")
    @NotNull
    Observable<HttpResponse<Integer>> getRechargeStatus();

}
