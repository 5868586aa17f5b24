/*
 * Describes the dependency-injection component tree for the app. It has one application-wide
 * singleton component and child components for services, activity-retained state, activities, view
 * models, fragments and views. Each component class lists the modules whose bindings it may use.
 * It also implements injector and entry-point interfaces, which add methods that fill the fields
 * of app types or hand out child builders. A parent reaches each child through a nested builder
 * module: installing that module makes the child's builder available, and its @Binds method
 * exposes that builder under the library's generic builder type. Bindings from a parent stay
 * visible in every component below it, so the main chain runs singleton, retained, activity,
 * fragment, then view-with-fragment.
 */
package tech.bt.childapp;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tech.pelraren.tvmain.di.BtModule;
import tech.pelraren.tvmain.di.DispatchersModule;
import tech.pelraren.tvmain.di.bind.AppsRepoBinding;
import tech.pelraren.tvmain.di.bind.BlockUiRepoBinding;
import tech.pelraren.tvmain.di.bind.DbRepositoryBind;
import tech.pelraren.tvmain.di.bind.FeaturesProcessingBind;
import tech.pelraren.tvmain.di.bind.LocationRepoBind;
import tech.pelraren.tvmain.di.bind.ObjDetectionEngineModule;
import tech.pelraren.tvmain.di.bind.ObjDetectionRepoBind;
import tech.pelraren.tvmain.di.bind.TextProcessingRepositoryBind;
import tech.pelraren.tvmain.di.bind.WebAccessRepoBind;
import tech.pelraren.tvmain.di.entrypoint.WebAccessEntryPoint;
import tech.pelraren.tvmain.di.module.db.HiltWrapper_DaosModule;
import tech.pelraren.tvmain.di.module.db.HiltWrapper_DatabaseModule;
import tech.pelraren.tvmain.di.module.network.NetworkModule;
import tech.pelraren.tvmain.di.util.UtilModule;
import tech.pelraren.tvmain.receiver.BatteryStateReceiver_GeneratedInjector;
import tech.pelraren.tvmain.receiver.BootCompleteReceiver_GeneratedInjector;
import tech.pelraren.tvmain.receiver.GeofenceBroadcastReceiver_GeneratedInjector;
import tech.pelraren.tvmain.receiver.ScreenStateReceiver_GeneratedInjector;
import tech.pelraren.tvmain.service.BtFirebaseMessagingService_GeneratedInjector;
import tech.pelraren.tvmain.service.GalleryJobService_GeneratedInjector;
import tech.pelraren.tvmain.service.GeofenceForegroundService_GeneratedInjector;
import tech.pelraren.tvmain.service.NotificationService_GeneratedInjector;
import tech.pelraren.tvmain.service.OverlayViewService_GeneratedInjector;
import tech.pelraren.tvmain.ui.blockui.BlockUiActivity_GeneratedInjector;
import tech.pelraren.tvmain.ui.blockui.IdleFragment_GeneratedInjector;
import tech.pelraren.tvmain.ui.blockui.immediatelock.ImmediateLockFragment_GeneratedInjector;
import tech.pelraren.tvmain.ui.blockui.screentime.ScreenTimeFragment_GeneratedInjector;
import tech.pelraren.tvmain.ui.blockui.sleeptime.SleepTimeFragment_GeneratedInjector;
import tech.pelraren.tvmain.ui.requestpermission.RequestPermissionActivity_GeneratedInjector;
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService_GeneratedInjector;
import tech.pelraren.tvmain.worker.PelrarenConfigPayloadWorker_HiltModule;
import tech.pelraren.tvmain.worker.BlockUiWorker_HiltModule;
import tech.pelraren.tvmain.worker.HotWordsSyncWorker_HiltModule;
import tech.pelraren.tvmain.worker.ImmediateSyncWorker_HiltModule;
import tech.pelraren.tvmain.worker.LongIntervalWorker_HiltModule;
import tech.pelraren.tvmain.worker.ShortIntervalWorker_HiltModule;
import tech.bt.childapp.ui.auth.AuthFragment_GeneratedInjector;
import tech.bt.childapp.ui.auth.AuthViewModel_HiltModules;
import tech.bt.childapp.ui.home.HomeFragment_GeneratedInjector;
import tech.bt.childapp.ui.main.MainActivity_GeneratedInjector;
import tech.bt.childapp.ui.main.MainViewModel_HiltModules;
import tech.bt.childapp.ui.onboarding.OnboardingFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.AccessibilityPermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.AuthCompleteFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.BatteryPermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.LocationPermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.NotificationPermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.OverlayPermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.PermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.PermissionInfoFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.PhoneStatePermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.PostNotificationPermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.StoragePermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.UsageStatsPermissionFragment_GeneratedInjector;
import tech.bt.childapp.ui.permission.VpnPermissionFragment_GeneratedInjector;

/**
 * Serves only as a namespace grouping the nested component and module types. It carries no state
 * and no behaviour of its own.
 */
public final class BtApplication_HiltComponents {
  /**
   * The private constructor stops anyone from creating an instance, since the class is only used
   * through its nested types.
   */
  private BtApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AppsRepoBinding.class,
          PelrarenConfigPayloadWorker_HiltModule.class,
          BlockUiRepoBinding.class,
          BlockUiWorker_HiltModule.class,
          BtApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          BtApplication_HiltComponents.ServiceCBuilderModule.class,
          BtModule.class,
          DbRepositoryBind.class,
          DispatchersModule.class,
          FeaturesProcessingBind.class,
          HiltWrapper_DaosModule.class,
          HiltWrapper_DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HotWordsSyncWorker_HiltModule.class,
          ImmediateSyncWorker_HiltModule.class,
          LocationRepoBind.class,
          LongIntervalWorker_HiltModule.class,
          NetworkModule.class,
          ObjDetectionEngineModule.class,
          ObjDetectionRepoBind.class,
          ShortIntervalWorker_HiltModule.class,
          TextProcessingRepositoryBind.class,
          UtilModule.class,
          WebAccessRepoBind.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BatteryStateReceiver_GeneratedInjector,
      BootCompleteReceiver_GeneratedInjector, BtApplication_GeneratedInjector,
      GeofenceBroadcastReceiver_GeneratedInjector, ScreenStateReceiver_GeneratedInjector,
      SingletonComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
      WebAccessEntryPoint {
  }

  /**
   * Child of SingletonC, built for a service through ServiceC.Builder. It installs no modules of
   * its own, so the six service types whose injectors it implements receive only bindings
   * inherited from the singleton root.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeofenceForegroundService_GeneratedInjector,
      BTAccessibilityService_GeneratedInjector, BtFirebaseMessagingService_GeneratedInjector,
      GalleryJobService_GeneratedInjector, NotificationService_GeneratedInjector,
      OverlayViewService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Builder exposed through ServiceCBuilderModule. All of its methods come from
     * ServiceComponentBuilder, which is why the body is empty.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Layer that, in Hilt's model, outlives activity configuration changes. It is the parent of both
   * ActivityC and ViewModelC, so bindings here, such as the saved-state and lifecycle modules, are
   * shared by an activity and the view models created for it. The Auth and Main view-model key
   * modules sit at this level, while their binds modules sit one level down in ViewModelC.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          BtApplication_HiltComponents.ActivityCBuilderModule.class,
          BtApplication_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder exposed through ActivityRetainedCBuilderModule. Its methods come from
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component, a child of ActivityRetainedC, implementing the three activity
   * injectors. Its builder modules make FragmentC and ViewC its children. The default view-model
   * factory module and the factory entry points let an activity obtain view models through the
   * library's factory instead of constructing them itself.
   */
  @Subcomponent(
      modules = {
          BtApplication_HiltComponents.FragmentCBuilderModule.class,
          BtApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BlockUiActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, RequestPermissionActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder exposed through ActivityCBuilderModule. Its methods come from
    // ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component used when view models are created. Its modules bind the Auth and Main view models
   * alongside the library's view-model module, and ViewModelFactoriesEntryPoint is how the factory
   * reads those bindings. It installs no builder module, so it is a leaf of the tree.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder exposed through ViewModelCBuilderModule. Its methods come from
    // ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Leaf for views attached directly to an activity. With no modules and no injectors, it only
   * offers bindings inherited from ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder exposed through ViewCBuilderModule. Its methods come from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component, a child of ActivityC, implementing injectors for the permission, auth,
   * home, onboarding and block-UI fragments. Two injector interfaces share the simple name
   * IdleFragment_GeneratedInjector in different packages. The one from tech.bt.childapp.ui.main is
   * therefore written fully qualified, because two single-type imports with the same simple name
   * cannot coexist. Its only module makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = BtApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AccessibilityPermissionFragment_GeneratedInjector,
      AuthCompleteFragment_GeneratedInjector, BatteryPermissionFragment_GeneratedInjector,
      LocationPermissionFragment_GeneratedInjector,
      NotificationPermissionFragment_GeneratedInjector,
      OverlayPermissionFragment_GeneratedInjector, PermissionFragment_GeneratedInjector,
      PermissionInfoFragment_GeneratedInjector, PhoneStatePermissionFragment_GeneratedInjector,
      PostNotificationPermissionFragment_GeneratedInjector,
      StoragePermissionFragment_GeneratedInjector, UsageStatsPermissionFragment_GeneratedInjector,
      VpnPermissionFragment_GeneratedInjector, AuthFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector,
      IdleFragment_GeneratedInjector, ImmediateLockFragment_GeneratedInjector,
      ScreenTimeFragment_GeneratedInjector, SleepTimeFragment_GeneratedInjector,
      tech.bt.childapp.ui.main.IdleFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Builder exposed through FragmentCBuilderModule. Its methods come from
     * FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf for views tied to a fragment, reachable only through the builder module installed in
   * FragmentC. It therefore inherits fragment, activity, retained and singleton bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder exposed through ViewWithFragmentCBuilderModule. Its methods come from
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Naming ActivityRetainedC as this module's subcomponent makes ActivityRetainedC.Builder
   * injectable in whichever component installs the module, which here is SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the generic ActivityRetainedComponentBuilder to the concrete builder, so library
     * code asking for the generic type gets one for ActivityRetainedC. Without this alias, that
     * request would not resolve when the graph is checked.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ServiceC a direct child of the singleton root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Maps the generic ServiceComponentBuilder to ServiceC.Builder, the type that
     * ServiceComponentManager's entry point on SingletonC hands out.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC sits below the retained layer and sees its
   * bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    /**
     * Lets requests for the generic ActivityComponentBuilder resolve to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so view models share retained-scope bindings with the activity
   * rather than the activity's own bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * Lets requests for the generic ViewModelComponentBuilder resolve to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC inherits the bindings of the activity that owns it.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Lets requests for the generic FragmentComponentBuilder resolve to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only by FragmentC, so a view-with-fragment component always has a fragment component
   * as its parent.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    /**
     * Lets requests for the generic ViewWithFragmentComponentBuilder resolve to
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes ViewC a sibling of FragmentC under the activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * Lets requests for the generic ViewComponentBuilder resolve to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }
}
