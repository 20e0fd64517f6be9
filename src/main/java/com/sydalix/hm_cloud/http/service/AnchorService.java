/*
 * Declares one Retrofit POST that sends a free-form map as the body and returns the raw response
 * as a String Observable.
 */
package com.sydalix.hm_cloud.http.service;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnchorService {

    @POST("/app/anchor/report")
    @NotNull
    Observable<String> reportAnchor(@Body @NotNull Map<String, Object> body);

}
