/*
 * Holds one UserService, created when the object is first used. fetchAccountTime subscribes the
 * caller's observer to getVipInfo after HttpError.errorHandler and RxSchedulers.ioToMain().
 */
package com.sydalix.hm_cloud.http.repository

import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.http.service.UserService
import com.sydalix.hm_cloud.http.transformer.HttpError
import com.sydalix.hm_cloud.http.transformer.RxSchedulers
import com.sydalix.hm_cloud.model.AccountTimeInfo
import io.reactivex.rxjava3.core.Observer

object UserRepository {

    val userService = HttpManager.createService(UserService::class.java)

    fun fetchAccountTime(observer: Observer<HttpResponse<AccountTimeInfo>>) {
        userService.getVipInfo()
            .compose(HttpError.errorHandler(""))
            .compose(RxSchedulers.ioToMain())
            .subscribe(observer)
    }

}
