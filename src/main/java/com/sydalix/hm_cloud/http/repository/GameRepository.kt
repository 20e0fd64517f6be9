/*
 * Sends the keyboard-layout requests of GameService and reads the bundled gamepad layout from
 * assets. Each network method builds its parameters and passes the call through
 * HttpError.errorHandler with a path label and then RxSchedulers.ioToMain(). It then subscribes
 * the caller's observer. The lookups by gameId check the id first and show a toast instead when it
 * is null or empty. loadControllerInfo needs no network and parses gamepad.json with
 * GameManager.gson.
 */
package com.sydalix.hm_cloud.http.repository

import android.content.res.AssetManager
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.http.service.GameService
import com.sydalix.hm_cloud.http.transformer.HttpError
import com.sydalix.hm_cloud.http.transformer.RxSchedulers
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.KeyboardList
import io.reactivex.rxjava3.core.Observer
import java.io.InputStream
import kotlin.text.Charsets

object GameRepository {

    val gameService = HttpManager.createService(GameService::class.java)

    /**
     * Returns null when assets is null, the file cannot be opened or read, or its text is empty;
     * errors are printed, not thrown.
     */
    fun loadControllerInfo(assets: AssetManager?): ControllerInfo? {
        var data: ControllerInfo? = null
        var inputStream: InputStream? = null
        try {
            inputStream = assets?.open("gamepad.json")
            // The buffer is sized by available() and filled with a single read call.
            val byte = inputStream?.available()?.let { ByteArray(it) }
            if (inputStream != null && byte != null) {
                inputStream.read(byte)
            }
            inputStream?.close()
            val json = byte?.let { String(it, Charsets.UTF_8) }
            if (!TextUtils.isEmpty(json)) {
                data = GameManager.gson.fromJson(json, ControllerInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Closing here as well covers a failure that happens after open but before the close
            // above.
            inputStream?.close()
        }
        return data
    }

    fun createKeyboard(keyboardInfo: ControllerInfo, observer: Observer<HttpResponse<String>>) {
        // A null name is sent as an empty string, and each keyboard entry is converted with toMap.
        val params = hashMapOf<String, Any?>(
            "name" to (keyboardInfo.name ?: ""),
            "game_id" to keyboardInfo.gameId,
            "type" to keyboardInfo.type,
            "keyboard" to keyboardInfo.keyboard.map { it.toMap() }
        )
        gameService.createKeyboard(params)
            .compose(HttpError.errorHandler("/api/cloudgame/v2/keyboard/create"))
            .compose(RxSchedulers.ioToMain())
            .subscribe(observer)
    }

    fun getDefaultKeyboard(gameId: String?, observer: Observer<HttpResponse<ControllerInfo>>) {
        // A null or empty gameId shows a toast and subscribes nothing, so the observer receives no
        // events at all.
        if (!TextUtils.isEmpty(gameId)) {
            gameService.getDefaultKeyboard("", gameId!!)
                .compose(HttpError.errorHandler("/api/cloudgame/v2/keyboard/getdefault"))
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer)
        } else {
            ToastUtils.showShort(R.string.request_keyboard_config_fail)
        }
    }

    /**
     * Sends the same getDefaultKeyboard request, with the same error label, as getDefaultKeyboard
     * above.
     */
    fun getDefaultKeyboardConfig(gameId: String?, observer: Observer<HttpResponse<ControllerInfo>>) {
        if (!TextUtils.isEmpty(gameId)) {
            gameService.getDefaultKeyboard("", gameId!!)
                .compose(HttpError.errorHandler("/api/cloudgame/v2/keyboard/getdefault"))
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer)
        } else {
            ToastUtils.showShort(R.string.request_keyboard_config_fail)
        }
    }

    fun deleteKeyboard(keyboardId: String, observer: Observer<HttpResponse<Any>>) {
        // The request body is a one-entry map holding keyboardId.
        gameService.deleteKeyboard(
            hashMapOf("" to keyboardId)
        ).compose(HttpError.errorHandler("/api/cloudgame/v2/keyboard/del"))
            .compose(RxSchedulers.ioToMain())
            .subscribe(observer)
    }

    fun updateKeyboard(keyboardInfo: ControllerInfo, observer: Observer<HttpResponse<Any>>) {
        // A null use is sent as 0.
        val params = hashMapOf<String, Any?>(
            "" to keyboardInfo.id,
            "game_id" to keyboardInfo.gameId,
            "use" to (keyboardInfo.use ?: 0),
            "keyboard" to keyboardInfo.keyboard.map { it.toMap() }
        )
        // 官方键盘不提交名称
        if (keyboardInfo.official != true) {
            // A null official counts as not official, so the name is sent; only true leaves it
            // out.
            params["name"] = keyboardInfo.name ?: ""
        }
        gameService.updateKeyboard(params)
            .compose(HttpError.errorHandler("/api/cloudgame/v2/keyboard/update"))
            .compose(RxSchedulers.ioToMain())
            .subscribe(observer)
    }

    /**
     * Differs from getSharedKeyboardList only in the first argument, "1" here and "2" there; both
     * send 1 and 3 and use the same error label.
     */
    fun getUserKeyboardList(gameId: String?, observer: Observer<HttpResponse<KeyboardList>>) {
        if (!TextUtils.isEmpty(gameId)) {
            gameService.getKeyboardList("1", 1, 3, gameId!!)
                .compose(HttpError.errorHandler("/api/cloudgame/v2/keyboard/get"))
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer)
        } else {
            ToastUtils.showShort(R.string.request_keyboard_config_fail)
        }
    }

    fun getSharedKeyboardList(gameId: String?, observer: Observer<HttpResponse<KeyboardList>>) {
        if (!TextUtils.isEmpty(gameId)) {
            gameService.getKeyboardList("2", 1, 3, gameId!!)
                .compose(HttpError.errorHandler("/api/cloudgame/v2/keyboard/get"))
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer)
        } else {
            ToastUtils.showShort(R.string.request_keyboard_config_fail)
        }
    }

}
