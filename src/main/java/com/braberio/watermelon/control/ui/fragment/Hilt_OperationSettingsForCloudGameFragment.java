/*
 * Hooks a fragment built on BaseBindingFragment into Hilt's fragment component. Either onAttach
 * overload wraps the host context once, then injects fields through
 * OperationSettingsForCloudGameFragment_GeneratedInjector. That injector comes from a component
 * manager built lazily under a lock. getContext and onGetLayoutInflater return the wrapper so
 * lookups and inflated views reach the component, and the view-model factory is wrapped too. The
 * componentContext and injected fields keep repeated attach calls from redoing this work.
 */
package com.braberio.watermelon.control.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.braberio.watermelon.core.base.ui.fragment.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * VB goes straight to the base class; nothing in this class reads it.
 */
public abstract class Hilt_OperationSettingsForCloudGameFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * Assigned by initializeContext on first use and never reset here, so later calls get that same
    * wrapper.
    */
   public ContextWrapper componentContext;
   /**
    * Stores the FragmentGetContextFix flag read when the wrapper is made; when true, getContext
    * still returns the cached wrapper after the base context becomes null.
    */
   public boolean contextFixed;
   /**
    * Volatile so a thread that skips the lock in componentManager() still sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Used only to serialize creation of componentManager.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Read and set by injectMembers so a second onAttach skips injection.
    */
   public boolean injected = false;

   @Override
   public Context getContext() {
      // No base context and a false flag yield null, matching a plain fragment before attach or
      // after detach.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      }
      this.initializeContext();
      return this.componentContext;
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked: the outer read avoids locking once a manager exists, and the inner read
      // keeps two threads that both saw null from building two.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable by a subclass; componentManager calls it at most once per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initializeContext() {
      // Only the first call creates the wrapper, reading the flag from the same base context.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // Both onAttach overloads run these two steps; the internal guards turn a repeat into a
      // no-op.
      this.injectMembers();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The clone carries the wrapper, so views inflated through it get the component-aware
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Fetches the component via generatedComponent, creating the manager if needed, and injects
    * this instance cast to OperationSettingsForCloudGameFragment.
    */
   public void injectMembers() {
      if (!this.injected) {
         // Marked before injecting, so if inject throws the flag stays true and later attaches do
         // not try again.
         this.injected = true;
         ((OperationSettingsForCloudGameFragment_GeneratedInjector)this.generatedComponent()).inject((OperationSettingsForCloudGameFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // An existing wrapper must point at the activity now attaching; a different one fails the
      // check with this message, as the cached wrapper still refers to the old activity.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectMembers();
   }

   @Override
   public final Object generatedComponent() {
      // Creates the manager on the first call.
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is given the base class's default factory, and its result is
      // returned in place of it.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
