/*
 * Defines the Dagger component tree for dependency injection, with SingletonC at the root. Each
 * nested @dagger.Module names one child subcomponent and binds that child's Builder to the
 * matching Hilt builder type. Because of which component includes which builder module, SingletonC
 * sits over ServiceC and ActivityRetainedC, ActivityRetainedC over ViewModelC and ActivityC,
 * ActivityC over ViewC and FragmentC, and FragmentC over ViewWithFragmentC. A module's bindings
 * reach every descendant of the component that lists it, but never its parent or siblings. The
 * injector interfaces each component implements decide which classes it can inject.
 */
package com.zenrarel.qdf.expensereports;

import com.zenrarel.qdf.expensereports.activities.AddExpenseActivity_GeneratedInjector;
import com.zenrarel.qdf.expensereports.activities.AddExpenseReportActivity_GeneratedInjector;
import com.zenrarel.qdf.expensereports.activities.EditExpenseReportActivity_GeneratedInjector;
import com.zenrarel.qdf.expensereports.activities.ExpenseDetailOrEditionActivity_GeneratedInjector;
import com.zenrarel.qdf.expensereports.activities.ExpenseReportDetailOrSubmitActivity_GeneratedInjector;
import com.zenrarel.qdf.expensereports.activities.MainActivity_GeneratedInjector;
import com.zenrarel.qdf.expensereports.activities.SelectExpenseReportActivity_GeneratedInjector;
import com.zenrarel.qdf.expensereports.di.AppModule;
import com.zenrarel.qdf.expensereports.di.NetworkModule;
import com.zenrarel.qdf.expensereports.fragments.ExpenseDetailOrEditionFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.activity.AbstractSettingsActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.activity.BaseInitialisationActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.activity.BottomAppBarActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.activity.ChangePasswordActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.activity.DifficultyActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.activity.LostPasswordActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.di.CgdDIModule;
import com.zenrarel.qualiacmodule.di.CgdNetworkModule;
import com.zenrarel.qualiacmodule.di.RepositoryModule;
import com.zenrarel.qualiacmodule.fragment.QlcAbstractDocumentsListFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.ZenrarelAuthenticatorService_GeneratedInjector;
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivityViewModel_HiltModules;
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivity_GeneratedInjector;
import com.zenrarel.qualiacmodule.signin.RedirectUriReceiverViewModel_HiltModules;
import com.zenrarel.qualiacmodule.signin.SignInEntryPointFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.signin.SignInFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.ui.biometric.BiometricConfirmationFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.ui.biometric.BiometricOptionFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.ui.debugmode.DebugModeFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.ui.init.InitAppFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.ui.map.AbstractMapFragment_GeneratedInjector;
import com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel_HiltModules;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ExpenseReportsApplication_HiltComponents {
  /**
   * Private so the holder itself is never instantiated; only its nested types are used.
   */
  private ExpenseReportsApplication_HiltComponents() {
  }

  /**
   * subcomponents = ViewModelC.class makes ViewModelC a child of whichever component includes this
   * module, here ActivityRetainedC.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract static class ViewModelCBuilderModule {
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by SingletonC, which makes ActivityRetainedC its child.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract static class ActivityRetainedCBuilderModule {
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC alongside the ActivityRetainedC builder module, making ServiceC the
   * root's other child.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract static class ServiceCBuilderModule {
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so activity components live under the retained component and
   * can use its AppModule bindings.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract static class ActivityCBuilderModule {
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by ActivityC; ViewC therefore sees activity-level bindings but none from FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract static class ViewCBuilderModule {
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included only by FragmentC, which makes ViewWithFragmentC the deepest component in the tree.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract static class ViewWithFragmentCBuilderModule {
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, making each fragment component a child of its activity's component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract static class FragmentCBuilderModule {
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CgdDIModule.class,
          CgdNetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ExpenseReportsApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Only ZenrarelAuthenticatorService is injected through this component. A new injected service
   * needs its injector interface added here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ZenrarelAuthenticatorService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * ServiceC lists no modules and has no scope annotation, so it adds no bindings of its own,
     * can hold no scoped ones and only reuses what SingletonC provides.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * RepositoryModule is listed only here, so its bindings reach view models but not activities,
   * fragments, views or services. The three BindsModule entries pair with the KeyModule entries in
   * ActivityRetainedC, one pair per view model, so adding or removing a view model means changing
   * both lists.
   */
  @Subcomponent(
      modules = {
          DifficultyActivityViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          RedirectUriReceiverViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class,
          ScanActivityViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelC includes no builder modules, so it has no child components.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          AppModule.class,
          DifficultyActivityViewModel_HiltModules.KeyModule.class,
          RedirectUriReceiverViewModel_HiltModules.KeyModule.class,
          ScanActivityViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Fifteen activity injector interfaces are implemented here, from this package and from
   * com.zenrarel.qualiacmodule, one per activity class that can be injected. An activity added for
   * injection needs its injector interface in this list.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AddExpenseActivity_GeneratedInjector,
      AddExpenseReportActivity_GeneratedInjector, EditExpenseReportActivity_GeneratedInjector,
      ExpenseDetailOrEditionActivity_GeneratedInjector, ExpenseReportDetailOrSubmitActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, SelectExpenseReportActivity_GeneratedInjector,
      AbstractSettingsActivity_GeneratedInjector, BaseAbstractActivity_GeneratedInjector,
      BaseInitialisationActivity_GeneratedInjector, BottomAppBarActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector, DifficultyActivity_GeneratedInjector,
      LostPasswordActivity_GeneratedInjector, ScanActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ViewC has no modules and its parent is ActivityC, not FragmentC, so views injected through it
   * see activity bindings but no fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ExpenseDetailOrEditionFragment_GeneratedInjector,
      QlcAbstractDocumentsListFragment_GeneratedInjector, SignInEntryPointFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector, BiometricConfirmationFragment_GeneratedInjector,
      BiometricOptionFragment_GeneratedInjector, DebugModeFragment_GeneratedInjector,
      InitAppFragment_GeneratedInjector, AbstractMapFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Same scope annotation as ViewC but a different parent: because it sits under FragmentC, views
   * injected through it can also see fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
