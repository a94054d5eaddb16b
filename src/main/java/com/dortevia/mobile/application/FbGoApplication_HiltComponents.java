/*
 * Declares the Dagger component tree that injects the app's Android classes. SingletonC is the
 * root, and ServiceC and ActivityRetainedC sit under it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC sit under ActivityC, and ViewWithFragmentC sits under
 * FragmentC. Each child is attached by a small module: its subcomponents attribute names the
 * child, and its @Binds exposes the child's Builder under Hilt's generic builder type. A child is
 * only reachable through a builder obtained from its parent, so components are built parent first.
 * Each component implements the injector interfaces of the classes it fills, so it can be cast to
 * one and handed an instance.
 */
package com.dortevia.mobile.application;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dortevia.mobile.AboutDialogFragment_GeneratedInjector;
import com.dortevia.mobile.AddInventoryFragment_GeneratedInjector;
import com.dortevia.mobile.CartonEditDialog_GeneratedInjector;
import com.dortevia.mobile.CustomerSearchDialogFragment_GeneratedInjector;
import com.dortevia.mobile.CycleFragment_GeneratedInjector;
import com.dortevia.mobile.DashboardDialogFragment_GeneratedInjector;
import com.dortevia.mobile.DeliveryActivity_GeneratedInjector;
import com.dortevia.mobile.DeliveryFragment_GeneratedInjector;
import com.dortevia.mobile.DisplayPdfFileFragment_GeneratedInjector;
import com.dortevia.mobile.FbModuleActivity_GeneratedInjector;
import com.dortevia.mobile.GroupTrackingSelectionDialog_GeneratedInjector;
import com.dortevia.mobile.LocationFragment_GeneratedInjector;
import com.dortevia.mobile.LocationItemEditFragment_GeneratedInjector;
import com.dortevia.mobile.LocationItemViewFragment_GeneratedInjector;
import com.dortevia.mobile.LocationSearchDialog_GeneratedInjector;
import com.dortevia.mobile.LoginFragment_GeneratedInjector;
import com.dortevia.mobile.MainActivity_GeneratedInjector;
import com.dortevia.mobile.MoveFragment_GeneratedInjector;
import com.dortevia.mobile.PackActivity_GeneratedInjector;
import com.dortevia.mobile.PackFragment_GeneratedInjector;
import com.dortevia.mobile.PackItemEditFragment_GeneratedInjector;
import com.dortevia.mobile.PackItemListFragment_GeneratedInjector;
import com.dortevia.mobile.PartActivity_GeneratedInjector;
import com.dortevia.mobile.PartAddFragment_GeneratedInjector;
import com.dortevia.mobile.PartEditFragment_GeneratedInjector;
import com.dortevia.mobile.PartInventoryAtLocationFragment_GeneratedInjector;
import com.dortevia.mobile.PartLocationGroupTrackingSelectionDialog_GeneratedInjector;
import com.dortevia.mobile.PartSearchFragment_GeneratedInjector;
import com.dortevia.mobile.PartViewFragment_GeneratedInjector;
import com.dortevia.mobile.PickActivity_GeneratedInjector;
import com.dortevia.mobile.PickFragment_GeneratedInjector;
import com.dortevia.mobile.PickItemEditFragment_GeneratedInjector;
import com.dortevia.mobile.PickItemListFragment_GeneratedInjector;
import com.dortevia.mobile.PurchaseOrderDetailsEditFragment_GeneratedInjector;
import com.dortevia.mobile.PurchaseOrderEditFragment_GeneratedInjector;
import com.dortevia.mobile.PurchaseOrderFragment_GeneratedInjector;
import com.dortevia.mobile.PurchaseOrderItemDetailsFragment_GeneratedInjector;
import com.dortevia.mobile.ReceiveActivity_GeneratedInjector;
import com.dortevia.mobile.ReceiveFragment_GeneratedInjector;
import com.dortevia.mobile.ReceiveItemEditFragment_GeneratedInjector;
import com.dortevia.mobile.ReceiveItemListFragment_GeneratedInjector;
import com.dortevia.mobile.ReportsDialogFragment_GeneratedInjector;
import com.dortevia.mobile.SalesOrderActivity_GeneratedInjector;
import com.dortevia.mobile.SalesOrderCustomerEditFragment_GeneratedInjector;
import com.dortevia.mobile.SalesOrderDetailsEditFragment_GeneratedInjector;
import com.dortevia.mobile.SalesOrderItemDetailsFragment_GeneratedInjector;
import com.dortevia.mobile.SalesOrderItemsEditFragment_GeneratedInjector;
import com.dortevia.mobile.SalesOrderListFragment_GeneratedInjector;
import com.dortevia.mobile.SalesOrderViewFragment_GeneratedInjector;
import com.dortevia.mobile.ScrapFragment_GeneratedInjector;
import com.dortevia.mobile.ShipFragment_GeneratedInjector;
import com.dortevia.mobile.ShipLabelEditFragment_GeneratedInjector;
import com.dortevia.mobile.ShipLabelFragment_GeneratedInjector;
import com.dortevia.mobile.ShippoParcelEditDialog_GeneratedInjector;
import com.dortevia.mobile.SignatureFragment_GeneratedInjector;
import com.dortevia.mobile.VendorCreateDialogFragment_GeneratedInjector;
import com.dortevia.mobile.VendorSearchDialogFragment_GeneratedInjector;
import com.dortevia.mobile.WorkOrderActivity_GeneratedInjector;
import com.dortevia.mobile.WorkOrderAddItemFragment_GeneratedInjector;
import com.dortevia.mobile.WorkOrderFinishedFragment_GeneratedInjector;
import com.dortevia.mobile.WorkOrderFragment_GeneratedInjector;
import com.dortevia.mobile.WorkOrderMaterialsFragment_GeneratedInjector;
import com.dortevia.mobile.services.FbGoWidgetIntentService_GeneratedInjector;
import com.dortevia.mobile.services.FbGoWidgetWorker_HiltModule;
import com.dortevia.mobile.services.LogoutJobIntentService_GeneratedInjector;
import com.dortevia.mobile.settings.GeneralSettingsActivity_DevicePreferenceFragment_GeneratedInjector;
import com.dortevia.mobile.settings.GeneralSettingsActivity_GeneratedInjector;
import com.dortevia.mobile.ui.AddressPanel_GeneratedInjector;
import com.dortevia.mobile.ui.CardConnectSetupFragment_GeneratedInjector;
import com.dortevia.mobile.ui.CustomerEditText_GeneratedInjector;
import com.dortevia.mobile.ui.FbEditText_GeneratedInjector;
import com.dortevia.mobile.ui.GroupTrackingSelector_GeneratedInjector;
import com.dortevia.mobile.ui.ImageActivity_GeneratedInjector;
import com.dortevia.mobile.ui.LocationEditText_GeneratedInjector;
import com.dortevia.mobile.ui.LockedEditText_GeneratedInjector;
import com.dortevia.mobile.ui.MainMenuFragment_GeneratedInjector;
import com.dortevia.mobile.ui.OrderAddressPanel_GeneratedInjector;
import com.dortevia.mobile.ui.PartEditText_GeneratedInjector;
import com.dortevia.mobile.ui.PartSearchDialog_GeneratedInjector;
import com.dortevia.mobile.ui.PartViewDialog_GeneratedInjector;
import com.dortevia.mobile.ui.PaymentDialogFragment_GeneratedInjector;
import com.dortevia.mobile.ui.PoItemPurchaseEditDialog_GeneratedInjector;
import com.dortevia.mobile.ui.ProductEditText_GeneratedInjector;
import com.dortevia.mobile.ui.ProductSearchDialog_GeneratedInjector;
import com.dortevia.mobile.ui.QbClassEditText_GeneratedInjector;
import com.dortevia.mobile.ui.QbClassPickerDialog_GeneratedInjector;
import com.dortevia.mobile.ui.QuantityEditText_GeneratedInjector;
import com.dortevia.mobile.ui.SoItemDiscountEditDialog_GeneratedInjector;
import com.dortevia.mobile.ui.SoItemSaleEditDialog_GeneratedInjector;
import com.dortevia.mobile.ui.SoItemTaxRateEditDialog_GeneratedInjector;
import com.dortevia.mobile.ui.UomEditText_GeneratedInjector;
import com.dortevia.mobile.ui.VendorEditText_GeneratedInjector;
import com.dortevia.mobile.ui.components.DepositAccountComponent_GeneratedInjector;
import com.dortevia.mobile.ui.components.FbWebView_GeneratedInjector;
import com.dortevia.mobile.ui.components.PartEditTextComponent_GeneratedInjector;
import com.dortevia.mobile.ui.components.PaymentComponent_GeneratedInjector;
import com.dortevia.mobile.ui.components.PaymentMethodComponent_GeneratedInjector;
import com.dortevia.mobile.ui.components.ZoomInWebViewComponent_GeneratedInjector;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView_GeneratedInjector;
import com.dortevia.mobile.ui.viewmodel.BaseViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.MoveFragmentViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.PartViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.ScrapFragmentViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel_HiltModules;
import com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder for the nested component and module types; it has no fields and no state.
 */
public final class FbGoApplication_HiltComponents {
  /**
   * Private so the holder is never created; everything it carries is a static nested type.
   */
  private FbGoApplication_HiltComponents() {
  }

  /**
   * Naming ActivityRetainedC under subcomponents makes its Builder injectable in any component
   * that installs this module, and SingletonC is the only one here that does.
   */
  @dagger.Module(
      subcomponents = FbGoApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the concrete Builder to ActivityRetainedComponentBuilder, so a request for the
     * generic type through SingletonC's entry point gets this builder; without the alias that
     * request would have no binding and the graph would fail to compile.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(FbGoApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, which makes ActivityC its child: activity-level objects
   * can use retained and singleton bindings, but not the other way round.
   */
  @dagger.Module(
      subcomponents = FbGoApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager reaches this through the entry point that ActivityRetainedC
     * implements, and receives an ActivityC builder typed as the generic interface.
     */
    @Binds
    ActivityComponentBuilder bind(FbGoApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so a service's component sits directly under the root, with no
   * retained or activity parent and no access to activity bindings.
   */
  @dagger.Module(
      subcomponents = FbGoApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Same aliasing as the other builder modules; it backs ServiceComponentManager's entry point
     * on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(FbGoApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sees the hosting activity's bindings but none that belong to
   * a fragment.
   */
  @dagger.Module(
      subcomponents = FbGoApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Lets ViewComponentManager ask ActivityC for a view builder by the generic type.
     */
    @Binds
    ViewComponentBuilder bind(FbGoApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so a view that needs fragment bindings gets ViewWithFragmentC one
   * level below its fragment, two levels below ActivityC.
   */
  @dagger.Module(
      subcomponents = FbGoApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        FbGoApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making each FragmentC a child of the component of the activity hosting
   * that fragment.
   */
  @dagger.Module(
      subcomponents = FbGoApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager gets this builder from ActivityC through the entry point ActivityC
     * implements.
     */
    @Binds
    FragmentComponentBuilder bind(FbGoApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view models draw only on retained and
   * singleton bindings and never hold an activity that a configuration change replaces.
   */
  @dagger.Module(
      subcomponents = FbGoApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses this to build a fresh ViewModelC each time it creates a view
     * model.
     */
    @Binds
    ViewModelComponentBuilder bind(FbGoApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Service component; it injects exactly the two services named in its supertypes.
   */
  @Subcomponent
  public static abstract class ServiceC implements FbGoWidgetIntentService_GeneratedInjector,
      LogoutJobIntentService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder; ServiceComponentBuilder takes the service instance before
     * build, so each ServiceC belongs to one service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Injects the custom views listed in its supertypes. Because ViewC is only reached through
   * ActivityC, these views get their component from the activity they run in, and they cannot see
   * fragment-level bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements AddressPanel_GeneratedInjector,
      CustomerEditText_GeneratedInjector,
      FbEditText_GeneratedInjector,
      GroupTrackingSelector_GeneratedInjector,
      LocationEditText_GeneratedInjector,
      LockedEditText_GeneratedInjector,
      OrderAddressPanel_GeneratedInjector,
      PartEditText_GeneratedInjector,
      ProductEditText_GeneratedInjector,
      QbClassEditText_GeneratedInjector,
      QuantityEditText_GeneratedInjector,
      UomEditText_GeneratedInjector,
      VendorEditText_GeneratedInjector,
      DepositAccountComponent_GeneratedInjector,
      FbWebView_GeneratedInjector,
      PartEditTextComponent_GeneratedInjector,
      PaymentComponent_GeneratedInjector,
      PaymentMethodComponent_GeneratedInjector,
      ZoomInWebViewComponent_GeneratedInjector,
      OneTapBarcodeScannerView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentBuilder takes the view instance before build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Names no injector interfaces, so no class is injected through it. It gives the builder that
   * FragmentC exposes a component whose parent is the fragment's.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentComponentBuilder takes the view before build, as the plain view builder
     * does.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment component for the fragments and dialogs in its supertypes.
   * DefaultViewModelFactories.FragmentEntryPoint lets the fragment build its view-model factory,
   * and the ViewWithFragment entry point lets ViewComponentManager reach ViewWithFragmentC through
   * the fragment. Only this component installs ViewWithFragmentCBuilderModule, so activities
   * cannot request that builder.
   */
  @Subcomponent(
      modules = FbGoApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements AboutDialogFragment_GeneratedInjector,
      AddInventoryFragment_GeneratedInjector,
      CartonEditDialog_GeneratedInjector,
      CustomerSearchDialogFragment_GeneratedInjector,
      CycleFragment_GeneratedInjector,
      DashboardDialogFragment_GeneratedInjector,
      DeliveryFragment_GeneratedInjector,
      DisplayPdfFileFragment_GeneratedInjector,
      GroupTrackingSelectionDialog_GeneratedInjector,
      LocationFragment_GeneratedInjector,
      LocationItemEditFragment_GeneratedInjector,
      LocationItemViewFragment_GeneratedInjector,
      LocationSearchDialog_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      MoveFragment_GeneratedInjector,
      PackFragment_GeneratedInjector,
      PackItemEditFragment_GeneratedInjector,
      PackItemListFragment_GeneratedInjector,
      PartAddFragment_GeneratedInjector,
      PartEditFragment_GeneratedInjector,
      PartInventoryAtLocationFragment_GeneratedInjector,
      PartLocationGroupTrackingSelectionDialog_GeneratedInjector,
      PartSearchFragment_GeneratedInjector,
      PartViewFragment_GeneratedInjector,
      PickFragment_GeneratedInjector,
      PickItemEditFragment_GeneratedInjector,
      PickItemListFragment_GeneratedInjector,
      PurchaseOrderDetailsEditFragment_GeneratedInjector,
      PurchaseOrderEditFragment_GeneratedInjector,
      PurchaseOrderFragment_GeneratedInjector,
      PurchaseOrderItemDetailsFragment_GeneratedInjector,
      ReceiveFragment_GeneratedInjector,
      ReceiveItemEditFragment_GeneratedInjector,
      ReceiveItemListFragment_GeneratedInjector,
      ReportsDialogFragment_GeneratedInjector,
      SalesOrderCustomerEditFragment_GeneratedInjector,
      SalesOrderDetailsEditFragment_GeneratedInjector,
      SalesOrderItemDetailsFragment_GeneratedInjector,
      SalesOrderItemsEditFragment_GeneratedInjector,
      SalesOrderListFragment_GeneratedInjector,
      SalesOrderViewFragment_GeneratedInjector,
      ScrapFragment_GeneratedInjector,
      ShipFragment_GeneratedInjector,
      ShipLabelEditFragment_GeneratedInjector,
      ShipLabelFragment_GeneratedInjector,
      ShippoParcelEditDialog_GeneratedInjector,
      SignatureFragment_GeneratedInjector,
      VendorCreateDialogFragment_GeneratedInjector,
      VendorSearchDialogFragment_GeneratedInjector,
      WorkOrderAddItemFragment_GeneratedInjector,
      WorkOrderFinishedFragment_GeneratedInjector,
      WorkOrderFragment_GeneratedInjector,
      WorkOrderMaterialsFragment_GeneratedInjector,
      GeneralSettingsActivity_DevicePreferenceFragment_GeneratedInjector,
      CardConnectSetupFragment_GeneratedInjector,
      MainMenuFragment_GeneratedInjector,
      PartSearchDialog_GeneratedInjector,
      PartViewDialog_GeneratedInjector,
      PaymentDialogFragment_GeneratedInjector,
      PoItemPurchaseEditDialog_GeneratedInjector,
      ProductSearchDialog_GeneratedInjector,
      QbClassPickerDialog_GeneratedInjector,
      SoItemDiscountEditDialog_GeneratedInjector,
      SoItemSaleEditDialog_GeneratedInjector,
      SoItemTaxRateEditDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentBuilder takes the fragment instance before build, which ties each FragmentC
    // to one fragment.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity component for the eleven activities in its supertypes. It installs the builder
   * modules for FragmentC and ViewC, making both its children, plus Hilt's activity modules, which
   * bind the Activity and the default view-model factories. Its entry points let fragment and view
   * managers fetch their builders and let the view-model factory be created for the activity.
   */
  @Subcomponent(
      modules = {
          FbGoApplication_HiltComponents.FragmentCBuilderModule.class,
          FbGoApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements DeliveryActivity_GeneratedInjector,
      FbModuleActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PackActivity_GeneratedInjector,
      PartActivity_GeneratedInjector,
      PickActivity_GeneratedInjector,
      ReceiveActivity_GeneratedInjector,
      SalesOrderActivity_GeneratedInjector,
      WorkOrderActivity_GeneratedInjector,
      GeneralSettingsActivity_GeneratedInjector,
      ImageActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentBuilder takes the activity instance before build.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the view-model bindings: each BindsModule puts one view model's provider into a map
   * keyed by class name, and HiltViewModelFactory looks the requested class up there. For example,
   * a fragment asking for PartViewModel: the factory finds that name in the key set from
   * ActivityRetainedC, builds a new ViewModelC, and takes the PartViewModel provider from this
   * map. A view model added here also needs its KeyModule in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.BindsModule.class,
          GroupTrackingSelectorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MoveFragmentViewModel_HiltModules.BindsModule.class,
          PartEditViewModel_HiltModules.BindsModule.class,
          PartViewModel_HiltModules.BindsModule.class,
          PurchaseOrderViewModel_HiltModules.BindsModule.class,
          ScrapFragmentViewModel_HiltModules.BindsModule.class,
          ShipLabelEditViewModel_HiltModules.BindsModule.class,
          ShipLabelViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelComponentBuilder receives the SavedStateHandle before build, so each view model
    // gets the saved state for its own owner.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Retained component that outlives an activity's configuration changes. It installs nine
   * KeyModules, one for each of the nine view models bound in ViewModelC, along with the
   * retained-lifecycle module. Its builder modules make ActivityC and ViewModelC its children, and
   * the entry point it implements is where ActivityComponentManager gets activity builders.
   */
  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.KeyModule.class,
          FbGoApplication_HiltComponents.ActivityCBuilderModule.class,
          FbGoApplication_HiltComponents.ViewModelCBuilderModule.class,
          GroupTrackingSelectorViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MoveFragmentViewModel_HiltModules.KeyModule.class,
          PartEditViewModel_HiltModules.KeyModule.class,
          PartViewModel_HiltModules.KeyModule.class,
          PurchaseOrderViewModel_HiltModules.KeyModule.class,
          ScrapFragmentViewModel_HiltModules.KeyModule.class,
          ShipLabelEditViewModel_HiltModules.KeyModule.class,
          ShipLabelViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedComponentManager obtains this builder from SingletonC through the entry
    // point SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          FbGoApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          FbGoApplication_HiltComponents.ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          CardConnectModule.class,
          DataModule.class,
          FbGoWidgetWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MediaModule.class,
          NetworkInterceptorModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements FbGoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
