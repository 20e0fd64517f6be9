/*
 * Builds the application's dependency graph as a tree of component objects. A singleton root holds
 * three cached repository providers. Child components exist for retained activity, activity,
 * fragment, view, view-with-fragment, view model and service, and each keeps references to its
 * ancestors. Each child is made through a builder that takes the one runtime object it needs and
 * refuses build() until that object is set. View models are created on demand through a map from
 * class-name strings to providers, and each one reads its repositories from the root's cached
 * providers, so all view models share one instance per repository.
 */
package com.zenbetro.jiuyiyunyou;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.braberio.watermelon.control.PriviLioActivity;
import com.braberio.watermelon.control.di.ControlModule;
import com.braberio.watermelon.control.di.ControlModule_ProvideGameDetailRepositoryFactory;
import com.braberio.watermelon.control.di.ControlModule_ProvideKaoPuYunRepositoryFactory;
import com.braberio.watermelon.control.di.ControlModule_ProvideRemoteRepositoryFactory;
import com.braberio.watermelon.control.ui.activity.KeyboardEditActivity;
import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivity;
import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragment;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsForCloudGameFragment;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragment;
import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragment;
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioFragment;
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel;
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel;
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel;
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel;
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel;
import com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory;
import com.braberio.watermelon.core.data.repository.GameDetailRepository;
import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository;
import com.braberio.watermelon.core.data.repository.control.RemoteRepository;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Entry point of the graph: builder() or buildSingleton() produces the root component, and every
 * other component is reached from that root.
 */
@DaggerGenerated
public final class DaggerMainApplication_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(); each call makes a new root with its own repository caches, so two
   * calls give two independent sets of repositories.
   */
  public static MainApplication_HiltComponents.SingletonC buildSingleton() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @see ApplicationContextModule
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The module is only null-checked and then discarded; nothing in the graph reads it, so the
      // call's only effect is rejecting null.
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @see ControlModule
     */
    @Deprecated
    public Builder controlModule(ControlModule controlModule) {
      // As above, the argument is checked for null and not kept.
      Preconditions.checkNotNull(controlModule);
      return this;
    }

    /**
     * @see HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Takes no state from the builder, so every call returns a fresh root.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  /**
   * Root component; its three repository providers are the only app-wide cached bindings, and
   * children reach them through the singletonC references they are handed.
   */
  public static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    /**
     * Handed to the providers and child builders so that they can reach this root's fields.
     */
    public final SingletonCImpl self = this;

    /**
     * After initialize() this is a caching provider: the first get() creates the repository, and
     * later calls on this root return that same object.
     */
    public Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider;

    public Provider<GameDetailRepository> gameDetailRepositoryProvider;

    public Provider<RemoteRepository> remoteRepositoryProvider;

    private SingletonCImpl() {

      // Must run in the constructor, before any child component or view model reads the provider
      // fields; until then they are null and a get() would throw NullPointerException.
      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // DoubleCheck makes the wrapped factory run at most once, even when callers race. The ids 0,
      // 1 and 2 must match the case labels in SwitchingProvider.get().
      this.kaoPuYunRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<KaoPuYunRepository>(self, 0));
      this.gameDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameDetailRepository>(self, 1));
      this.remoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteRepository>(self, 2));
    }

    @Override
    public void inject(MainApplication mainApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no binding contributes a value for this flag.
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new builder, and so a new retained component; retained components
      // share state only through this root.
      return new ActivityRetainedCBuilder(self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(self);
    }

    /**
     * One provider class serves all three root bindings and chooses what to create by id. Every
     * get() calls the module factory again, so one object per root comes only from the DoubleCheck
     * wrapper.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonC;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonC = singletonC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, id 2 returns provideRemoteRepository(); any id outside 0 to 2 throws
        // AssertionError.
        switch (id) {
          case 0: // com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository
          return (T) ControlModule_ProvideKaoPuYunRepositoryFactory.provideKaoPuYunRepository();

          case 1: // com.braberio.watermelon.core.data.repository.GameDetailRepository
          return (T) ControlModule_ProvideGameDetailRepositoryFactory.provideGameDetailRepository();

          case 2: // com.braberio.watermelon.core.data.repository.control.RemoteRepository
          return (T) ControlModule_ProvideRemoteRepositoryFactory.provideRemoteRepository();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no runtime input, so build() can be called immediately and returns a new retained
   * component each time.
   */
  public static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonC;

    private ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Collects the Service that a service component needs before build().
   */
  public static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonC;

    public Service service;

    private ServiceCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service arg0) {
      // A null service is rejected here with NullPointerException, so the field is either unset or
      // non-null.
      this.service = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      // Throws if service() was never called; the check guards against an unset field, not against
      // null input.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service is passed on, but ServiceCImpl does not store it.
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Builds a view component under an activity; it carries the root, retained and activity
   * ancestors and needs the View.
   */
  public static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public View view;

    private ViewCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public ViewCBuilder view(View arg0) {
      this.view = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      // Fails when view() has not been called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedC, activityC, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle; the two setters may be called in
   * either order.
   */
  public static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked before construction, so a missing handle or lifecycle fails
      // build() and no component is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds an activity component under a retained component; it needs the Activity instance.
   */
  public static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      // Fails when activity() has not been called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedC, activity);
    }
  }

  /**
   * Builds a fragment component under an activity component; it needs the Fragment instance.
   */
  public static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      // Fails when fragment() has not been called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  /**
   * Builds a view component owned by a fragment; this builder carries all four ancestors, from the
   * root down to the fragment.
   */
  public static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public final FragmentCImpl fragmentC;

    public View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC, FragmentCImpl fragmentC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
    }

    @Override
    public ViewWithFragmentCBuilder view(View arg0) {
      this.view = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails when view() has not been called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedC, activityC, fragmentC, view);
    }
  }

  /**
   * Holds only ancestor references; it has no bindings of its own, and the view passed in is not
   * stored.
   */
  public static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public final ViewCImpl self = this;

    private ViewCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        ActivityCImpl activityC, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;


    }
  }

  /**
   * Activity-level component; it exposes the view model key set and factory wiring, and builders
   * for child views and fragments.
   */
  public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl self = this;

    private ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory-factory from the current key set and a fresh
      // ViewModelCBuilder tied to this activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Holds five keys, one for each view model in ViewModelCImpl.getHiltViewModelMap(); keep the
      // two in step when view models are added or removed.
      return ImmutableSet.of(KaoPuYunActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KaoPuYunFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KeyboardSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OperationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SaveKeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory.provideKey());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call; view model components are not cached here.
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Passes self, so the view's component is a child of this activity.
      return new ViewCBuilder(singletonC, activityRetainedC, self);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes self as the activity ancestor of the new fragment component.
      return new FragmentCBuilder(singletonC, activityRetainedC, self);
    }

    @Override
    public void inject(PriviLioActivity activity) {
    }

    @Override
    public void injectKeyboardSelectActivity(KeyboardSelectActivity keyboardSelectActivity) {
    }

    @Override
    public void injectKeyboardEditActivity(KeyboardEditActivity keyboardEditActivity) {
    }
  }

  /**
   * Fragment-level component that reuses its activity's view model wiring and supplies builders
   * for views inside the fragment.
   */
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public final FragmentCImpl self = this;

    private FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        ActivityCImpl activityC, Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity, so a fragment sees the same view model keys and retained
      // component as its activity; each call still builds a new factory.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes self so the view component is tied to this fragment.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, self);
    }

    @Override
    public void inject(OffMachineSettlementFragment offMachineSettlementFragment) {
    }

    @Override
    public void inject(SaveKeyboardConfigFragment saveKeyboardConfigFragment) {
    }

    @Override
    public void inject(OperationSettingsFragment operationSettingsFragment) {
    }

    @Override
    public void inject(PriviLioFragment privilioFragment) {
    }

    @Override
    public void inject(OperationSettingsForCloudGameFragment operationSettingsForCloudGameFragment) {
    }
  }

  /**
   * Component made from a SavedStateHandle and a ViewModelLifecycle; it holds one provider per
   * view model and offers them through a name-keyed map.
   */
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ViewModelCImpl self = this;

    /**
     * Not wrapped in DoubleCheck, so each get() constructs a new view model.
     */
    public Provider<KaoPuYunActivityViewModel> kaoPuYunActivityViewModelProvider;

    public Provider<KaoPuYunFragmentViewModel> kaoPuYunFragmentViewModelProvider;

    public Provider<KeyboardSelectViewModel> keyboardSelectViewModelProvider;

    public Provider<OperationSettingsViewModel> operationSettingsViewModelProvider;

    public Provider<SaveKeyboardConfigViewModel> saveKeyboardConfigViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;

      // The handle and lifecycle are passed in, but none of the five constructors uses them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 4 must match the case labels in the nested SwitchingProvider.get().
      this.kaoPuYunActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, self, 0);
      this.kaoPuYunFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, self, 1);
      this.keyboardSelectViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, self, 2);
      this.operationSettingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, self, 3);
      this.saveKeyboardConfigViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, self, 4);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; for example, the KeyboardSelectViewModel name maps
      // to the id 2 provider. The raw Provider casts let specific providers sit in a map typed
      // Provider<ViewModel>. A new immutable map is built on each call.
      return ImmutableMap.of("com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel", ((Provider) kaoPuYunActivityViewModelProvider), "com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel", ((Provider) kaoPuYunFragmentViewModelProvider), "com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel", ((Provider) keyboardSelectViewModelProvider), "com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel", ((Provider) operationSettingsViewModelProvider), "com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel", ((Provider) saveKeyboardConfigViewModelProvider));
    }

    /**
     * Builds view models by id, pulling repositories from the root's cached providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonC;

      public final ActivityRetainedCImpl activityRetainedC;

      public final ViewModelCImpl viewModelC;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
          ViewModelCImpl viewModelC, int id) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.viewModelC = viewModelC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, id 3 builds OperationSettingsViewModel from the remote and KaoPuYun
        // repositories, which are the same instances every other view model receives. Any id
        // outside 0 to 4 throws AssertionError.
        switch (id) {
          case 0: // com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
          return (T) new KaoPuYunActivityViewModel(singletonC.kaoPuYunRepositoryProvider.get(), singletonC.gameDetailRepositoryProvider.get());

          case 1: // com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel
          return (T) new KaoPuYunFragmentViewModel(singletonC.kaoPuYunRepositoryProvider.get(), singletonC.remoteRepositoryProvider.get());

          case 2: // com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel
          return (T) new KeyboardSelectViewModel(singletonC.remoteRepositoryProvider.get());

          case 3: // com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel
          return (T) new OperationSettingsViewModel(singletonC.remoteRepositoryProvider.get(), singletonC.kaoPuYunRepositoryProvider.get());

          case 4: // com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel
          return (T) new SaveKeyboardConfigViewModel(singletonC.remoteRepositoryProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds the four ancestor references only; the view passed in is not stored.
   */
  public static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public final FragmentCImpl fragmentC;

    public final ViewWithFragmentCImpl self = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC, FragmentCImpl fragmentC,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;


    }
  }

  /**
   * Holds only the root; the service passed in is not stored.
   */
  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonC;

    public final ServiceCImpl self = this;

    private ServiceCImpl(SingletonCImpl singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Sits between the root and activity components; activity builders made here share this instance
   * and its cached lifecycle.
   */
  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl self = this;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
      // Runs before getActivityRetainedLifecycle() can be called, so lifecycleProvider is never
      // null when read.
      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // DoubleCheck makes every getActivityRetainedLifecycle() call on this component return one
      // object, while each retained component gets its own.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, self, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes self so that activities created through it share this retained component.
      return new ActivityCBuilder(singletonC, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonC;

      public final ActivityRetainedCImpl activityRetainedC;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
          int id) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // There is only case 0; any other id throws AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
