/*
 * Declares Retrofit calls for keyboard layouts tied to a game: fetch the default one, page through
 * saved ones, and create, update or delete them. Reads pass type and game_id as query parameters.
 * Writes send a map body, and only create returns a String payload.
 */
package com.sydalix.hm_cloud.http.service;

import com.sydalix.hm_cloud.http.bean.HttpResponse;
import com.sydalix.hm_cloud.model.ControllerInfo;
import com.sydalix.hm_cloud.model.KeyboardList;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GameService {

    @GET("/api/cloudgame/v2/keyboard/getdefault")
    @NotNull
    Observable<HttpResponse<ControllerInfo>> getDefaultKeyboard(@Query("type") @NotNull String type,
                                                                @Query("game_id") @NotNull String gameId);

    @GET("/api/cloudgame/v2/keyboard/get")
    @NotNull
    Observable<HttpResponse<KeyboardList>> getKeyboardList(@Query("type") @NotNull String type,
                                                           @Query("page") int page,
                                                           @Query("size") int size,
                                                           @Query("game_id") @NotNull String gameId);

    @POST("/api/cloudgame/v2/keyboard/del")
    @NotNull
    Observable<HttpResponse<Object>> deleteKeyboard(@Body @NotNull HashMap<String, String> body);

    @POST("/api/cloudgame/v2/keyboard/update")
    @NotNull
    Observable<HttpResponse<Object>> updateKeyboard(@Body @NotNull HashMap<String, Object> body);

    @POST("/api/cloudgame/v2/keyboard/create")
    @NotNull
    Observable<HttpResponse<String>> createKeyboard(@Body @NotNull HashMap<String, Object> body);

}
