package com.zenbetro.jiuyiyunyou;

import com.sydalix.hm_cloud.utils.FlutterDisplayMetricsRestore;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public final class MainApplication extends Hilt_MainApplication {
    @Override
    public void onCreate() {
        // Must stay first: it performs Hilt injection before anything below runs.
        super.onCreate();
        //初始化flutter Activity屏幕適配
        FlutterDisplayMetricsRestore.INSTANCE.initBaseline(this);
        // MMKV must be initialised before any MMKV instance is opened elsewhere.
        MMKV.initialize(this);

    }
}
