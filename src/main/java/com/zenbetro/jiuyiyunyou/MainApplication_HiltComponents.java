/*
 * Declares the component tree that Dagger turns into the app's injector. SingletonC is the root
 * and is built by Hilt_MainApplication. It holds builders for ActivityRetainedC and ServiceC;
 * ActivityRetainedC holds builders for ActivityC and ViewModelC; ActivityC for FragmentC and
 * ViewC; FragmentC for ViewWithFragmentC. Each small builder module links a child through its
 * subcomponents attribute and binds the child's builder to the generic builder type that Hilt's
 * component managers request. Activities and fragments are injected because their component
 * implements their generated injector interfaces.
 */
package com.zenbetro.jiuyiyunyou;

import com.braberio.watermelon.control.PriviLioActivity_GeneratedInjector;
import com.braberio.watermelon.control.di.ControlModule;
import com.braberio.watermelon.control.ui.activity.KeyboardEditActivity_GeneratedInjector;
import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivity_GeneratedInjector;
import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragment_GeneratedInjector;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsForCloudGameFragment_GeneratedInjector;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragment_GeneratedInjector;
import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragment_GeneratedInjector;
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioFragment_GeneratedInjector;
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel_HiltModules;
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel_HiltModules;
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel_HiltModules;
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel_HiltModules;
import com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivityC.Builder builder);
  }

  /**
   * Included by SingletonC, so ActivityRetainedC is a child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Included by ActivityC, so each fragment component descends from its activity's component and
   * can use activity bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentC.Builder builder);
  }

  /**
   * Included by SingletonC, so service components descend directly from the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(ServiceC.Builder builder);
  }

  /**
   * Included by ActivityC, so views created under an activity get components that can use that
   * activity's bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so view-model components outlive the activity components
   * created beside them.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelC.Builder builder);
  }

  /**
   * Included by FragmentC, so views inside a fragment can also reach fragment bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Retained component that survives activity re-creation. Its KeyModules tell Hilt which classes
   * are Hilt view models, while ViewModelC's BindsModules supply their instances. Each of the five
   * view models appears once in each list, so adding a view model needs both entries. The builder
   * entry point lets ActivityComponentManager reach ActivityC's builder from here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          KaoPuYunActivityViewModel_HiltModules.KeyModule.class,
          KaoPuYunFragmentViewModel_HiltModules.KeyModule.class,
          KeyboardSelectViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          OperationSettingsViewModel_HiltModules.KeyModule.class,
          SaveKeyboardConfigViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty, because its methods come from ActivityRetainedComponentBuilder, the type bound in
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-scoped component that injects the three activities whose injector interfaces it
   * implements. Its default view-model-factory module and entry points give activities Hilt's view
   * model factory. The fragment and view builder entry points let those managers create child
   * components.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements PriviLioActivity_GeneratedInjector,
      KeyboardEditActivity_GeneratedInjector,
      KeyboardSelectActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per view model. Its BindsModules map each Hilt view model class to a provider.
   * HiltViewModelFactory reads that map through ViewModelFactoriesEntryPoint to construct the
   * requested view model.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KaoPuYunActivityViewModel_HiltModules.BindsModule.class,
          KaoPuYunFragmentViewModel_HiltModules.BindsModule.class,
          KeyboardSelectViewModel_HiltModules.BindsModule.class,
          OperationSettingsViewModel_HiltModules.BindsModule.class,
          SaveKeyboardConfigViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragment-scoped component that injects the five fragments whose injector interfaces it
   * implements. FragmentEntryPoint gives those fragments the view model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements OffMachineSettlementFragment_GeneratedInjector,
      OperationSettingsForCloudGameFragment_GeneratedInjector,
      OperationSettingsFragment_GeneratedInjector,
      SaveKeyboardConfigFragment_GeneratedInjector,
      PriviLioFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and implements no injectors, so it offers services only what SingletonC
   * provides.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules or injectors; it carries only inherited bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same shape as ViewC, but under FragmentC, so fragment-scoped bindings are also visible.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component. ApplicationContextModule provides the application passed in by
   * Hilt_MainApplication. Bindings from ControlModule are visible to every descendant.
   * Implementing MainApplication_GeneratedInjector is what lets Hilt_MainApplication.inject use
   * this component.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ControlModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
