package com.zenbetro.jiuyiyunyou;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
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
        // Routes of the control module's screens (/control/keyboard_select, /control/keyboard_edit).
        registerRouteRoots("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$control");
        ARouter.init(this);
    }

    /**
     * ARouter finds the generated route tables by scanning the APK's dex files, which finds none when the app does
     * not run from a dex (and its arouter-auto-register plugin is not part of this build). The root tables are
     * loaded here by name, as that plugin's generated loadRouterMap does, each group through ARouter's public
     * dynamic-group entry; ARouter's own group (interceptor and autowired services) must be in before init.
     */
    private static void registerRouteRoots(String... roots) {
        for (String root : roots) {
            try {
                java.util.Map<String, Class<? extends IRouteGroup>> groups = new java.util.HashMap<>();
                ((IRouteRoot) Class.forName(root).getConstructor().newInstance()).loadInto(groups);
                for (java.util.Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                android.util.Log.e("ARouter", "route table " + root + " not loaded", e);
            }
        }
    }
}
