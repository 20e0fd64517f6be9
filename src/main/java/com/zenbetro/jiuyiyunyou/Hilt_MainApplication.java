/*
 * Builds and holds the application's root dependency component, and injects the application's own
 * fields. The component manager calls the supplier to create the singleton component the first
 * time it is asked for it, passing this application to the context module. inject() casts that
 * component to the injector interface and runs it. onCreate injects before super.onCreate, so a
 * subclass body that runs after super.onCreate already sees its injected fields.
 */
package com.zenbetro.jiuyiyunyou;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerMainApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this)).build();
        }
    });
    /**
     * Makes inject() run only once, so a second call does not inject the fields again.
     */
    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            ((MainApplication_GeneratedInjector)generatedComponent()).inject(UnsafeCasts.<MainApplication>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
