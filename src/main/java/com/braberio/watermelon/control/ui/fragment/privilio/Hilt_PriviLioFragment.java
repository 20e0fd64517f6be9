/*
 * Adds Hilt wiring to the base control fragment: on attach the host context is wrapped so lookups
 * can reach the fragment component, and the fragment's members are then injected once through that
 * component. The component manager is built lazily under a lock, and both generatedComponent and
 * injection use it. The layout inflater gets the same kind of wrapper, and view models go through
 * Hilt's factory first.
 */
package com.braberio.watermelon.control.ui.fragment.privilio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.braberio.watermelon.core.base.ui.fragment.BaseControlFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PriviLioFragment<VB extends ViewBinding> extends BaseControlFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * initContext creates this once and then reuses it, and getContext returns it instead of the raw
   * host context.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * Records whether the getContext fix flag is disabled for this context; when true, getContext
   * keeps returning the wrapper even after the host context is gone.
   */
  public boolean contextInitialized;

  /**
   * Volatile so that the unlocked first null check in componentManager sees a fully built manager
   * set by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return componentContextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;

  }

  // Wraps the base context once so that Hilt can resolve the fragment component from it.
  public final void initContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Runs after initContext so the wrapper exists first; the injected flag stops this overload
    // and the Activity overload from both injecting.
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectOnce() {
    if (!injected) {
      // Set before inject runs, so any later call, including one from the other onAttach overload,
      // skips injection.
      injected = true;
      ((PriviLioFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise the check
    // fails with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
