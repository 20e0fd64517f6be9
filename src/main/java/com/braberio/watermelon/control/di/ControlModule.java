/*
 * Supplies the app-wide repositories for dependency injection: three provider methods, each
 * building one repository with its no-argument constructor. Installed in the singleton component
 * with singleton scope, so each repository is meant to be shared for the whole application
 * lifetime.
 */
package com.braberio.watermelon.control.di;

import com.braberio.watermelon.core.data.repository.GameDetailRepository;
import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository;
import com.braberio.watermelon.core.data.repository.control.RemoteRepository;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@InstallIn(SingletonComponent.class)
@Module
public final class ControlModule {
    /**
     * The factories call the providers through this shared instance instead of building a module
     * object each time.
     */
    @NotNull
    public static final ControlModule INSTANCE = new ControlModule();

    /**
     * Builds a fresh repository per call; sharing comes from the singleton scope on the binding,
     * not from this method.
     */
    @Provides
    @Singleton
    @NotNull
    public final GameDetailRepository provideGameDetailRepository() {
        return new GameDetailRepository();
    }

    @Provides
    @Singleton
    @NotNull
    public final RemoteRepository provideRemoteRepository() {
        return new RemoteRepository();
    }

    @Provides
    @Singleton
    @NotNull
    public final KaoPuYunRepository provideKaoPuYunRepository() {
        return new KaoPuYunRepository();
    }
}
