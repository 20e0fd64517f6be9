/*
 * Holds one AppService, created when the object is first used, and subscribes the caller's
 * observer to each of its requests after RxSchedulers.ioToMain(). fetchLastArchive and
 * fetchGameConfig also pass through HttpError.errorHandler with a label string. fetchAppInfo adds
 * no error handler and delivers a raw String.
 */
package com.sydalix.hm_cloud.http.repository

import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.http.service.AppService
import com.sydalix.hm_cloud.http.transformer.HttpError
import com.sydalix.hm_cloud.http.transformer.RxSchedulers
import com.sydalix.hm_cloud.model.ArchiveData
import com.sydalix.hm_cloud.model.GameConfig
import io.reactivex.rxjava3.core.Observer

object AppRepository {

    val appService = HttpManager.createService(AppService::class.java)

    fun fetchLastArchive(params: HashMap<String, Any>, observer: Observer<HttpResponse<ArchiveData>>) {
        appService.getLastArchive(params)
            .compose(HttpError.errorHandler("https://archives.cloudgame.example/getLast"))
            .compose(RxSchedulers.ioToMain())
            .subscribe(observer)
    }

    fun fetchAppInfo(observer: Observer<String>) {
        appService.getBasicConfig()
            .compose(RxSchedulers.ioToMain())
            .subscribe(observer)
    }

    fun fetchGameConfig(observer: Observer<HttpResponse<GameConfig>>) {
        appService.getGameConfig()
            .compose(HttpError.errorHandler("/api/config/get?key=GAME_CONFIG"))
            .compose(RxSchedulers.ioToMain())
            .subscribe(observer)
    }

}
