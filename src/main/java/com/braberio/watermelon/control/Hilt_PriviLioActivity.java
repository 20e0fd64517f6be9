/*
 * Gives the activity a lazily created Hilt component and injects its dependencies once, when its
 * context becomes available. The constructor registers a context listener that calls inject().
 * inject() fetches the generated component through componentManager(), which double-checked
 * locking creates at most once per instance. The injected flag makes later calls do nothing. The
 * default ViewModel factory is wrapped by Hilt's activity factory so Hilt-provided view models can
 * be created.
 */
package com.braberio.watermelon.control;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Wires Hilt injection into PriviLioActivity. Only PriviLioActivity may extend it, because inject()
 * casts this to that type.
 */
public abstract class Hilt_PriviLioActivity<VB extends ViewBinding> extends BaseControlActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked first read in componentManager() sees a fully constructed manager
   * once another thread has set it.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the inject call runs, so a nested or repeated inject() skips instead of injecting
   * twice.
   */
  public boolean injected = false;

  public Hilt_PriviLioActivity() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available, which is when injection runs.
    _registerContextListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two threads that both saw null from
          // creating two managers.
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

  public void inject() {
    if (!injected) {
      injected = true;
      ((PriviLioActivity_GeneratedInjector) generatedComponent()).inject(((PriviLioActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  public final void _registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
