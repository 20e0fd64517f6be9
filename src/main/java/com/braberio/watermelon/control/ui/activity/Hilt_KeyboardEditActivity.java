/*
 * Base for KeyboardEditActivity that performs its field injection. The constructor registers a
 * context-available listener. When the activity gets its context during creation, the listener
 * calls injectIfNecessary, which takes the activity component from a lazily built, thread-safe
 * component manager and injects the concrete activity once. The default view-model factory is
 * wrapped so Hilt view models can be obtained from this activity.
 */
package com.braberio.watermelon.control.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KeyboardEditActivity<VB extends ViewBinding> extends BaseControlActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice if the listener fires more than once.
   */
  public boolean injected = false;

  public Hilt_KeyboardEditActivity() {
    super();
    // Must be registered in the constructor so the listener is in place before creation makes the
    // context available; registering later could leave fields uninjected.
    registerOnContextAvailableListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so a repeated call returns at once even while the first injection is
      // still running.
      injected = true;
      // The cast succeeds only if the activity component implements this activity's injector
      // interface; otherwise it throws ClassCastException.
      KeyboardEditActivity_GeneratedInjector injector = ((KeyboardEditActivity_GeneratedInjector) generatedComponent());
      // Assumes the runtime object is a KeyboardEditActivity; the cast is unchecked.
      KeyboardEditActivity keyboardEditActivity = UnsafeCasts.<KeyboardEditActivity>unsafeCast(this);
      injector.injectKeyboardEditActivity(keyboardEditActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the platform factory as the fallback while letting view models supplied by Hilt be
    // created.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
