/*
 * Entry point that injects MainApplication's fields. It is installed in the singleton component,
 * which implements it, so Hilt_MainApplication.inject can cast the root component to this type.
 */
package com.zenbetro.jiuyiyunyou;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MainApplication.class
)
public interface MainApplication_GeneratedInjector {
  void inject(MainApplication mainApplication);
}
