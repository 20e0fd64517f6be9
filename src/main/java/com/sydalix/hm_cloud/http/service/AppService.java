/*
 * Declares Retrofit calls for app-level data. The latest archive and the game config come wrapped
 * in HttpResponse, while the basic config comes back as an unparsed String.
 */
package com.sydalix.hm_cloud.http.service;

import com.sydalix.hm_cloud.http.bean.HttpResponse;
import com.sydalix.hm_cloud.model.ArchiveData;
import com.sydalix.hm_cloud.model.GameConfig;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppService {

    /**
     * An absolute URL here overrides the Retrofit base URL, so this call goes to a separate host.
     */
    @POST("https://archives.cloudgame.example/getLast")
    @NotNull
    Observable<HttpResponse<ArchiveData>> getLastArchive(@Body @NotNull HashMap<String, Object> params);

    @GET("/api/config/get?key=GAME_CONFIG")
    @NotNull
    Observable<HttpResponse<GameConfig>> getGameConfig();

    @GET("/app/common/getBasicConfig")
    @NotNull
    Observable<String> getBasicConfig();

}
