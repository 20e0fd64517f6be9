/*
 * Reads string values from the application's manifest meta-data through PackageManager. getAppId
 * builds on getMetaData and falls back to a fixed placeholder string.
 */
package com.braberio.watermelon.core.base.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaDataUtils {
    
    /**
     * 从AndroidManifest.xml中获取meta-data的值
     * @param context 上下文
     * @param metaDataName meta-data的name属性
     * @return meta-data的值，如果不存在则返回null
     */
    fun getMetaData(context: Context, metaDataName: String): String? {
        return try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // metaData is null when no meta-data is declared, and getString gives null for a
            // missing key or a non-string value.
            applicationInfo.metaData?.getString(metaDataName)
        } catch (e: Exception) {
            // Any exception, such as a package that cannot be found, is reported as null, the same
            // as a missing key.
            null
        }
    }
    
    /**
     * 获取APP_ID从meta-data
     * @param context 上下文
     * @return APP_ID，如果不存在则返回默认值
     */
    fun getAppId(context: Context): String? {
        // Because of the fallback, the result is never null despite its nullable type.
        return getMetaData(context, "APP_ID") ?: "YOUR_APP_ID"
    }
}
