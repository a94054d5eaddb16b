/*
 * Wires up the application's dependency graph for Hilt. The singleton component keeps 77 numbered
 * construction recipes for HTTP clients, Retrofit services, the database, repositories and device
 * helpers, and all but one are cached so each object is built once, on first request. Nested
 * builder and implementation pairs add the retained-activity, activity, fragment, view, view-model
 * and service scopes. The objects those scopes inject or construct draw their shared dependencies
 * from the singleton's providers, so screens, view models, the worker and the services all receive
 * the same instances. The Builder needs an ApplicationContextModule, and initialize() must finish
 * before any provider is asked for a value.
 */
package com.dortevia.mobile.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.amplitude.android.Configuration;
import com.dortevia.mobile.AboutDialogFragment;
import com.dortevia.mobile.AboutDialogFragment_MembersInjector;
import com.dortevia.mobile.AddInventoryFragment;
import com.dortevia.mobile.AddInventoryFragment_MembersInjector;
import com.dortevia.mobile.CartonEditDialog;
import com.dortevia.mobile.CartonEditDialog_MembersInjector;
import com.dortevia.mobile.CustomerSearchDialogFragment;
import com.dortevia.mobile.CustomerSearchDialogFragment_MembersInjector;
import com.dortevia.mobile.CycleFragment;
import com.dortevia.mobile.CycleFragment_MembersInjector;
import com.dortevia.mobile.DashboardDialogFragment;
import com.dortevia.mobile.DashboardDialogFragment_MembersInjector;
import com.dortevia.mobile.DeliveryActivity;
import com.dortevia.mobile.DeliveryActivity_MembersInjector;
import com.dortevia.mobile.DeliveryFragment;
import com.dortevia.mobile.DeliveryFragment_MembersInjector;
import com.dortevia.mobile.DisplayPdfFileFragment;
import com.dortevia.mobile.DisplayPdfFileFragment_MembersInjector;
import com.dortevia.mobile.FbAmplitude;
import com.dortevia.mobile.FbModuleActivity;
import com.dortevia.mobile.FbModuleActivity_MembersInjector;
import com.dortevia.mobile.GroupTrackingSelectionDialog;
import com.dortevia.mobile.LocationFragment;
import com.dortevia.mobile.LocationFragment_MembersInjector;
import com.dortevia.mobile.LocationItemEditFragment;
import com.dortevia.mobile.LocationItemEditFragment_MembersInjector;
import com.dortevia.mobile.LocationItemViewFragment;
import com.dortevia.mobile.LocationItemViewFragment_MembersInjector;
import com.dortevia.mobile.LocationSearchDialog;
import com.dortevia.mobile.LocationSearchDialog_MembersInjector;
import com.dortevia.mobile.LoginFragment;
import com.dortevia.mobile.LoginFragment_MembersInjector;
import com.dortevia.mobile.MainActivity;
import com.dortevia.mobile.MainActivity_MembersInjector;
import com.dortevia.mobile.MoveFragment;
import com.dortevia.mobile.MoveFragment_MembersInjector;
import com.dortevia.mobile.PackActivity;
import com.dortevia.mobile.PackActivity_MembersInjector;
import com.dortevia.mobile.PackFragment;
import com.dortevia.mobile.PackFragment_MembersInjector;
import com.dortevia.mobile.PackItemEditFragment;
import com.dortevia.mobile.PackItemEditFragment_MembersInjector;
import com.dortevia.mobile.PackItemListFragment;
import com.dortevia.mobile.PackItemListFragment_MembersInjector;
import com.dortevia.mobile.PartActivity;
import com.dortevia.mobile.PartActivity_MembersInjector;
import com.dortevia.mobile.PartAddFragment;
import com.dortevia.mobile.PartAddFragment_MembersInjector;
import com.dortevia.mobile.PartEditFragment;
import com.dortevia.mobile.PartEditFragment_MembersInjector;
import com.dortevia.mobile.PartInventoryAtLocationFragment;
import com.dortevia.mobile.PartInventoryAtLocationFragment_MembersInjector;
import com.dortevia.mobile.PartLocationGroupTrackingSelectionDialog;
import com.dortevia.mobile.PartSearchFragment;
import com.dortevia.mobile.PartViewFragment;
import com.dortevia.mobile.PartViewFragment_MembersInjector;
import com.dortevia.mobile.PickActivity;
import com.dortevia.mobile.PickActivity_MembersInjector;
import com.dortevia.mobile.PickFragment;
import com.dortevia.mobile.PickFragment_MembersInjector;
import com.dortevia.mobile.PickItemEditFragment;
import com.dortevia.mobile.PickItemEditFragment_MembersInjector;
import com.dortevia.mobile.PickItemListFragment;
import com.dortevia.mobile.PickItemListFragment_MembersInjector;
import com.dortevia.mobile.PurchaseOrderDetailsEditFragment;
import com.dortevia.mobile.PurchaseOrderDetailsEditFragment_MembersInjector;
import com.dortevia.mobile.PurchaseOrderEditFragment;
import com.dortevia.mobile.PurchaseOrderEditFragment_MembersInjector;
import com.dortevia.mobile.PurchaseOrderFragment;
import com.dortevia.mobile.PurchaseOrderFragment_MembersInjector;
import com.dortevia.mobile.PurchaseOrderItemDetailsFragment;
import com.dortevia.mobile.PurchaseOrderItemDetailsFragment_MembersInjector;
import com.dortevia.mobile.ReceiveActivity;
import com.dortevia.mobile.ReceiveActivity_MembersInjector;
import com.dortevia.mobile.ReceiveFragment;
import com.dortevia.mobile.ReceiveFragment_MembersInjector;
import com.dortevia.mobile.ReceiveItemEditFragment;
import com.dortevia.mobile.ReceiveItemEditFragment_MembersInjector;
import com.dortevia.mobile.ReceiveItemListFragment;
import com.dortevia.mobile.ReceiveItemListFragment_MembersInjector;
import com.dortevia.mobile.ReportsDialogFragment;
import com.dortevia.mobile.ReportsDialogFragment_MembersInjector;
import com.dortevia.mobile.SalesOrderActivity;
import com.dortevia.mobile.SalesOrderActivity_MembersInjector;
import com.dortevia.mobile.SalesOrderCustomerEditFragment;
import com.dortevia.mobile.SalesOrderCustomerEditFragment_MembersInjector;
import com.dortevia.mobile.SalesOrderDetailsEditFragment;
import com.dortevia.mobile.SalesOrderDetailsEditFragment_MembersInjector;
import com.dortevia.mobile.SalesOrderItemDetailsFragment;
import com.dortevia.mobile.SalesOrderItemDetailsFragment_MembersInjector;
import com.dortevia.mobile.SalesOrderItemsEditFragment;
import com.dortevia.mobile.SalesOrderItemsEditFragment_MembersInjector;
import com.dortevia.mobile.SalesOrderListFragment;
import com.dortevia.mobile.SalesOrderListFragment_MembersInjector;
import com.dortevia.mobile.SalesOrderViewFragment;
import com.dortevia.mobile.SalesOrderViewFragment_MembersInjector;
import com.dortevia.mobile.ScrapFragment;
import com.dortevia.mobile.ScrapFragment_MembersInjector;
import com.dortevia.mobile.ShipFragment;
import com.dortevia.mobile.ShipFragment_MembersInjector;
import com.dortevia.mobile.ShipLabelEditFragment;
import com.dortevia.mobile.ShipLabelEditFragment_MembersInjector;
import com.dortevia.mobile.ShipLabelFragment;
import com.dortevia.mobile.ShippoParcelEditDialog;
import com.dortevia.mobile.ShippoParcelEditDialog_MembersInjector;
import com.dortevia.mobile.SignatureFragment;
import com.dortevia.mobile.SignatureFragment_MembersInjector;
import com.dortevia.mobile.VendorCreateDialogFragment;
import com.dortevia.mobile.VendorCreateDialogFragment_MembersInjector;
import com.dortevia.mobile.VendorSearchDialogFragment;
import com.dortevia.mobile.VendorSearchDialogFragment_MembersInjector;
import com.dortevia.mobile.WorkOrderActivity;
import com.dortevia.mobile.WorkOrderActivity_MembersInjector;
import com.dortevia.mobile.WorkOrderAddItemFragment;
import com.dortevia.mobile.WorkOrderAddItemFragment_MembersInjector;
import com.dortevia.mobile.WorkOrderFinishedFragment;
import com.dortevia.mobile.WorkOrderFinishedFragment_MembersInjector;
import com.dortevia.mobile.WorkOrderFragment;
import com.dortevia.mobile.WorkOrderFragment_MembersInjector;
import com.dortevia.mobile.WorkOrderMaterialsFragment;
import com.dortevia.mobile.WorkOrderMaterialsFragment_MembersInjector;
import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.GoPuffer;
import com.dortevia.mobile.database.dao.MainMenuItemDao;
import com.dortevia.mobile.database.dao.TicketDao;
import com.dortevia.mobile.database.repository.BiReportRepository;
import com.dortevia.mobile.database.repository.BiScriptRepository;
import com.dortevia.mobile.database.repository.CardConnectRepository;
import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.database.repository.CurrencyRepository;
import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.CustomerRepository;
import com.dortevia.mobile.database.repository.DepositAccountRepository;
import com.dortevia.mobile.database.repository.InventoryEventRepository;
import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.MemoRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.database.repository.PaymentMethodRepository;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.PluginRepository;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.ShipTermsRepository;
import com.dortevia.mobile.database.repository.ShippoRepository;
import com.dortevia.mobile.database.repository.StateRepository;
import com.dortevia.mobile.database.repository.SystemPropertiesRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.SystemRepositoryKt;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.TicketRepository;
import com.dortevia.mobile.database.repository.TransferOrderRepository;
import com.dortevia.mobile.database.repository.UomConversionRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.database.repository.UserRepository;
import com.dortevia.mobile.database.repository.VendorRepository;
import com.dortevia.mobile.database.repository.WalletRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlServerInterface;
import com.dortevia.mobile.fishbowl.FishbowlSettingsManager;
import com.dortevia.mobile.network.FishbowlAPI;
import com.dortevia.mobile.network.RequestHeaderInterceptor;
import com.dortevia.mobile.network.ShippoInterceptor;
import com.dortevia.mobile.objects.cardconnect.CardConnectApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.InventoryEventAPI;
import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.PartApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.PluginInfoApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.PurchaseOrderApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.ShippoApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface;
import com.dortevia.mobile.services.FbGoWidgetIntentService;
import com.dortevia.mobile.services.FbGoWidgetIntentService_MembersInjector;
import com.dortevia.mobile.services.FbGoWidgetWorker;
import com.dortevia.mobile.services.FbGoWidgetWorker_AssistedFactory;
import com.dortevia.mobile.services.LogoutJobIntentService;
import com.dortevia.mobile.services.LogoutJobIntentService_MembersInjector;
import com.dortevia.mobile.settings.GeneralSettingsActivity;
import com.dortevia.mobile.settings.GeneralSettingsActivity_DevicePreferenceFragment_MembersInjector;
import com.dortevia.mobile.ui.AddressPanel;
import com.dortevia.mobile.ui.AddressPanel_MembersInjector;
import com.dortevia.mobile.ui.CardConnectSetupFragment;
import com.dortevia.mobile.ui.CardConnectSetupFragment_MembersInjector;
import com.dortevia.mobile.ui.CustomerEditText;
import com.dortevia.mobile.ui.CustomerEditText_MembersInjector;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.GroupTrackingSelector;
import com.dortevia.mobile.ui.ImageActivity;
import com.dortevia.mobile.ui.ImageActivity_MembersInjector;
import com.dortevia.mobile.ui.LocationEditText;
import com.dortevia.mobile.ui.LocationEditText_MembersInjector;
import com.dortevia.mobile.ui.LockedEditText;
import com.dortevia.mobile.ui.MainMenuFragment;
import com.dortevia.mobile.ui.MainMenuFragment_MembersInjector;
import com.dortevia.mobile.ui.OrderAddressPanel;
import com.dortevia.mobile.ui.OrderAddressPanel_MembersInjector;
import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.PartEditText_MembersInjector;
import com.dortevia.mobile.ui.PartSearchDialog;
import com.dortevia.mobile.ui.PartSearchDialog_MembersInjector;
import com.dortevia.mobile.ui.PartViewDialog;
import com.dortevia.mobile.ui.PartViewDialog_MembersInjector;
import com.dortevia.mobile.ui.PaymentDialogFragment;
import com.dortevia.mobile.ui.PaymentDialogFragment_MembersInjector;
import com.dortevia.mobile.ui.PoItemPurchaseEditDialog;
import com.dortevia.mobile.ui.PoItemPurchaseEditDialog_MembersInjector;
import com.dortevia.mobile.ui.ProductEditText;
import com.dortevia.mobile.ui.ProductEditText_MembersInjector;
import com.dortevia.mobile.ui.ProductSearchDialog;
import com.dortevia.mobile.ui.ProductSearchDialog_MembersInjector;
import com.dortevia.mobile.ui.QbClassEditText;
import com.dortevia.mobile.ui.QbClassEditText_MembersInjector;
import com.dortevia.mobile.ui.QbClassPickerDialog;
import com.dortevia.mobile.ui.QbClassPickerDialog_MembersInjector;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.QuantityEditText_MembersInjector;
import com.dortevia.mobile.ui.SoItemDiscountEditDialog;
import com.dortevia.mobile.ui.SoItemDiscountEditDialog_MembersInjector;
import com.dortevia.mobile.ui.SoItemSaleEditDialog;
import com.dortevia.mobile.ui.SoItemSaleEditDialog_MembersInjector;
import com.dortevia.mobile.ui.SoItemTaxRateEditDialog;
import com.dortevia.mobile.ui.SoItemTaxRateEditDialog_MembersInjector;
import com.dortevia.mobile.ui.UomEditText;
import com.dortevia.mobile.ui.UomEditText_MembersInjector;
import com.dortevia.mobile.ui.VendorEditText;
import com.dortevia.mobile.ui.VendorEditText_MembersInjector;
import com.dortevia.mobile.ui.components.DepositAccountComponent;
import com.dortevia.mobile.ui.components.DepositAccountComponent_MembersInjector;
import com.dortevia.mobile.ui.components.FbWebView;
import com.dortevia.mobile.ui.components.FbWebView_MembersInjector;
import com.dortevia.mobile.ui.components.PartEditTextComponent;
import com.dortevia.mobile.ui.components.PartEditTextComponent_MembersInjector;
import com.dortevia.mobile.ui.components.PaymentComponent;
import com.dortevia.mobile.ui.components.PaymentComponent_MembersInjector;
import com.dortevia.mobile.ui.components.PaymentMethodComponent;
import com.dortevia.mobile.ui.components.PaymentMethodComponent_MembersInjector;
import com.dortevia.mobile.ui.components.ZoomInWebViewComponent;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView_MembersInjector;
import com.dortevia.mobile.ui.viewmodel.BaseViewModel;
import com.dortevia.mobile.ui.viewmodel.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel;
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.MoveFragmentViewModel;
import com.dortevia.mobile.ui.viewmodel.MoveFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;
import com.dortevia.mobile.ui.viewmodel.PartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.ScrapFragmentViewModel;
import com.dortevia.mobile.ui.viewmodel.ScrapFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel;
import com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel;
import com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortevia.mobile.util.FbSoundEffects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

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
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The unchecked and rawtypes warnings are silenced for the whole class because every
 * SwitchingProvider.get() casts its result to T, and the worker and view-model maps insert raw
 * Provider casts. Under erasure such a cast never fails where it is written, so a field paired
 * with the wrong id only shows up as a ClassCastException at the caller that first uses the value.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFbGoApplication_HiltComponents_SingletonC extends FbGoApplication_HiltComponents.SingletonC {
  // The only module instance this component keeps; Builder.build() refuses to proceed without it.
  // Recipes that need an uncached Context or Application read it directly through the
  // ApplicationContextModule factories, for example cases 7, 8, 17 and 18 of SwitchingProvider.
  private final ApplicationContextModule applicationContextModule;

  // Self-reference handed to every SwitchingProvider and child builder. They read the provider
  // fields through it lazily, at get() time, rather than copying them when they are constructed.
  private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC = this;

  // Cached Context produced by case 2, which passes the module's context through AppModule's
  // provideContext. Most repositories take this one, while the network, database, sound, settings
  // and analytics recipes call the ApplicationContextModule factory directly instead.
  private Provider<Context> provideContextProvider;

  // Cached, so both DAOs, TicketDao in case 16 and MainMenuItemDao in case 28, are obtained from
  // one GoDatabase instance.
  private Provider<GoDatabase> provideDatabaseProvider;

  // One cached TicketDao shared by FishbowlConnection (case 12) and TicketRepository (case 46).
  private Provider<TicketDao> provideTicketDaoProvider;

  private Provider<RequestHeaderInterceptor> provideRequestHeaderInterceptorProvider;

  // Builder for the main HTTP client (case 7), which takes the RequestHeaderInterceptor.
  // provideSafeOkHttpClientCardConnectProvider has the same type, so the two are told apart only
  // by which field a recipe reads; swapping them would send main-server traffic through the other
  // builder.
  private Provider<OkHttpClient.Builder> provideSafeOkHttpClientBuilderProvider;

  // Array of interceptors from case 9, combined with the builder above in case 6 to make the
  // client shared by Retrofit, LegacyApiInterface and FishbowlConnection.
  private Provider<Interceptor[]> provideFishbowlInterceptorsProvider;

  private Provider<OkHttpClient> provideFishbowlHttpClientProvider;

  // One RxJava 3 call adapter factory, reused by the main Retrofit builder (case 5),
  // LegacyApiInterface (case 14) and ShippoApiInterface (case 75).
  private Provider<RxJava3CallAdapterFactory> provideRxJava3CallAdapterFactoryProvider;

  // Gson for the REST Retrofit builder (case 11). provideSocketWrapperGsonProvider has the same
  // type but feeds only LegacyApiInterface (case 14), so swapping the two fields would silently
  // change serialization for one of the two APIs.
  private Provider<Gson> provideRestGsonProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  // Retrofit for the main server, built once from the builder and the base URL. The purchase
  // order, system, main, plugin, part and inventory event API interfaces are all created from this
  // single instance.
  private Provider<Retrofit> provideRetrofitGenericProvider;

  private Provider<PurchaseOrderApiInterface> provideFishbowlPurchaseOrderAPIProvider;

  // GoPuffer, built from the module's Context and shared by FishbowlConnection,
  // FishbowlServerInterface, AboutDialogFragment and WorkOrderFinishedFragment.
  private Provider<GoPuffer> providePufferProvider;

  // The most widely shared object here: most repositories, many fragments and activities, both
  // services and the widget worker receive this same cached FishbowlConnection.
  private Provider<FishbowlConnection> fishbowlConnectionProvider;

  private Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  private Provider<SystemApiInterface> provideSystemAPIProvider;

  private Provider<Gson> provideSocketWrapperGsonProvider;

  private Provider<LegacyApiInterface> provideSocketWrapperAPIProvider;

  private Provider<PickRepository> pickRepositoryProvider;

  private Provider<UomRepository> uomRepositoryProvider;

  private Provider<ShipRepository> shipRepositoryProvider;

  private Provider<ReceiptRepository> receiptRepositoryProvider;

  private Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  // Uses SingleCheck instead of DoubleCheck: the result is cached without locking, so concurrent
  // first calls may each build one of these delegating factories before one is stored.
  private Provider<FbGoWidgetWorker_AssistedFactory> fbGoWidgetWorker_AssistedFactoryProvider;

  private Provider<Configuration> provideAmplitudeConfigurationProvider;

  private Provider<FbAmplitude> provideFbAmplitudeProvider;

  private Provider<MainMenuItemDao> provideMainMenuItemDaoProvider;

  // API interface made from the main Retrofit (case 29); only SystemRepository consumes it.
  private Provider<FishbowlAPI> provideFishbowlAPIProvider;

  // Plugin API from the main Retrofit (case 31), used only to build PluginRepository (case 30).
  private Provider<PluginInfoApiInterface> provideFishbowlPluginInfoAPIProvider;

  private Provider<PluginRepository> pluginRepositoryProvider;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<StateRepository> stateRepositoryProvider;

  private Provider<LocationGroupRepository> locationGroupRepositoryProvider;

  private Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider;

  private Provider<CarrierRepository> carrierRepositoryProvider;

  private Provider<QbClassRepository> qbClassRepositoryProvider;

  private Provider<TaxRateRepository> taxRateRepositoryProvider;

  private Provider<PaymentTermsRepository> paymentTermsRepositoryProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<PartTrackingRepository> partTrackingRepositoryProvider;

  private Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  private Provider<DepositAccountRepository> depositAccountRepositoryProvider;

  private Provider<ShipTermsRepository> shipTermsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<TicketRepository> ticketRepositoryProvider;

  // SystemRepository depends on twenty-three other providers plus a CompositeDisposable (case 27),
  // so the first request for it, for instance when a fragment or custom view injects it, builds
  // all of those repositories and the network stack in one go.
  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  // Part API from the main Retrofit (case 50), used only by PartRepository (case 49).
  private Provider<PartApiInterface> provideFishbowlPartAPIProvider;

  private Provider<PartRepository> partRepositoryProvider;

  // Inventory event API from the main Retrofit (case 52), used only by InventoryEventRepository
  // (case 51).
  private Provider<InventoryEventAPI> provideInventoryEventAPIProvider;

  private Provider<InventoryEventRepository> inventoryEventRepositoryProvider;

  private Provider<FbSoundEffects> provideSoundEffectsProvider;

  private Provider<CustomerRepository> customerRepositoryProvider;

  private Provider<BiReportRepository> biReportRepositoryProvider;

  private Provider<BiScriptRepository> biScriptRepositoryProvider;

  private Provider<InventoryRepository> inventoryRepositoryProvider;

  private Provider<FishbowlServerInterface> fishbowlServerInterfaceProvider;

  private Provider<UomConversionRepository> uomConversionRepositoryProvider;

  // Settings manager built from the module's Context (case 60); only PickItemListFragment receives
  // it in this component.
  private Provider<FishbowlSettingsManager> provideSettingsManagerProvider;

  // Built with no arguments (case 61) and cached, so every ScrapFragment shares one instance.
  private Provider<SystemRepositoryKt> systemRepositoryKtProvider;

  private Provider<VendorRepository> vendorRepositoryProvider;

  // Base URL string for the CardConnect Retrofit only (case 66, computed from the cached Context);
  // it is the only String binding in this component.
  private Provider<String> provideCardConnectBaseURLProvider;

  private Provider<OkHttpClient.Builder> provideSafeOkHttpClientCardConnectProvider;

  // Second Retrofit, independent of the main-server one: it combines the CardConnect base URL with
  // the CardConnect client builder (case 65).
  private Provider<Retrofit> provideRetrofitCardConnectProvider;

  private Provider<CardConnectApiInterface> provideCardConnectAPIProvider;

  // Repository at the top of the CardConnect chain (cases 63 to 67); CardConnectSetupFragment and
  // PaymentDialogFragment inject it.
  private Provider<CardConnectRepository> cardConnectRepositoryProvider;

  private Provider<WalletRepository> walletRepositoryProvider;

  private Provider<BarcodeScannerOptions> provideBarcodeScannerOptionsProvider;

  // Cached scanner (case 69) built from the cached options (case 70), so every
  // OneTapBarcodeScannerView shares one BarcodeScanner.
  private Provider<BarcodeScanner> provideBarcodeScannerProvider;

  private Provider<MemoRepository> memoRepositoryProvider;

  // Currency repository (case 72), given only to PurchaseOrderViewModel and
  // ShipLabelEditViewModel.
  private Provider<CurrencyRepository> currencyRepositoryProvider;

  // Transfer order repository (case 73), given only to ShipLabelEditViewModel.
  private Provider<TransferOrderRepository> transferOrderRepositoryProvider;

  private Provider<ShippoInterceptor> provideShippoInterceptorProvider;

  private Provider<ShippoApiInterface> provideShippoAPIProvider;

  // Top of a separate chain: ShippoRepository (case 74) uses ShippoApiInterface (case 75), which
  // is built from the Rx adapter, the Shippo interceptor and the Application rather than from the
  // main Retrofit or client.
  private Provider<ShippoRepository> shippoRepositoryProvider;

  // Private so that instances come only from Builder.build(), which has already checked that the
  // module is non-null.
  private DaggerFbGoApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // All provider fields are assigned here before the constructor returns, so by the time any
    // entry point runs, every field a SwitchingProvider reads is set.
    initialize(applicationContextModuleParam);

  }

  // Starts construction; callers chain applicationContextModule(...) and then build().
  public static Builder builder() {
    return new Builder();
  }

  // Reads the server URL from settings through the cached Context on every call, with no caching
  // of its own. Only cases 4 and 14 call it, and both of their results are cached, so the URL in
  // effect when each was first built stays in use for the life of this component.
  private HttpUrl retrofitBaseURLHttpUrl() {
    return AppModule_ProvideServerURLFromSettingsFactory.provideServerURLFromSettings(provideContextProvider.get());
  }

  // Called by the assisted factory of case 0 each time a worker is requested. Context and params
  // come from the caller, while the six repositories and the connection are the shared cached
  // instances, so every worker created sees the same ones.
  private FbGoWidgetWorker fbGoWidgetWorker(Context context,
      WorkerParameters params) {
    return new FbGoWidgetWorker(context, params, purchaseOrderRepositoryProvider.get(), pickRepositoryProvider.get(), shipRepositoryProvider.get(), receiptRepositoryProvider.get(), workOrderRepositoryProvider.get(), salesOrderRepositoryProvider.get(), fishbowlConnectionProvider.get());
  }

  // Maps a worker's fully qualified class name to the provider of its assisted factory; a fresh
  // single-entry ImmutableMap is built on each call.
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    // The raw Provider cast is needed because Provider<FbGoWidgetWorker_AssistedFactory> is not a
    // subtype of Provider<WorkerAssistedFactory<? extends ListenableWorker>> under Java's
    // invariant generics. The string key must equal the worker's class name character for
    // character; moving or renaming the class without updating the key leaves requests for it
    // unmatched.
    return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.dortevia.mobile.services.FbGoWidgetWorker", ((Provider) fbGoWidgetWorker_AssistedFactoryProvider));
  }

  // Builds a new HiltWorkerFactory around that map each call; it is only called from
  // injectFbGoApplication2, so the application ends up holding one.
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Example of the id pairing: provideContextProvider gets id 2, and case 2 returns the Context.
    // Giving it id 3 would still compile but would hand out a PurchaseOrderApiInterface wherever a
    // Context is expected and fail with ClassCastException at the first use.
    this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonC, 2));
    this.provideRequestHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RequestHeaderInterceptor>(singletonC, 8));
    this.provideSafeOkHttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonC, 7));
    // Interceptors (id 9) and the builder (id 7) feed the client of id 6. The DoubleCheck wrappers
    // keep that client a single instance even though the Retrofit builder (5), FishbowlConnection
    // (12) and LegacyApiInterface (14) each ask for it.
    this.provideFishbowlInterceptorsProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor[]>(singletonC, 9));
    this.provideFishbowlHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 6));
    this.provideRxJava3CallAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RxJava3CallAdapterFactory>(singletonC, 10));
    this.provideRestGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 11));
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonC, 5));
    // Retrofit (id 4) sits between the builder (id 5) and the API interfaces; its first get() also
    // reads the base URL from settings.
    this.provideRetrofitGenericProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 4));
    this.provideFishbowlPurchaseOrderAPIProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseOrderApiInterface>(singletonC, 3));
    this.provideSystemAPIProvider = DoubleCheck.provider(new SwitchingProvider<SystemApiInterface>(singletonC, 13));
    this.provideSocketWrapperGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 15));
    this.provideSocketWrapperAPIProvider = DoubleCheck.provider(new SwitchingProvider<LegacyApiInterface>(singletonC, 14));
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<GoDatabase>(singletonC, 17));
    this.provideTicketDaoProvider = DoubleCheck.provider(new SwitchingProvider<TicketDao>(singletonC, 16));
    this.providePufferProvider = DoubleCheck.provider(new SwitchingProvider<GoPuffer>(singletonC, 18));
    // FishbowlConnection (id 12) draws on ids 2, 6, 13, 14, 16 and 18; its first get() therefore
    // brings up the Context, the HTTP client, both server APIs, the ticket DAO with its database,
    // and GoPuffer.
    this.fishbowlConnectionProvider = DoubleCheck.provider(new SwitchingProvider<FishbowlConnection>(singletonC, 12));
    this.purchaseOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseOrderRepository>(singletonC, 1));
    this.pickRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PickRepository>(singletonC, 19));
    this.uomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UomRepository>(singletonC, 21));
    this.shipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShipRepository>(singletonC, 20));
    this.receiptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReceiptRepository>(singletonC, 22));
    this.workOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WorkOrderRepository>(singletonC, 23));
    this.salesOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SalesOrderRepository>(singletonC, 24));
    // The only binding here wrapped in SingleCheck; it backs the worker map built by
    // mapOfStringAndProviderOfWorkerAssistedFactoryOf().
    this.fbGoWidgetWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<FbGoWidgetWorker_AssistedFactory>(singletonC, 0));
    this.provideAmplitudeConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<Configuration>(singletonC, 26));
    this.provideFbAmplitudeProvider = DoubleCheck.provider(new SwitchingProvider<FbAmplitude>(singletonC, 25));
    this.provideMainMenuItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<MainMenuItemDao>(singletonC, 28));
    this.provideFishbowlAPIProvider = DoubleCheck.provider(new SwitchingProvider<FishbowlAPI>(singletonC, 29));
    this.provideFishbowlPluginInfoAPIProvider = DoubleCheck.provider(new SwitchingProvider<PluginInfoApiInterface>(singletonC, 31));
    this.pluginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PluginRepository>(singletonC, 30));
    this.stateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StateRepository>(singletonC, 33));
    this.countryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CountryRepository>(singletonC, 32));
    this.locationGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationGroupRepository>(singletonC, 34));
    this.carrierRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CarrierRepository>(singletonC, 36));
    this.systemPropertiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SystemPropertiesRepository>(singletonC, 35));
    this.qbClassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QbClassRepository>(singletonC, 37));
    this.taxRateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaxRateRepository>(singletonC, 38));
    this.paymentTermsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentTermsRepository>(singletonC, 39));
    this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonC, 40));
    this.partTrackingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PartTrackingRepository>(singletonC, 41));
    this.paymentMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodRepository>(singletonC, 42));
    this.depositAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DepositAccountRepository>(singletonC, 43));
    this.shipTermsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShipTermsRepository>(singletonC, 44));
    this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonC, 45));
    this.ticketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TicketRepository>(singletonC, 46));
    // SystemRepository keeps id 27 even though it is assigned late in this list; ids follow the
    // switch cases, not assignment order.
    this.systemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SystemRepository>(singletonC, 27));
    this.customFieldRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomFieldRepository>(singletonC, 47));
    this.productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepository>(singletonC, 48));
    this.provideFishbowlPartAPIProvider = DoubleCheck.provider(new SwitchingProvider<PartApiInterface>(singletonC, 50));
    this.partRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PartRepository>(singletonC, 49));
    this.provideInventoryEventAPIProvider = DoubleCheck.provider(new SwitchingProvider<InventoryEventAPI>(singletonC, 52));
    this.inventoryEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InventoryEventRepository>(singletonC, 51));
    this.provideSoundEffectsProvider = DoubleCheck.provider(new SwitchingProvider<FbSoundEffects>(singletonC, 53));
    this.customerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomerRepository>(singletonC, 54));
    this.biReportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BiReportRepository>(singletonC, 55));
    this.biScriptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BiScriptRepository>(singletonC, 56));
    this.inventoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InventoryRepository>(singletonC, 57));
    this.fishbowlServerInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<FishbowlServerInterface>(singletonC, 58));
    this.uomConversionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UomConversionRepository>(singletonC, 59));
    this.provideSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<FishbowlSettingsManager>(singletonC, 60));
    this.systemRepositoryKtProvider = DoubleCheck.provider(new SwitchingProvider<SystemRepositoryKt>(singletonC, 61));
    this.vendorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VendorRepository>(singletonC, 62));
    this.provideCardConnectBaseURLProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonC, 66));
    this.provideSafeOkHttpClientCardConnectProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonC, 67));
    // The CardConnect chain uses ids 63 to 67 with its own Retrofit (65) and client builder (67);
    // nothing in it touches the main client of id 6 or the RequestHeaderInterceptor.
    this.provideRetrofitCardConnectProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 65));
    this.provideCardConnectAPIProvider = DoubleCheck.provider(new SwitchingProvider<CardConnectApiInterface>(singletonC, 64));
    this.cardConnectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CardConnectRepository>(singletonC, 63));
    this.walletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WalletRepository>(singletonC, 68));
    this.provideBarcodeScannerOptionsProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeScannerOptions>(singletonC, 70));
    this.provideBarcodeScannerProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeScanner>(singletonC, 69));
    this.memoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MemoRepository>(singletonC, 71));
    this.currencyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyRepository>(singletonC, 72));
    this.transferOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TransferOrderRepository>(singletonC, 73));
    // Shippo chain, ids 74 to 76; the interceptor (76) needs only the module's Context.
    this.provideShippoInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ShippoInterceptor>(singletonC, 76));
    this.provideShippoAPIProvider = DoubleCheck.provider(new SwitchingProvider<ShippoApiInterface>(singletonC, 75));
    this.shippoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShippoRepository>(singletonC, 74));
  }

  // Entry point for the Application object; it delegates to the private method that sets its
  // injected fields.
  @Override
  public void injectFbGoApplication(FbGoApplication fbGoApplication) {
    injectFbGoApplication2(fbGoApplication);
  }

  // Returns an empty set: no binding contributes a value for this flag, so the library's default
  // behaviour stays in place.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  // Returns a new builder on each call; this class keeps no reference to the retained components
  // it produces.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Same pattern for services: a fresh ServiceCBuilder per call, which needs the Service before
  // build().
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Sets the worker factory first and FbAmplitude second. The worker factory is new per call,
  // while FbAmplitude comes from the cached provider, whose first use also builds its
  // Configuration (case 26).
  private FbGoApplication injectFbGoApplication2(FbGoApplication instance) {
    FbGoApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    FbGoApplication_MembersInjector.injectFbAmplitude(instance, provideFbAmplitudeProvider.get());
    return instance;
  }

  // Collects the modules for the singleton component; of its setters, only
  // applicationContextModule stores anything.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Accepts the module only to reject null with a NullPointerException, then drops it: the
     * bindings from this module are reached through static factory calls that need no instance.
     * The other deprecated setters below behave the same way.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The only required input; a null argument throws NullPointerException here rather than later
     * in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder cardConnectModule(CardConnectModule cardConnectModule) {
      Preconditions.checkNotNull(cardConnectModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Discarded like the others even though the application still gets a worker factory:
     * hiltWorkerFactory() calls the module's static factory method directly.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder mediaModule(MediaModule mediaModule) {
      Preconditions.checkNotNull(mediaModule);
      return this;
    }

    /**
     * NetworkInterceptorModule's recipes (cases 8, 9 and 76) are static calls too, so this
     * instance is never read.
     */
    @Deprecated
    public Builder networkInterceptorModule(NetworkInterceptorModule networkInterceptorModule) {
      Preconditions.checkNotNull(networkInterceptorModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Creates the component. It throws IllegalStateException if applicationContextModule(...) was
     * never called, and builds a fresh component on every call, so two calls give two graphs, each
     * with its own cached instances.
     */
    public FbGoApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerFbGoApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // One class serves every binding of the singleton component: the id picks the recipe in get().
  // Each instance created in initialize() is wrapped in DoubleCheck or SingleCheck, so a recipe
  // runs once per component, apart from possible races on the single SingleCheck one.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    /**
     * Selects the switch case; valid values are 0 to 76.
     */
    private final int id;

    SwitchingProvider(DaggerFbGoApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds an object from other cached providers. Recipes reach their dependencies
      // through singletonC's fields, so a dependency is built on demand the first time a case
      // needs it; for example, case 1 triggers cases 2, 3 and 12, and case 3 in turn triggers case
      // 4.
      switch (id) {
        // Returns an anonymous factory that captures singletonC and defers all work to
        // fbGoWidgetWorker(), so each create() call yields a new worker with the context and
        // parameters passed in.
        case 0: // com.dortevia.mobile.services.FbGoWidgetWorker_AssistedFactory 
        return (T) new FbGoWidgetWorker_AssistedFactory() {
          @Override
          public FbGoWidgetWorker create(Context context, WorkerParameters params) {
            return singletonC.fbGoWidgetWorker(context, params);
          }
        };

        // PurchaseOrderRepository gets its CompositeDisposable from a direct static call rather
        // than a stored provider, as do most repositories here, so this component keeps no shared
        // CompositeDisposable; whether each call returns a new one is up to that factory.
        case 1: // com.dortevia.mobile.database.repository.PurchaseOrderRepository 
        return (T) new PurchaseOrderRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.provideFishbowlPurchaseOrderAPIProvider.get(), singletonC.fishbowlConnectionProvider.get());

        // Context is taken from the ApplicationContextModule and passed through AppModule's
        // provideContext; the result is what provideContextProvider caches.
        case 2: // android.content.Context 
        return (T) AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Created from the main Retrofit of case 4, like the other API interfaces in cases 13, 29,
        // 31, 50 and 52.
        case 3: // com.dortevia.mobile.retrofit.apiInterface.PurchaseOrderApiInterface 
        return (T) AppModule_ProvideFishbowlPurchaseOrderAPIFactory.provideFishbowlPurchaseOrderAPI(singletonC.provideRetrofitGenericProvider.get());

        // Trace of the first request: case 4 asks for the builder (case 5), which asks for the
        // client (case 6), which asks for its builder (case 7) and interceptors (case 9); case 7
        // asks for the header interceptor (case 8); case 5 also pulls the Rx adapter (10) and the
        // REST Gson (11); finally the base URL is read from settings. Each result is cached, so
        // later API interfaces reuse all of them.
        case 4: // retrofit2.Retrofit 
        return (T) AppModule_ProvideRetrofitGenericFactory.provideRetrofitGeneric(singletonC.provideRetrofitBuilderProvider.get(), singletonC.retrofitBaseURLHttpUrl());

        // Combines the shared client, the RxJava 3 call adapter and the REST Gson; the base URL is
        // applied afterwards, in case 4.
        case 5: // retrofit2.Retrofit.Builder 
        return (T) AppModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonC.provideFishbowlHttpClientProvider.get(), singletonC.provideRxJava3CallAdapterFactoryProvider.get(), singletonC.provideRestGsonProvider.get());

        // Shared by the Retrofit builder (case 5), LegacyApiInterface (case 14) and
        // FishbowlConnection (case 12), so all three go through one OkHttpClient.
        case 6: // okhttp3.OkHttpClient 
        return (T) NetworkModule_ProvideFishbowlHttpClientFactory.provideFishbowlHttpClient(singletonC.provideSafeOkHttpClientBuilderProvider.get(), singletonC.provideFishbowlInterceptorsProvider.get());

        // Receives both the module's Context and its Application, plus the cached
        // RequestHeaderInterceptor from case 8.
        case 7: // okhttp3.OkHttpClient.Builder 
        return (T) NetworkModule_ProvideSafeOkHttpClientBuilderFactory.provideSafeOkHttpClientBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideRequestHeaderInterceptorProvider.get());

        // The header interceptor needs only the module's Context, and, being cached, is the same
        // object inside the one builder of case 7.
        case 8: // com.dortevia.mobile.network.RequestHeaderInterceptor 
        return (T) NetworkInterceptorModule_ProvideRequestHeaderInterceptorFactory.provideRequestHeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Built without inputs and cached, so the array object handed to case 6 is created once.
        case 9: // [okhttp3.Interceptor] 
        return (T) NetworkInterceptorModule_ProvideFishbowlInterceptorsFactory.provideFishbowlInterceptors();

        // The adapter factory takes no inputs; caching lets the main Retrofit builder,
        // LegacyApiInterface and ShippoApiInterface share it.
        case 10: // retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory 
        return (T) AppModule_ProvideRxJava3CallAdapterFactoryFactory.provideRxJava3CallAdapterFactory();

        // REST Gson, used only by the Retrofit builder of case 5.
        case 11: // com.google.gson.Gson 
        return (T) AppModule_ProvideRestGsonFactory.provideRestGson();

        // Receives the same HTTP client, SystemApiInterface and LegacyApiInterface used elsewhere,
        // plus the TicketDao also given to TicketRepository and the GoPuffer also given to
        // FishbowlServerInterface and two fragments.
        case 12: // com.dortevia.mobile.fishbowl.FishbowlConnection 
        return (T) new FishbowlConnection(singletonC.provideContextProvider.get(), singletonC.provideFishbowlHttpClientProvider.get(), singletonC.provideSystemAPIProvider.get(), singletonC.provideSocketWrapperAPIProvider.get(), singletonC.provideTicketDaoProvider.get(), singletonC.providePufferProvider.get());

        // System API from the main Retrofit; also given to SystemRepository (case 27) and
        // FishbowlServerInterface (case 58).
        case 13: // com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface 
        return (T) NetworkModule_ProvideSystemAPIFactory.provideSystemAPI(singletonC.provideRetrofitGenericProvider.get());

        // Does not use the Retrofit of case 4: it takes the shared client and Rx adapter but its
        // own Gson (case 15) and a second read of the base URL, so it may be built against a
        // different URL if settings changed between the first uses of cases 4 and 14.
        case 14: // com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface 
        return (T) AppModule_ProvideSocketWrapperAPIFactory.provideSocketWrapperAPI(singletonC.provideFishbowlHttpClientProvider.get(), singletonC.provideRxJava3CallAdapterFactoryProvider.get(), singletonC.provideSocketWrapperGsonProvider.get(), singletonC.retrofitBaseURLHttpUrl());

        // Second Gson binding, used only by case 14.
        case 15: // com.google.gson.Gson 
        return (T) AppModule_ProvideSocketWrapperGsonFactory.provideSocketWrapperGson();

        // Reads the DAO from the cached database of case 17.
        case 16: // com.dortevia.mobile.database.dao.TicketDao 
        return (T) DataModule_ProvideTicketDaoFactory.provideTicketDao(singletonC.provideDatabaseProvider.get());

        // Built from the module's Context directly; cached, so there is one GoDatabase per
        // component.
        case 17: // com.dortevia.mobile.database.GoDatabase 
        return (T) DataModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // GoPuffer also comes straight from the module's Context.
        case 18: // com.dortevia.mobile.database.GoPuffer 
        return (T) DataModule_ProvidePufferFactory.providePuffer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Repositories from here to case 24 share one shape: the cached Context, a
        // CompositeDisposable from a direct call, and the shared FishbowlConnection; extra
        // arguments are noted where they appear.
        case 19: // com.dortevia.mobile.database.repository.PickRepository 
        return (T) new PickRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // Also takes UomRepository (case 21), which is built before ShipRepository's constructor
        // runs if this is its first use.
        case 20: // com.dortevia.mobile.database.repository.ShipRepository 
        return (T) new ShipRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get(), singletonC.uomRepositoryProvider.get());

        // UomRepository is cached, so ShipRepository, PartRepository, SystemRepository and the
        // many screens that inject it all hold one instance.
        case 21: // com.dortevia.mobile.database.repository.UomRepository 
        return (T) new UomRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 22: // com.dortevia.mobile.database.repository.ReceiptRepository 
        return (T) new ReceiptRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 23: // com.dortevia.mobile.database.repository.WorkOrderRepository 
        return (T) new WorkOrderRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // SalesOrderRepository is one of the six repositories also passed to every widget worker
        // and to FbGoWidgetIntentService.
        case 24: // com.dortevia.mobile.database.repository.SalesOrderRepository 
        return (T) new SalesOrderRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // FbAmplitude wraps the Configuration of case 26; both are cached, so the application,
        // MainActivity and the fragments that inject it share one instance.
        case 25: // com.dortevia.mobile.FbAmplitude 
        return (T) AppModule_ProvideFbAmplitudeFactory.provideFbAmplitude(singletonC.provideAmplitudeConfigurationProvider.get());

        // Configuration is derived from the module's Context rather than the cached Context of
        // case 2.
        case 26: // com.amplitude.android.Configuration 
        return (T) AppModule_ProvideAmplitudeConfigurationFactory.provideAmplitudeConfiguration(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Largest recipe: 24 constructor arguments, 23 of them from providers. Evaluating them
        // left to right can build, among others, MainMenuItemDao, FishbowlAPI, PluginRepository
        // with its API, the Country and State repositories, ShipRepository with UomRepository, and
        // both server APIs, all before SystemRepository itself is constructed.
        case 27: // com.dortevia.mobile.database.repository.SystemRepository 
        return (T) new SystemRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.provideMainMenuItemDaoProvider.get(), singletonC.provideFishbowlAPIProvider.get(), singletonC.pluginRepositoryProvider.get(), singletonC.fishbowlConnectionProvider.get(), singletonC.uomRepositoryProvider.get(), singletonC.countryRepositoryProvider.get(), singletonC.shipRepositoryProvider.get(), singletonC.locationGroupRepositoryProvider.get(), singletonC.systemPropertiesRepositoryProvider.get(), singletonC.qbClassRepositoryProvider.get(), singletonC.taxRateRepositoryProvider.get(), singletonC.paymentTermsRepositoryProvider.get(), singletonC.locationRepositoryProvider.get(), singletonC.carrierRepositoryProvider.get(), singletonC.partTrackingRepositoryProvider.get(), singletonC.paymentMethodRepositoryProvider.get(), singletonC.depositAccountRepositoryProvider.get(), singletonC.shipTermsRepositoryProvider.get(), singletonC.userRepositoryProvider.get(), singletonC.ticketRepositoryProvider.get(), singletonC.provideSystemAPIProvider.get(), singletonC.provideSocketWrapperAPIProvider.get());

        // Second DAO from the same cached database as TicketDao.
        case 28: // com.dortevia.mobile.database.dao.MainMenuItemDao 
        return (T) DataModule_ProvideMainMenuItemDaoFactory.provideMainMenuItemDao(singletonC.provideDatabaseProvider.get());

        // Main API interface, made from the Retrofit of case 4.
        case 29: // com.dortevia.mobile.network.FishbowlAPI 
        return (T) AppModule_ProvideFishbowlAPIFactory.provideFishbowlAPI(singletonC.provideRetrofitGenericProvider.get());

        // Takes its own plugin API from case 31 besides the shared connection.
        case 30: // com.dortevia.mobile.database.repository.PluginRepository 
        return (T) new PluginRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.provideFishbowlPluginInfoAPIProvider.get(), singletonC.fishbowlConnectionProvider.get());

        case 31: // com.dortevia.mobile.retrofit.apiInterface.PluginInfoApiInterface 
        return (T) AppModule_ProvideFishbowlPluginInfoAPIFactory.provideFishbowlPluginInfoAPI(singletonC.provideRetrofitGenericProvider.get());

        // CountryRepository receives StateRepository (case 33), so requesting countries also
        // creates the state repository.
        case 32: // com.dortevia.mobile.database.repository.CountryRepository 
        return (T) new CountryRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get(), singletonC.stateRepositoryProvider.get());

        // StateRepository follows the common repository shape; being cached, it is the same object
        // inside CountryRepository and in the address panels.
        case 33: // com.dortevia.mobile.database.repository.StateRepository 
        return (T) new StateRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 34: // com.dortevia.mobile.database.repository.LocationGroupRepository 
        return (T) new LocationGroupRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // Depends on the Country, State and Carrier repositories; because those are cached, it
        // holds the same instances injected elsewhere, such as into AddressPanel and
        // SystemRepository.
        case 35: // com.dortevia.mobile.database.repository.SystemPropertiesRepository 
        return (T) new SystemPropertiesRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get(), singletonC.countryRepositoryProvider.get(), singletonC.stateRepositoryProvider.get(), singletonC.carrierRepositoryProvider.get());

        // CarrierRepository is reached from SystemRepository and SystemPropertiesRepository as
        // well as the packing and order screens.
        case 36: // com.dortevia.mobile.database.repository.CarrierRepository 
        return (T) new CarrierRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 37: // com.dortevia.mobile.database.repository.QbClassRepository 
        return (T) new QbClassRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 38: // com.dortevia.mobile.database.repository.TaxRateRepository 
        return (T) new TaxRateRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 39: // com.dortevia.mobile.database.repository.PaymentTermsRepository 
        return (T) new PaymentTermsRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 40: // com.dortevia.mobile.database.repository.LocationRepository 
        return (T) new LocationRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 41: // com.dortevia.mobile.database.repository.PartTrackingRepository 
        return (T) new PartTrackingRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 42: // com.dortevia.mobile.database.repository.PaymentMethodRepository 
        return (T) new PaymentMethodRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 43: // com.dortevia.mobile.database.repository.DepositAccountRepository 
        return (T) new DepositAccountRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 44: // com.dortevia.mobile.database.repository.ShipTermsRepository 
        return (T) new ShipTermsRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 45: // com.dortevia.mobile.database.repository.UserRepository 
        return (T) new UserRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // Needs only the DAO; no Context, CompositeDisposable or connection.
        case 46: // com.dortevia.mobile.database.repository.TicketRepository 
        return (T) new TicketRepository(singletonC.provideTicketDaoProvider.get());

        case 47: // com.dortevia.mobile.database.repository.CustomFieldRepository 
        return (T) new CustomFieldRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // ProductRepository follows the common shape; it reaches SalesOrderActivity, the product
        // views and two view models.
        case 48: // com.dortevia.mobile.database.repository.ProductRepository 
        return (T) new ProductRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // PartRepository has its own PartApiInterface (case 50) and also UomRepository.
        case 49: // com.dortevia.mobile.database.repository.PartRepository 
        return (T) new PartRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.provideFishbowlPartAPIProvider.get(), singletonC.fishbowlConnectionProvider.get(), singletonC.uomRepositoryProvider.get());

        case 50: // com.dortevia.mobile.retrofit.apiInterface.PartApiInterface 
        return (T) AppModule_ProvideFishbowlPartAPIFactory.provideFishbowlPartAPI(singletonC.provideRetrofitGenericProvider.get());

        // Unlike most repositories here, takes no FishbowlConnection: only Context, a
        // CompositeDisposable and the InventoryEventAPI of case 52.
        case 51: // com.dortevia.mobile.database.repository.InventoryEventRepository 
        return (T) new InventoryEventRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.provideInventoryEventAPIProvider.get());

        case 52: // com.dortevia.mobile.retrofit.apiInterface.InventoryEventAPI 
        return (T) AppModule_ProvideInventoryEventAPIFactory.provideInventoryEventAPI(singletonC.provideRetrofitGenericProvider.get());

        // Sound effects come from the module's Context and are cached, so every fragment with an
        // sfx field shares one FbSoundEffects.
        case 53: // com.dortevia.mobile.util.FbSoundEffects 
        return (T) MediaModule_ProvideSoundEffectsFactory.provideSoundEffects(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 54: // com.dortevia.mobile.database.repository.CustomerRepository 
        // CustomerRepository is also a dependency of WalletRepository (case 68).
        return (T) new CustomerRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 55: // com.dortevia.mobile.database.repository.BiReportRepository 
        // BiReportRepository and the BiScriptRepository of case 56 are injected together into the
        // dashboard and reports dialogs.
        return (T) new BiReportRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 56: // com.dortevia.mobile.database.repository.BiScriptRepository 
        return (T) new BiScriptRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // InventoryRepository is shared by the move, scrap and location screens and by three view
        // models.
        case 57: // com.dortevia.mobile.database.repository.InventoryRepository 
        return (T) new InventoryRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        // FishbowlServerInterface shares the connection, the SystemApiInterface and GoPuffer with
        // the rest of the graph; LoginFragment and LogoutJobIntentService inject it.
        case 58: // com.dortevia.mobile.fishbowl.FishbowlServerInterface 
        return (T) new FishbowlServerInterface(singletonC.fishbowlConnectionProvider.get(), singletonC.provideSystemAPIProvider.get(), singletonC.providePufferProvider.get());

        // Takes only Context and a CompositeDisposable, with no connection.
        case 59: // com.dortevia.mobile.database.repository.UomConversionRepository 
        return (T) new UomConversionRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable());

        // Settings manager from the module's Context; cached like the other bindings.
        case 60: // com.dortevia.mobile.fishbowl.FishbowlSettingsManager 
        return (T) DataModule_ProvideSettingsManagerFactory.provideSettingsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 61: // com.dortevia.mobile.database.repository.SystemRepositoryKt 
        return (T) new SystemRepositoryKt();

        case 62: // com.dortevia.mobile.database.repository.VendorRepository 
        // VendorRepository follows the common shape and is shared by VendorEditText and both
        // vendor dialogs.
        return (T) new VendorRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 63: // com.dortevia.mobile.database.repository.CardConnectRepository 
        // CardConnectRepository skips the CompositeDisposable and the connection; it needs only
        // Context and the CardConnect API.
        return (T) new CardConnectRepository(singletonC.provideContextProvider.get(), singletonC.provideCardConnectAPIProvider.get());

        case 64: // com.dortevia.mobile.objects.cardconnect.CardConnectApiInterface 
        // CardConnect API interface, built from the Retrofit of case 65 rather than the main one.
        return (T) CardConnectModule_ProvideCardConnectAPIFactory.provideCardConnectAPI(singletonC.provideRetrofitCardConnectProvider.get());

        case 65: // retrofit2.Retrofit 
        // A second Retrofit, separate from case 4, made from the base URL string of case 66 and
        // the client builder of case 67.
        return (T) CardConnectModule_ProvideRetrofitCardConnectFactory.provideRetrofitCardConnect(singletonC.provideCardConnectBaseURLProvider.get(), singletonC.provideSafeOkHttpClientCardConnectProvider.get());

        case 66: // java.lang.String 
        // The URL is derived from the cached Context of case 2 and fixed once cached.
        return (T) CardConnectModule_ProvideCardConnectBaseURLFactory.provideCardConnectBaseURL(singletonC.provideContextProvider.get());

        case 67: // okhttp3.OkHttpClient.Builder 
        // Builder for CardConnect traffic; it takes only the module's Context, unlike case 7,
        // which also takes the Application and RequestHeaderInterceptor.
        return (T) NetworkModule_ProvideSafeOkHttpClientCardConnectFactory.provideSafeOkHttpClientCardConnect(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 68: // com.dortevia.mobile.database.repository.WalletRepository 
        // WalletRepository also needs CustomerRepository (case 54), which is built first if not
        // yet cached.
        return (T) new WalletRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get(), singletonC.customerRepositoryProvider.get());

        case 69: // com.google.mlkit.vision.barcode.BarcodeScanner 
        // Scanner built from the options of case 70; both are cached.
        return (T) MediaModule_ProvideBarcodeScannerFactory.provideBarcodeScanner(singletonC.provideBarcodeScannerOptionsProvider.get());

        case 70: // com.google.mlkit.vision.barcode.BarcodeScannerOptions 
        // Options take no inputs.
        return (T) MediaModule_ProvideBarcodeScannerOptionsFactory.provideBarcodeScannerOptions();

        case 71: // com.dortevia.mobile.database.repository.MemoRepository 
        // MemoRepository is used only by PartViewModel in this component.
        return (T) new MemoRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 72: // com.dortevia.mobile.database.repository.CurrencyRepository 
        return (T) new CurrencyRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 73: // com.dortevia.mobile.database.repository.TransferOrderRepository 
        return (T) new TransferOrderRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.fishbowlConnectionProvider.get());

        case 74: // com.dortevia.mobile.database.repository.ShippoRepository 
        // ShippoRepository uses the Shippo API of case 75 and no FishbowlConnection.
        return (T) new ShippoRepository(singletonC.provideContextProvider.get(), AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonC.provideShippoAPIProvider.get());

        case 75: // com.dortevia.mobile.retrofit.apiInterface.ShippoApiInterface 
        // Built from the shared RxJava 3 adapter, the Shippo interceptor and the Application; it
        // uses neither the main Retrofit nor the main client or Gson.
        return (T) AppModule_ProvideShippoAPIFactory.provideShippoAPI(singletonC.provideRxJava3CallAdapterFactoryProvider.get(), singletonC.provideShippoInterceptorProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

        case 76: // com.dortevia.mobile.network.ShippoInterceptor 
        // The interceptor takes the module's Context only.
        return (T) NetworkInterceptorModule_ProvideShippoInterceptorFactory.provideShippoInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Reached only if a field was given an id with no case; the id is reported in the
        // AssertionError.
        default: throw new AssertionError(id);
      }
    }
  }

  // Builder for the activity-retained scope, handed out by retainedComponentBuilder().
  private static final class ActivityRetainedCBuilder implements FbGoApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    /**
     * Required by build() but not passed to ActivityRetainedCImpl; no binding in this class reads
     * it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(DaggerFbGoApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public FbGoApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was not called, then builds a
      // new retained component linked to the singleton.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Builder for a service-scoped component.
  private static final class ServiceCBuilder implements FbGoApplication_HiltComponents.ServiceC.Builder {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerFbGoApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FbGoApplication_HiltComponents.ServiceC build() {
      // Requires the Service; ServiceCImpl accepts it but stores only singletonC.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Builder for an activity component; it carries the retained component so fragments, views and
  // view models created under this activity stay linked to the same retained scope.
  private static final class ActivityCBuilder implements FbGoApplication_HiltComponents.ActivityC.Builder {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FbGoApplication_HiltComponents.ActivityC build() {
      // Requires the Activity; ActivityCImpl receives it but keeps only the two parent references.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Builder for a fragment component, holding the singleton, retained and activity components
  // above it.
  private static final class FragmentCBuilder implements FbGoApplication_HiltComponents.FragmentC.Builder {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FbGoApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was not set; FragmentCImpl does not keep the
      // Fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for a view created inside a fragment; it extends the chain by the FragmentCImpl.
  private static final class ViewWithFragmentCBuilder implements FbGoApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FbGoApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for views attached directly to an activity; ViewCImpl holds the custom views'
  // injectors.
  private static final class ViewCBuilder implements FbGoApplication_HiltComponents.ViewC.Builder {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FbGoApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for a view-model component, created by ActivityCImpl for Hilt's view-model factory.
  private static final class ViewModelCBuilder implements FbGoApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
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
    public FbGoApplication_HiltComponents.ViewModelC build() {
      // Both inputs must be set or IllegalStateException is thrown; only the SavedStateHandle is
      // passed to ViewModelCImpl, which gives it to the view models that take one.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Retained scope: its only own binding is the ActivityRetainedLifecycle; everything else it
  // hands out is a builder for the activity scope.
  private static final class ActivityRetainedCImpl extends FbGoApplication_HiltComponents.ActivityRetainedC {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached with DoubleCheck, so every call to getActivityRetainedLifecycle() on one retained
     * component returns the same lifecycle object; a different retained component gets its own.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerFbGoApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    /**
     * Runs from the constructor so the lifecycle provider exists before any caller can reach the
     * component.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new ActivityCBuilder bound to this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Scope-local SwitchingProvider with a single recipe; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Delegates to Hilt's lifecycle module factory, which takes no inputs.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // View scope for activity-hosted custom views. Each public inject method forwards to a private
  // helper that writes the fields; types with nothing to inject get empty methods so the component
  // interface is still implemented.
  private static final class ViewCImpl extends FbGoApplication_HiltComponents.ViewC {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The View argument is accepted but not stored; no binding in this scope depends on it.
     */
    private ViewCImpl(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectAddressPanel(AddressPanel addressPanel) {
      injectAddressPanel2(addressPanel);
    }

    @Override
    public void injectCustomerEditText(CustomerEditText customerEditText) {
      injectCustomerEditText2(customerEditText);
    }

    /**
     * Nothing is injected into FbEditText here.
     */
    @Override
    public void injectFbEditText(FbEditText fbEditText) {
    }

    @Override
    public void injectGroupTrackingSelector(GroupTrackingSelector groupTrackingSelector) {
    }

    @Override
    public void injectLocationEditText(LocationEditText locationEditText) {
      injectLocationEditText2(locationEditText);
    }

    @Override
    public void injectLockedEditText(LockedEditText lockedEditText) {
    }

    @Override
    public void injectOrderAddressPanel(OrderAddressPanel orderAddressPanel) {
      injectOrderAddressPanel2(orderAddressPanel);
    }

    @Override
    public void injectPartEditText(PartEditText partEditText) {
      injectPartEditText2(partEditText);
    }

    @Override
    public void injectProductEditText(ProductEditText productEditText) {
      injectProductEditText2(productEditText);
    }

    @Override
    public void injectQbClassEditText(QbClassEditText qbClassEditText) {
      injectQbClassEditText2(qbClassEditText);
    }

    @Override
    public void injectQuantityEditText(QuantityEditText quantityEditText) {
      injectQuantityEditText2(quantityEditText);
    }

    @Override
    public void injectUomEditText(UomEditText uomEditText) {
      injectUomEditText2(uomEditText);
    }

    @Override
    public void injectVendorEditText(VendorEditText vendorEditText) {
      injectVendorEditText2(vendorEditText);
    }

    @Override
    public void injectDepositAccountComponent(
        DepositAccountComponent depositAccountComponent) {
      injectDepositAccountComponent2(depositAccountComponent);
    }

    @Override
    public void injectFbWebView(FbWebView fbWebView) {
      injectFbWebView2(fbWebView);
    }

    @Override
    public void injectPartEditTextComponent(
        PartEditTextComponent partEditTextComponent) {
      injectPartEditTextComponent2(partEditTextComponent);
    }

    @Override
    public void injectPaymentComponent(PaymentComponent paymentComponent) {
      injectPaymentComponent2(paymentComponent);
    }

    @Override
    public void injectPaymentMethodComponent(
        PaymentMethodComponent paymentMethodComponent) {
      injectPaymentMethodComponent2(paymentMethodComponent);
    }

    @Override
    public void injectZoomInWebViewComponent(
        ZoomInWebViewComponent zoomInWebViewComponent) {
    }

    @Override
    public void injectOneTapBarcodeScannerView(
        OneTapBarcodeScannerView oneTapBarcodeScannerView) {
      injectOneTapBarcodeScannerView2(oneTapBarcodeScannerView);
    }

    /**
     * Writes the repositories through the members-injector helper; each get() returns the cached
     * instance, so every AddressPanel shares the same Country and State repositories.
     */
    private AddressPanel injectAddressPanel2(AddressPanel instance) {
      AddressPanel_MembersInjector.injectCountryRepository(instance, singletonC.countryRepositoryProvider.get());
      AddressPanel_MembersInjector.injectStateRepository(instance, singletonC.stateRepositoryProvider.get());
      return instance;
    }

    /**
     * Injecting SystemRepository into a custom view can be what triggers building its whole
     * dependency set, if nothing requested it earlier.
     */
    private CustomerEditText injectCustomerEditText2(CustomerEditText instance) {
      CustomerEditText_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      CustomerEditText_MembersInjector.injectCustomerRepository(instance, singletonC.customerRepositoryProvider.get());
      return instance;
    }

    /**
     * LocationEditText pairs SystemRepository with the cached LocationRepository used by the
     * location screens.
     */
    private LocationEditText injectLocationEditText2(LocationEditText instance) {
      LocationEditText_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      LocationEditText_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      return instance;
    }

    private OrderAddressPanel injectOrderAddressPanel2(OrderAddressPanel instance) {
      OrderAddressPanel_MembersInjector.injectCountryRepository(instance, singletonC.countryRepositoryProvider.get());
      OrderAddressPanel_MembersInjector.injectStateRepository(instance, singletonC.stateRepositoryProvider.get());
      return instance;
    }

    /**
     * PartEditText receives PartRepository, which also brings in UomRepository on first use.
     */
    private PartEditText injectPartEditText2(PartEditText instance) {
      PartEditText_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      PartEditText_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    private ProductEditText injectProductEditText2(ProductEditText instance) {
      ProductEditText_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      ProductEditText_MembersInjector.injectProductRepository(instance, singletonC.productRepositoryProvider.get());
      return instance;
    }

    private QbClassEditText injectQbClassEditText2(QbClassEditText instance) {
      QbClassEditText_MembersInjector.injectQbClassRepository(instance, singletonC.qbClassRepositoryProvider.get());
      return instance;
    }

    /**
     * QuantityEditText receives UomRepository and the shared connection.
     */
    private QuantityEditText injectQuantityEditText2(QuantityEditText instance) {
      QuantityEditText_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      QuantityEditText_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    /**
     * UomConversionRepository is the one cached instance also given to MoveFragment and
     * ScrapFragment.
     */
    private UomEditText injectUomEditText2(UomEditText instance) {
      UomEditText_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      UomEditText_MembersInjector.injectUomConversionRepository(instance, singletonC.uomConversionRepositoryProvider.get());
      return instance;
    }

    private VendorEditText injectVendorEditText2(VendorEditText instance) {
      VendorEditText_MembersInjector.injectVendorRepository(instance, singletonC.vendorRepositoryProvider.get());
      VendorEditText_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    private DepositAccountComponent injectDepositAccountComponent2(
        DepositAccountComponent instance) {
      DepositAccountComponent_MembersInjector.injectDepositAccountRepository(instance, singletonC.depositAccountRepositoryProvider.get());
      return instance;
    }

    /**
     * FbWebView gets the connection and BiScriptRepository, the latter shared with the dashboard
     * and reports dialogs.
     */
    private FbWebView injectFbWebView2(FbWebView instance) {
      FbWebView_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      FbWebView_MembersInjector.injectBiScriptRepository(instance, singletonC.biScriptRepositoryProvider.get());
      return instance;
    }

    /**
     * PartEditTextComponent receives the connection and the cached InventoryRepository.
     */
    private PartEditTextComponent injectPartEditTextComponent2(PartEditTextComponent instance) {
      PartEditTextComponent_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PartEditTextComponent_MembersInjector.injectInventoryRepository(instance, singletonC.inventoryRepositoryProvider.get());
      return instance;
    }

    /**
     * PaymentComponent only needs CountryRepository, which also creates StateRepository on first
     * use.
     */
    private PaymentComponent injectPaymentComponent2(PaymentComponent instance) {
      PaymentComponent_MembersInjector.injectCountryRepository(instance, singletonC.countryRepositoryProvider.get());
      return instance;
    }

    /**
     * Requesting WalletRepository for the first time also builds CustomerRepository, which case 68
     * depends on.
     */
    private PaymentMethodComponent injectPaymentMethodComponent2(PaymentMethodComponent instance) {
      PaymentMethodComponent_MembersInjector.injectWalletRepository(instance, singletonC.walletRepositoryProvider.get());
      PaymentMethodComponent_MembersInjector.injectPaymentMethodRepository(instance, singletonC.paymentMethodRepositoryProvider.get());
      return instance;
    }

    /**
     * Hands out the single cached scanner; all scanner views therefore use one BarcodeScanner
     * object.
     */
    private OneTapBarcodeScannerView injectOneTapBarcodeScannerView2(
        OneTapBarcodeScannerView instance) {
      OneTapBarcodeScannerView_MembersInjector.injectBarcodeScanner(instance, singletonC.provideBarcodeScannerProvider.get());
      return instance;
    }
  }

  // Scope for views inside a fragment; it only keeps references to its parents and declares no
  // injection methods or bindings of its own.
  private static final class ViewWithFragmentCImpl extends FbGoApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment scope: forwards view-model factory lookups to the activity and injects fragments and
  // dialogs with singleton bindings, using the same public-to-private forwarding as the view
  // scope.
  private static final class FragmentCImpl extends FbGoApplication_HiltComponents.FragmentC {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates so fragments use the activity's view-model key set and a ViewModelCBuilder tied to
     * the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * New builder per call, carrying this fragment component into the view-with-fragment scope.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectAboutDialogFragment(AboutDialogFragment aboutDialogFragment) {
      injectAboutDialogFragment2(aboutDialogFragment);
    }

    @Override
    public void injectAddInventoryFragment(AddInventoryFragment addInventoryFragment) {
      injectAddInventoryFragment2(addInventoryFragment);
    }

    @Override
    public void injectCartonEditDialog(CartonEditDialog cartonEditDialog) {
      injectCartonEditDialog2(cartonEditDialog);
    }

    @Override
    public void injectCustomerSearchDialogFragment(
        CustomerSearchDialogFragment customerSearchDialogFragment) {
      injectCustomerSearchDialogFragment2(customerSearchDialogFragment);
    }

    @Override
    public void injectCycleFragment(CycleFragment cycleFragment) {
      injectCycleFragment2(cycleFragment);
    }

    @Override
    public void injectDashboardDialogFragment(
        DashboardDialogFragment dashboardDialogFragment) {
      injectDashboardDialogFragment2(dashboardDialogFragment);
    }

    @Override
    public void injectDeliveryFragment(DeliveryFragment deliveryFragment) {
      injectDeliveryFragment2(deliveryFragment);
    }

    @Override
    public void injectDisplayPdfFileFragment(
        DisplayPdfFileFragment displayPdfFileFragment) {
      injectDisplayPdfFileFragment2(displayPdfFileFragment);
    }

    @Override
    public void injectLocationFragment(LocationFragment locationFragment) {
      injectLocationFragment2(locationFragment);
    }

    @Override
    public void injectLocationItemEditFragment(
        LocationItemEditFragment locationItemEditFragment) {
      injectLocationItemEditFragment2(locationItemEditFragment);
    }

    @Override
    public void injectLocationItemViewFragment(
        LocationItemViewFragment locationItemViewFragment) {
      injectLocationItemViewFragment2(locationItemViewFragment);
    }

    @Override
    public void injectLocationSearchDialog(
        LocationSearchDialog locationSearchDialog) {
      injectLocationSearchDialog2(locationSearchDialog);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectMoveFragment(MoveFragment moveFragment) {
      injectMoveFragment2(moveFragment);
    }

    @Override
    public void injectPackFragment(PackFragment packFragment) {
      injectPackFragment2(packFragment);
    }

    @Override
    public void injectPackItemEditFragment(PackItemEditFragment packItemEditFragment) {
      injectPackItemEditFragment2(packItemEditFragment);
    }

    @Override
    public void injectPackItemListFragment(PackItemListFragment packItemListFragment) {
      injectPackItemListFragment2(packItemListFragment);
    }

    @Override
    public void injectPartAddFragment(PartAddFragment partAddFragment) {
      injectPartAddFragment2(partAddFragment);
    }

    @Override
    public void injectPartEditFragment(PartEditFragment partEditFragment) {
      injectPartEditFragment2(partEditFragment);
    }

    @Override
    public void injectPartInventoryAtLocationFragment(
        PartInventoryAtLocationFragment partInventoryAtLocationFragment) {
      injectPartInventoryAtLocationFragment2(partInventoryAtLocationFragment);
    }

    /**
     * PartSearchFragment gets nothing here.
     */
    @Override
    public void injectPartSearchFragment(PartSearchFragment partSearchFragment) {
    }

    @Override
    public void injectPartViewFragment(PartViewFragment partViewFragment) {
      injectPartViewFragment2(partViewFragment);
    }

    @Override
    public void injectPickFragment(PickFragment pickFragment) {
      injectPickFragment2(pickFragment);
    }

    @Override
    public void injectPickItemEditFragment(PickItemEditFragment pickItemEditFragment) {
      injectPickItemEditFragment2(pickItemEditFragment);
    }

    @Override
    public void injectPickItemListFragment(PickItemListFragment pickItemListFragment) {
      injectPickItemListFragment2(pickItemListFragment);
    }

    @Override
    public void injectPurchaseOrderDetailsEditFragment(
        PurchaseOrderDetailsEditFragment purchaseOrderDetailsEditFragment) {
      injectPurchaseOrderDetailsEditFragment2(purchaseOrderDetailsEditFragment);
    }

    @Override
    public void injectPurchaseOrderEditFragment(
        PurchaseOrderEditFragment purchaseOrderEditFragment) {
      injectPurchaseOrderEditFragment2(purchaseOrderEditFragment);
    }

    @Override
    public void injectPurchaseOrderFragment(
        PurchaseOrderFragment purchaseOrderFragment) {
      injectPurchaseOrderFragment2(purchaseOrderFragment);
    }

    @Override
    public void injectPurchaseOrderItemDetailsFragment(
        PurchaseOrderItemDetailsFragment purchaseOrderItemDetailsFragment) {
      injectPurchaseOrderItemDetailsFragment2(purchaseOrderItemDetailsFragment);
    }

    @Override
    public void injectReceiveFragment(ReceiveFragment receiveFragment) {
      injectReceiveFragment2(receiveFragment);
    }

    @Override
    public void injectReceiveItemEditFragment(
        ReceiveItemEditFragment receiveItemEditFragment) {
      injectReceiveItemEditFragment2(receiveItemEditFragment);
    }

    @Override
    public void injectReceiveItemListFragment(
        ReceiveItemListFragment receiveItemListFragment) {
      injectReceiveItemListFragment2(receiveItemListFragment);
    }

    @Override
    public void injectReportsDialogFragment(ReportsDialogFragment reportsDialogFragment) {
      injectReportsDialogFragment2(reportsDialogFragment);
    }

    @Override
    public void injectSalesOrderCustomerEditFragment(
        SalesOrderCustomerEditFragment salesOrderCustomerEditFragment) {
      injectSalesOrderCustomerEditFragment2(salesOrderCustomerEditFragment);
    }

    @Override
    public void injectSalesOrderDetailsEditFragment(
        SalesOrderDetailsEditFragment salesOrderDetailsEditFragment) {
      injectSalesOrderDetailsEditFragment2(salesOrderDetailsEditFragment);
    }

    @Override
    public void injectSalesOrderItemDetailsFragment(
        SalesOrderItemDetailsFragment salesOrderItemDetailsFragment) {
      injectSalesOrderItemDetailsFragment2(salesOrderItemDetailsFragment);
    }

    @Override
    public void injectSalesOrderItemsEditFragment(
        SalesOrderItemsEditFragment salesOrderItemsEditFragment) {
      injectSalesOrderItemsEditFragment2(salesOrderItemsEditFragment);
    }

    @Override
    public void injectSalesOrderListFragment(
        SalesOrderListFragment salesOrderListFragment) {
      injectSalesOrderListFragment2(salesOrderListFragment);
    }

    @Override
    public void injectSalesOrderViewFragment(
        SalesOrderViewFragment salesOrderViewFragment) {
      injectSalesOrderViewFragment2(salesOrderViewFragment);
    }

    @Override
    public void injectScrapFragment(ScrapFragment scrapFragment) {
      injectScrapFragment2(scrapFragment);
    }

    @Override
    public void injectShipFragment(ShipFragment shipFragment) {
      injectShipFragment2(shipFragment);
    }

    @Override
    public void injectShipLabelEditFragment(ShipLabelEditFragment shipLabelEditFragment) {
      injectShipLabelEditFragment2(shipLabelEditFragment);
    }

    @Override
    public void injectShipLabelFragment(ShipLabelFragment shipLabelFragment) {
    }

    @Override
    public void injectShippoParcelEditDialog(
        ShippoParcelEditDialog shippoParcelEditDialog) {
      injectShippoParcelEditDialog2(shippoParcelEditDialog);
    }

    @Override
    public void injectSignatureFragment(SignatureFragment signatureFragment) {
      injectSignatureFragment2(signatureFragment);
    }

    @Override
    public void injectVendorCreateDialogFragment(
        VendorCreateDialogFragment vendorCreateDialogFragment) {
      injectVendorCreateDialogFragment2(vendorCreateDialogFragment);
    }

    @Override
    public void injectVendorSearchDialogFragment(
        VendorSearchDialogFragment vendorSearchDialogFragment) {
      injectVendorSearchDialogFragment2(vendorSearchDialogFragment);
    }

    @Override
    public void injectWorkOrderAddItemFragment(
        WorkOrderAddItemFragment workOrderAddItemFragment) {
      injectWorkOrderAddItemFragment2(workOrderAddItemFragment);
    }

    @Override
    public void injectWorkOrderFinishedFragment(
        WorkOrderFinishedFragment workOrderFinishedFragment) {
      injectWorkOrderFinishedFragment2(workOrderFinishedFragment);
    }

    @Override
    public void injectWorkOrderFragment(WorkOrderFragment workOrderFragment) {
      injectWorkOrderFragment2(workOrderFragment);
    }

    @Override
    public void injectWorkOrderMaterialsFragment(
        WorkOrderMaterialsFragment workOrderMaterialsFragment) {
      injectWorkOrderMaterialsFragment2(workOrderMaterialsFragment);
    }

    /**
     * The nested DevicePreferenceFragment's helper is named injectDevicePreferenceFragment,
     * without the 2 suffix used for the other helpers.
     */
    @Override
    public void injectGeneralSettingsActivity_DevicePreferenceFragment(
        GeneralSettingsActivity.DevicePreferenceFragment devicePreferenceFragment) {
      injectDevicePreferenceFragment(devicePreferenceFragment);
    }

    @Override
    public void injectCardConnectSetupFragment(
        CardConnectSetupFragment cardConnectSetupFragment) {
      injectCardConnectSetupFragment2(cardConnectSetupFragment);
    }

    @Override
    public void injectMainMenuFragment(MainMenuFragment mainMenuFragment) {
      injectMainMenuFragment2(mainMenuFragment);
    }

    @Override
    public void injectPartSearchDialog(PartSearchDialog partSearchDialog) {
      injectPartSearchDialog2(partSearchDialog);
    }

    @Override
    public void injectPartViewDialog(PartViewDialog partViewDialog) {
      injectPartViewDialog2(partViewDialog);
    }

    @Override
    public void injectPaymentDialogFragment(
        PaymentDialogFragment paymentDialogFragment) {
      injectPaymentDialogFragment2(paymentDialogFragment);
    }

    @Override
    public void injectPoItemPurchaseEditDialog(
        PoItemPurchaseEditDialog poItemPurchaseEditDialog) {
      injectPoItemPurchaseEditDialog2(poItemPurchaseEditDialog);
    }

    @Override
    public void injectProductSearchDialog(ProductSearchDialog productSearchDialog) {
      injectProductSearchDialog2(productSearchDialog);
    }

    @Override
    public void injectQbClassPickerDialog(QbClassPickerDialog qbClassPickerDialog) {
      injectQbClassPickerDialog2(qbClassPickerDialog);
    }

    /**
     * Neither group tracking selection dialog receives anything here.
     */
    @Override
    public void injectGroupTrackingSelectionDialog(
        GroupTrackingSelectionDialog groupTrackingSelectionDialog) {
    }

    @Override
    public void injectPartLocationGroupTrackingSelectionDialog(
        PartLocationGroupTrackingSelectionDialog partLocationGroupTrackingSelectionDialog) {
    }

    @Override
    public void injectSoItemDiscountEditDialog(
        SoItemDiscountEditDialog soItemDiscountEditDialog) {
      injectSoItemDiscountEditDialog2(soItemDiscountEditDialog);
    }

    @Override
    public void injectSoItemSaleEditDialog(SoItemSaleEditDialog soItemSaleEditDialog) {
      injectSoItemSaleEditDialog2(soItemSaleEditDialog);
    }

    @Override
    public void injectSoItemTaxRateEditDialog(
        SoItemTaxRateEditDialog soItemTaxRateEditDialog) {
      injectSoItemTaxRateEditDialog2(soItemTaxRateEditDialog);
    }

    /**
     * About dialog receives the shared GoPuffer, the same one passed into FishbowlConnection, and
     * that connection itself.
     */
    private AboutDialogFragment injectAboutDialogFragment2(AboutDialogFragment instance) {
      AboutDialogFragment_MembersInjector.injectPuffer(instance, singletonC.providePufferProvider.get());
      AboutDialogFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    /**
     * Five injections; the sound effects come from the cached FbSoundEffects, like every sfx field
     * in this scope.
     */
    private AddInventoryFragment injectAddInventoryFragment2(AddInventoryFragment instance) {
      AddInventoryFragment_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      AddInventoryFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      AddInventoryFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      AddInventoryFragment_MembersInjector.injectInventoryEventRepository(instance, singletonC.inventoryEventRepositoryProvider.get());
      AddInventoryFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    /**
     * CartonEditDialog needs only the cached ShipRepository, which brings UomRepository with it on
     * first use.
     */
    private CartonEditDialog injectCartonEditDialog2(CartonEditDialog instance) {
      CartonEditDialog_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      return instance;
    }

    private CustomerSearchDialogFragment injectCustomerSearchDialogFragment2(
        CustomerSearchDialogFragment instance) {
      CustomerSearchDialogFragment_MembersInjector.injectCustomerRepository(instance, singletonC.customerRepositoryProvider.get());
      return instance;
    }

    /**
     * CycleFragment receives the same five kinds of dependency as AddInventoryFragment, with the
     * connection in place of PartRepository.
     */
    private CycleFragment injectCycleFragment2(CycleFragment instance) {
      CycleFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      CycleFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      CycleFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      CycleFragment_MembersInjector.injectInventoryEventRepository(instance, singletonC.inventoryEventRepositoryProvider.get());
      CycleFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    /**
     * Dashboard dialog gets both BI repositories, shared with ReportsDialogFragment and, for
     * scripts, FbWebView.
     */
    private DashboardDialogFragment injectDashboardDialogFragment2(
        DashboardDialogFragment instance) {
      DashboardDialogFragment_MembersInjector.injectBiReportRepository(instance, singletonC.biReportRepositoryProvider.get());
      DashboardDialogFragment_MembersInjector.injectBiScriptRepository(instance, singletonC.biScriptRepositoryProvider.get());
      return instance;
    }

    private DeliveryFragment injectDeliveryFragment2(DeliveryFragment instance) {
      DeliveryFragment_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      DeliveryFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    private DisplayPdfFileFragment injectDisplayPdfFileFragment2(
        DisplayPdfFileFragment instance) {
      DisplayPdfFileFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    /**
     * LocationFragment receives LocationRepository and LocationGroupRepository, both cached
     * singletons.
     */
    private LocationFragment injectLocationFragment2(LocationFragment instance) {
      LocationFragment_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      LocationFragment_MembersInjector.injectLocationGroupRepository(instance, singletonC.locationGroupRepositoryProvider.get());
      return instance;
    }

    private LocationItemEditFragment injectLocationItemEditFragment2(
        LocationItemEditFragment instance) {
      LocationItemEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      LocationItemEditFragment_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      LocationItemEditFragment_MembersInjector.injectLocationGroupRepository(instance, singletonC.locationGroupRepositoryProvider.get());
      return instance;
    }

    private LocationItemViewFragment injectLocationItemViewFragment2(
        LocationItemViewFragment instance) {
      LocationItemViewFragment_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      LocationItemViewFragment_MembersInjector.injectInventoryRepository(instance, singletonC.inventoryRepositoryProvider.get());
      return instance;
    }

    private LocationSearchDialog injectLocationSearchDialog2(LocationSearchDialog instance) {
      LocationSearchDialog_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      return instance;
    }

    /**
     * LoginFragment gets SystemRepository, the connection and FishbowlServerInterface; the get()
     * of SystemRepository here may build most of the graph if the login screen is the first to
     * ask.
     */
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      LoginFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      LoginFragment_MembersInjector.injectFishbowlServer(instance, singletonC.fishbowlServerInterfaceProvider.get());
      return instance;
    }

    /**
     * MoveFragment gets the UOM and conversion repositories, SystemRepository, InventoryRepository
     * and sound effects; MoveFragmentViewModel receives the same InventoryRepository and
     * UomRepository.
     */
    private MoveFragment injectMoveFragment2(MoveFragment instance) {
      MoveFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      MoveFragment_MembersInjector.injectUomConversionRepository(instance, singletonC.uomConversionRepositoryProvider.get());
      MoveFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      MoveFragment_MembersInjector.injectInventoryRepository(instance, singletonC.inventoryRepositoryProvider.get());
      MoveFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    /**
     * PackFragment shares ShipRepository and FbAmplitude with PackActivity.
     */
    private PackFragment injectPackFragment2(PackFragment instance) {
      PackFragment_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      PackFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      PackFragment_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    private PackItemEditFragment injectPackItemEditFragment2(PackItemEditFragment instance) {
      PackItemEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    private PackItemListFragment injectPackItemListFragment2(PackItemListFragment instance) {
      PackItemListFragment_MembersInjector.injectCarrierRepository(instance, singletonC.carrierRepositoryProvider.get());
      PackItemListFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      PackItemListFragment_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    /**
     * PartAddFragment receives the connection, PartRepository, PartTrackingRepository and
     * UomRepository.
     */
    private PartAddFragment injectPartAddFragment2(PartAddFragment instance) {
      PartAddFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PartAddFragment_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      PartAddFragment_MembersInjector.injectPartTrackingRepository(instance, singletonC.partTrackingRepositoryProvider.get());
      PartAddFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      return instance;
    }

    private PartEditFragment injectPartEditFragment2(PartEditFragment instance) {
      PartEditFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    /**
     * The fourth injector here is named injectInventoryRepo; it receives the same cached
     * InventoryRepository the other screens get.
     */
    private PartInventoryAtLocationFragment injectPartInventoryAtLocationFragment2(
        PartInventoryAtLocationFragment instance) {
      PartInventoryAtLocationFragment_MembersInjector.injectPartTrackingRepository(instance, singletonC.partTrackingRepositoryProvider.get());
      PartInventoryAtLocationFragment_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      PartInventoryAtLocationFragment_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      PartInventoryAtLocationFragment_MembersInjector.injectInventoryRepo(instance, singletonC.inventoryRepositoryProvider.get());
      PartInventoryAtLocationFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    private PartViewFragment injectPartViewFragment2(PartViewFragment instance) {
      PartViewFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PartViewFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    private PickFragment injectPickFragment2(PickFragment instance) {
      PickFragment_MembersInjector.injectPickRepository(instance, singletonC.pickRepositoryProvider.get());
      PickFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    private PickItemEditFragment injectPickItemEditFragment2(PickItemEditFragment instance) {
      PickItemEditFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PickItemEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      PickItemEditFragment_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      return instance;
    }

    /**
     * PickItemListFragment is the only injection target for the settings manager.
     */
    private PickItemListFragment injectPickItemListFragment2(PickItemListFragment instance) {
      PickItemListFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PickItemListFragment_MembersInjector.injectPickRepository(instance, singletonC.pickRepositoryProvider.get());
      PickItemListFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      PickItemListFragment_MembersInjector.injectSettings(instance, singletonC.provideSettingsManagerProvider.get());
      PickItemListFragment_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    /**
     * Takes nine repositories, each the cached singleton also given to the sales order details
     * screen where the types overlap.
     */
    private PurchaseOrderDetailsEditFragment injectPurchaseOrderDetailsEditFragment2(
        PurchaseOrderDetailsEditFragment instance) {
      PurchaseOrderDetailsEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectLocationGroupRepository(instance, singletonC.locationGroupRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectSystemPropertiesRepository(instance, singletonC.systemPropertiesRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectQbClassRepository(instance, singletonC.qbClassRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectTaxRateRepository(instance, singletonC.taxRateRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectPaymentTermsRepository(instance, singletonC.paymentTermsRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectCarrierRepository(instance, singletonC.carrierRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectShipTermsRepository(instance, singletonC.shipTermsRepositoryProvider.get());
      PurchaseOrderDetailsEditFragment_MembersInjector.injectUserRepository(instance, singletonC.userRepositoryProvider.get());
      return instance;
    }

    private PurchaseOrderEditFragment injectPurchaseOrderEditFragment2(
        PurchaseOrderEditFragment instance) {
      PurchaseOrderEditFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PurchaseOrderEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    /**
     * PurchaseOrderFragment gets the same PurchaseOrderRepository used by the widget worker and
     * PurchaseOrderViewModel.
     */
    private PurchaseOrderFragment injectPurchaseOrderFragment2(PurchaseOrderFragment instance) {
      PurchaseOrderFragment_MembersInjector.injectPurchaseOrderRepository(instance, singletonC.purchaseOrderRepositoryProvider.get());
      PurchaseOrderFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    private PurchaseOrderItemDetailsFragment injectPurchaseOrderItemDetailsFragment2(
        PurchaseOrderItemDetailsFragment instance) {
      PurchaseOrderItemDetailsFragment_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      PurchaseOrderItemDetailsFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      PurchaseOrderItemDetailsFragment_MembersInjector.injectTaxRateRepository(instance, singletonC.taxRateRepositoryProvider.get());
      PurchaseOrderItemDetailsFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    /**
     * ReceiveFragment and ReceiveActivity share one cached ReceiptRepository.
     */
    private ReceiveFragment injectReceiveFragment2(ReceiveFragment instance) {
      ReceiveFragment_MembersInjector.injectReceiptRepository(instance, singletonC.receiptRepositoryProvider.get());
      ReceiveFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    private ReceiveItemEditFragment injectReceiveItemEditFragment2(
        ReceiveItemEditFragment instance) {
      ReceiveItemEditFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      ReceiveItemEditFragment_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      ReceiveItemEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      ReceiveItemEditFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      ReceiveItemEditFragment_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      return instance;
    }

    private ReceiveItemListFragment injectReceiveItemListFragment2(
        ReceiveItemListFragment instance) {
      ReceiveItemListFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      ReceiveItemListFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      ReceiveItemListFragment_MembersInjector.injectLocationRepository(instance, singletonC.locationRepositoryProvider.get());
      ReceiveItemListFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    private ReportsDialogFragment injectReportsDialogFragment2(ReportsDialogFragment instance) {
      ReportsDialogFragment_MembersInjector.injectBiScriptRepository(instance, singletonC.biScriptRepositoryProvider.get());
      ReportsDialogFragment_MembersInjector.injectBiReportRepository(instance, singletonC.biReportRepositoryProvider.get());
      return instance;
    }

    private SalesOrderCustomerEditFragment injectSalesOrderCustomerEditFragment2(
        SalesOrderCustomerEditFragment instance) {
      SalesOrderCustomerEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    /**
     * Sales order details receive seven repositories, all cached singletons.
     */
    private SalesOrderDetailsEditFragment injectSalesOrderDetailsEditFragment2(
        SalesOrderDetailsEditFragment instance) {
      SalesOrderDetailsEditFragment_MembersInjector.injectCarrierRepository(instance, singletonC.carrierRepositoryProvider.get());
      SalesOrderDetailsEditFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      SalesOrderDetailsEditFragment_MembersInjector.injectTaxRateRepository(instance, singletonC.taxRateRepositoryProvider.get());
      SalesOrderDetailsEditFragment_MembersInjector.injectLocationGroupRepository(instance, singletonC.locationGroupRepositoryProvider.get());
      SalesOrderDetailsEditFragment_MembersInjector.injectQbClassRepository(instance, singletonC.qbClassRepositoryProvider.get());
      SalesOrderDetailsEditFragment_MembersInjector.injectPaymentTermsRepository(instance, singletonC.paymentTermsRepositoryProvider.get());
      SalesOrderDetailsEditFragment_MembersInjector.injectUserRepository(instance, singletonC.userRepositoryProvider.get());
      return instance;
    }

    private SalesOrderItemDetailsFragment injectSalesOrderItemDetailsFragment2(
        SalesOrderItemDetailsFragment instance) {
      SalesOrderItemDetailsFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      SalesOrderItemDetailsFragment_MembersInjector.injectQbClassRepository(instance, singletonC.qbClassRepositoryProvider.get());
      SalesOrderItemDetailsFragment_MembersInjector.injectTaxRateRepository(instance, singletonC.taxRateRepositoryProvider.get());
      SalesOrderItemDetailsFragment_MembersInjector.injectProductRepository(instance, singletonC.productRepositoryProvider.get());
      return instance;
    }

    private SalesOrderItemsEditFragment injectSalesOrderItemsEditFragment2(
        SalesOrderItemsEditFragment instance) {
      SalesOrderItemsEditFragment_MembersInjector.injectTaxRateRepository(instance, singletonC.taxRateRepositoryProvider.get());
      SalesOrderItemsEditFragment_MembersInjector.injectSalesOrderRepository(instance, singletonC.salesOrderRepositoryProvider.get());
      return instance;
    }

    /**
     * SalesOrderListFragment receives the repository, the connection, sound effects and
     * FbAmplitude.
     */
    private SalesOrderListFragment injectSalesOrderListFragment2(SalesOrderListFragment instance) {
      SalesOrderListFragment_MembersInjector.injectSalesOrderRepository(instance, singletonC.salesOrderRepositoryProvider.get());
      SalesOrderListFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      SalesOrderListFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      SalesOrderListFragment_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    private SalesOrderViewFragment injectSalesOrderViewFragment2(SalesOrderViewFragment instance) {
      SalesOrderViewFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      SalesOrderViewFragment_MembersInjector.injectSalesOrderRepository(instance, singletonC.salesOrderRepositoryProvider.get());
      return instance;
    }

    /**
     * ScrapFragment is injected with both SystemRepository and SystemRepositoryKt; these are
     * distinct bindings from cases 27 and 61.
     */
    private ScrapFragment injectScrapFragment2(ScrapFragment instance) {
      ScrapFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      ScrapFragment_MembersInjector.injectSystemRepositoryKt(instance, singletonC.systemRepositoryKtProvider.get());
      ScrapFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      ScrapFragment_MembersInjector.injectUomConversionRepository(instance, singletonC.uomConversionRepositoryProvider.get());
      ScrapFragment_MembersInjector.injectInventoryRepository(instance, singletonC.inventoryRepositoryProvider.get());
      ScrapFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    private ShipFragment injectShipFragment2(ShipFragment instance) {
      ShipFragment_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      ShipFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      ShipFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      ShipFragment_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    private ShipLabelEditFragment injectShipLabelEditFragment2(ShipLabelEditFragment instance) {
      ShipLabelEditFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    private ShippoParcelEditDialog injectShippoParcelEditDialog2(
        ShippoParcelEditDialog instance) {
      ShippoParcelEditDialog_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      return instance;
    }

    private SignatureFragment injectSignatureFragment2(SignatureFragment instance) {
      SignatureFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      SignatureFragment_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      return instance;
    }

    /**
     * Vendor creation needs the vendor, payment terms and ship terms repositories.
     */
    private VendorCreateDialogFragment injectVendorCreateDialogFragment2(
        VendorCreateDialogFragment instance) {
      VendorCreateDialogFragment_MembersInjector.injectVendorRepository(instance, singletonC.vendorRepositoryProvider.get());
      VendorCreateDialogFragment_MembersInjector.injectPaymentTermsRepository(instance, singletonC.paymentTermsRepositoryProvider.get());
      VendorCreateDialogFragment_MembersInjector.injectShipTermsRepository(instance, singletonC.shipTermsRepositoryProvider.get());
      return instance;
    }

    private VendorSearchDialogFragment injectVendorSearchDialogFragment2(
        VendorSearchDialogFragment instance) {
      VendorSearchDialogFragment_MembersInjector.injectVendorRepository(instance, singletonC.vendorRepositoryProvider.get());
      return instance;
    }

    private WorkOrderAddItemFragment injectWorkOrderAddItemFragment2(
        WorkOrderAddItemFragment instance) {
      WorkOrderAddItemFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      WorkOrderAddItemFragment_MembersInjector.injectUomRepository(instance, singletonC.uomRepositoryProvider.get());
      WorkOrderAddItemFragment_MembersInjector.injectWorkOrderRepository(instance, singletonC.workOrderRepositoryProvider.get());
      return instance;
    }

    /**
     * WorkOrderFinishedFragment is one of two fragments injected with GoPuffer.
     */
    private WorkOrderFinishedFragment injectWorkOrderFinishedFragment2(
        WorkOrderFinishedFragment instance) {
      WorkOrderFinishedFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      WorkOrderFinishedFragment_MembersInjector.injectWorkOrderRepository(instance, singletonC.workOrderRepositoryProvider.get());
      WorkOrderFinishedFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      WorkOrderFinishedFragment_MembersInjector.injectPuffer(instance, singletonC.providePufferProvider.get());
      return instance;
    }

    private WorkOrderFragment injectWorkOrderFragment2(WorkOrderFragment instance) {
      WorkOrderFragment_MembersInjector.injectWorkOrderRepository(instance, singletonC.workOrderRepositoryProvider.get());
      WorkOrderFragment_MembersInjector.injectSfx(instance, singletonC.provideSoundEffectsProvider.get());
      return instance;
    }

    private WorkOrderMaterialsFragment injectWorkOrderMaterialsFragment2(
        WorkOrderMaterialsFragment instance) {
      WorkOrderMaterialsFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    private GeneralSettingsActivity.DevicePreferenceFragment injectDevicePreferenceFragment(
        GeneralSettingsActivity.DevicePreferenceFragment instance) {
      GeneralSettingsActivity_DevicePreferenceFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    /**
     * First use of CardConnectRepository here builds the whole CardConnect chain of cases 63 to
     * 67.
     */
    private CardConnectSetupFragment injectCardConnectSetupFragment2(
        CardConnectSetupFragment instance) {
      CardConnectSetupFragment_MembersInjector.injectCardConnectRepository(instance, singletonC.cardConnectRepositoryProvider.get());
      return instance;
    }

    private MainMenuFragment injectMainMenuFragment2(MainMenuFragment instance) {
      MainMenuFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      MainMenuFragment_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    private PartSearchDialog injectPartSearchDialog2(PartSearchDialog instance) {
      PartSearchDialog_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      return instance;
    }

    private PartViewDialog injectPartViewDialog2(PartViewDialog instance) {
      PartViewDialog_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      PartViewDialog_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PartViewDialog_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      return instance;
    }

    /**
     * PaymentDialogFragment combines SystemRepository, SalesOrderRepository, the CardConnect
     * repository and FbAmplitude; its first use may build the separate CardConnect network chain.
     */
    private PaymentDialogFragment injectPaymentDialogFragment2(PaymentDialogFragment instance) {
      PaymentDialogFragment_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      PaymentDialogFragment_MembersInjector.injectSalesOrderRepository(instance, singletonC.salesOrderRepositoryProvider.get());
      PaymentDialogFragment_MembersInjector.injectCardConnectRepository(instance, singletonC.cardConnectRepositoryProvider.get());
      PaymentDialogFragment_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    private PoItemPurchaseEditDialog injectPoItemPurchaseEditDialog2(
        PoItemPurchaseEditDialog instance) {
      PoItemPurchaseEditDialog_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      PoItemPurchaseEditDialog_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    private ProductSearchDialog injectProductSearchDialog2(ProductSearchDialog instance) {
      ProductSearchDialog_MembersInjector.injectProductRepository(instance, singletonC.productRepositoryProvider.get());
      return instance;
    }

    private QbClassPickerDialog injectQbClassPickerDialog2(QbClassPickerDialog instance) {
      QbClassPickerDialog_MembersInjector.injectQbClassRepository(instance, singletonC.qbClassRepositoryProvider.get());
      return instance;
    }

    private SoItemDiscountEditDialog injectSoItemDiscountEditDialog2(
        SoItemDiscountEditDialog instance) {
      SoItemDiscountEditDialog_MembersInjector.injectTaxRateRepository(instance, singletonC.taxRateRepositoryProvider.get());
      return instance;
    }

    private SoItemSaleEditDialog injectSoItemSaleEditDialog2(SoItemSaleEditDialog instance) {
      SoItemSaleEditDialog_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      SoItemSaleEditDialog_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    private SoItemTaxRateEditDialog injectSoItemTaxRateEditDialog2(
        SoItemTaxRateEditDialog instance) {
      SoItemTaxRateEditDialog_MembersInjector.injectTaxRateRepository(instance, singletonC.taxRateRepositoryProvider.get());
      return instance;
    }
  }

  // Activity scope: supplies the view-model key set and factory, builders for fragment, view and
  // view-model components, and injectors for the activities.
  private static final class ActivityCImpl extends FbGoApplication_HiltComponents.ActivityC {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new internal factory on each call from the key map and a new ViewModelCBuilder;
      // view models of a listed class are created through that builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Nine view-model classes, each paired with true; the set must name the same classes as
      // ViewModelCImpl.getHiltViewModelMap(). ImmutableMap's build() throws
      // IllegalArgumentException on a repeated key, and LazyClassKeyMap lets Class lookups match
      // these string keys by class name.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(9).put(BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(GroupTrackingSelectorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MoveFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PartEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ScrapFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ShipLabelEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ShipLabelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh ViewModelCBuilder for callers that want the builder without the factory.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment builders share this activity's retained component and the activity component
      // itself.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectDeliveryActivity(DeliveryActivity deliveryActivity) {
      injectDeliveryActivity2(deliveryActivity);
    }

    @Override
    public void injectFbModuleActivity(FbModuleActivity fbModuleActivity) {
      injectFbModuleActivity2(fbModuleActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectPackActivity(PackActivity packActivity) {
      injectPackActivity2(packActivity);
    }

    @Override
    public void injectPartActivity(PartActivity partActivity) {
      injectPartActivity2(partActivity);
    }

    @Override
    public void injectPickActivity(PickActivity pickActivity) {
      injectPickActivity2(pickActivity);
    }

    @Override
    public void injectReceiveActivity(ReceiveActivity receiveActivity) {
      injectReceiveActivity2(receiveActivity);
    }

    @Override
    public void injectSalesOrderActivity(SalesOrderActivity salesOrderActivity) {
      injectSalesOrderActivity2(salesOrderActivity);
    }

    @Override
    public void injectWorkOrderActivity(WorkOrderActivity workOrderActivity) {
      injectWorkOrderActivity2(workOrderActivity);
    }

    /**
     * GeneralSettingsActivity receives nothing here.
     */
    @Override
    public void injectGeneralSettingsActivity(
        GeneralSettingsActivity generalSettingsActivity) {
    }

    @Override
    public void injectImageActivity(ImageActivity imageActivity) {
      injectImageActivity2(imageActivity);
    }

    /**
     * Fills the FbModuleActivity field first through that class's injector, then
     * DeliveryActivity's own; the connection is the shared instance.
     */
    private DeliveryActivity injectDeliveryActivity2(DeliveryActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      DeliveryActivity_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      return instance;
    }

    private FbModuleActivity injectFbModuleActivity2(FbModuleActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      return instance;
    }

    /**
     * MainActivity is injected without FbModuleActivity's helper and receives the connection
     * through its own injector.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      MainActivity_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      MainActivity_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    /**
     * The connection is written twice, once into the FbModuleActivity field and once through
     * PackActivity's own injector; both get() calls return the same cached object.
     */
    private PackActivity injectPackActivity2(PackActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PackActivity_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      PackActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PackActivity_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      PackActivity_MembersInjector.injectCarrierRepository(instance, singletonC.carrierRepositoryProvider.get());
      PackActivity_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    private PartActivity injectPartActivity2(PartActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PartActivity_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      PartActivity_MembersInjector.injectPartTrackingRepository(instance, singletonC.partTrackingRepositoryProvider.get());
      return instance;
    }

    private PickActivity injectPickActivity2(PickActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      PickActivity_MembersInjector.injectPickRepository(instance, singletonC.pickRepositoryProvider.get());
      PickActivity_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      PickActivity_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    private ReceiveActivity injectReceiveActivity2(ReceiveActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      ReceiveActivity_MembersInjector.injectReceiptRepository(instance, singletonC.receiptRepositoryProvider.get());
      return instance;
    }

    /**
     * SalesOrderActivity gets six repositories and FbAmplitude after the connection in its
     * FbModuleActivity field.
     */
    private SalesOrderActivity injectSalesOrderActivity2(SalesOrderActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      SalesOrderActivity_MembersInjector.injectSystemRepository(instance, singletonC.systemRepositoryProvider.get());
      SalesOrderActivity_MembersInjector.injectSalesOrderRepository(instance, singletonC.salesOrderRepositoryProvider.get());
      SalesOrderActivity_MembersInjector.injectCustomFieldRepository(instance, singletonC.customFieldRepositoryProvider.get());
      SalesOrderActivity_MembersInjector.injectProductRepository(instance, singletonC.productRepositoryProvider.get());
      SalesOrderActivity_MembersInjector.injectPickRepository(instance, singletonC.pickRepositoryProvider.get());
      SalesOrderActivity_MembersInjector.injectFbAmplitude(instance, singletonC.provideFbAmplitudeProvider.get());
      return instance;
    }

    private WorkOrderActivity injectWorkOrderActivity2(WorkOrderActivity instance) {
      FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      WorkOrderActivity_MembersInjector.injectWorkOrderRepository(instance, singletonC.workOrderRepositoryProvider.get());
      return instance;
    }

    private ImageActivity injectImageActivity2(ImageActivity instance) {
      ImageActivity_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      ImageActivity_MembersInjector.injectPartRepository(instance, singletonC.partRepositoryProvider.get());
      return instance;
    }
  }

  // View-model scope: one provider per listed view model plus the SavedStateHandle from the
  // builder.
  private static final class ViewModelCImpl extends FbGoApplication_HiltComponents.ViewModelC {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Passed to PurchaseOrderViewModel and ShipLabelEditViewModel; the other seven view models do
     * not take it.
     */
    private final SavedStateHandle savedStateHandle;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<GroupTrackingSelectorViewModel> groupTrackingSelectorViewModelProvider;

    private Provider<MoveFragmentViewModel> moveFragmentViewModelProvider;

    private Provider<PartEditViewModel> partEditViewModelProvider;

    private Provider<PartViewModel> partViewModelProvider;

    private Provider<PurchaseOrderViewModel> purchaseOrderViewModelProvider;

    private Provider<ScrapFragmentViewModel> scrapFragmentViewModelProvider;

    private Provider<ShipLabelEditViewModel> shipLabelEditViewModelProvider;

    private Provider<ShipLabelViewModel> shipLabelViewModelProvider;

    private ViewModelCImpl(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.baseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.groupTrackingSelectorViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.moveFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.partEditViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.partViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.purchaseOrderViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.scrapFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.shipLabelEditViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.shipLabelViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class names matched by LazyClassKeyMap; the raw Provider casts widen each typed
      // provider to Provider<ViewModel>. Each of the nine classes in getViewModelKeys() needs an
      // entry here to have a provider that builds it.
      return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(9).put("com.dortevia.mobile.ui.viewmodel.BaseViewModel", ((Provider) baseViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel", ((Provider) groupTrackingSelectorViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.MoveFragmentViewModel", ((Provider) moveFragmentViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.PartEditViewModel", ((Provider) partEditViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.PartViewModel", ((Provider) partViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel", ((Provider) purchaseOrderViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.ScrapFragmentViewModel", ((Provider) scrapFragmentViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel", ((Provider) shipLabelEditViewModelProvider)).put("com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel", ((Provider) shipLabelViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: none of these view models uses assisted injection.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * View-model recipes 0 to 8; they draw repositories from the singleton and the handle from
     * viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dortevia.mobile.ui.viewmodel.BaseViewModel 
          // BaseViewModel needs only the Application.
          return (T) new BaseViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));

          case 1: // com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel 
          // No constructor arguments.
          return (T) new GroupTrackingSelectorViewModel();

          case 2: // com.dortevia.mobile.ui.viewmodel.MoveFragmentViewModel 
          // MoveFragmentViewModel receives the same InventoryRepository and UomRepository that
          // MoveFragment gets.
          return (T) new MoveFragmentViewModel(singletonC.inventoryRepositoryProvider.get(), singletonC.uomRepositoryProvider.get());

          case 3: // com.dortevia.mobile.ui.viewmodel.PartEditViewModel 
          // PartEditViewModel takes the Application and five repositories, including
          // CustomFieldRepository.
          return (T) new PartEditViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.partRepositoryProvider.get(), singletonC.productRepositoryProvider.get(), singletonC.uomRepositoryProvider.get(), singletonC.partTrackingRepositoryProvider.get(), singletonC.customFieldRepositoryProvider.get());

          case 4: // com.dortevia.mobile.ui.viewmodel.PartViewModel 
          // PartViewModel is the only consumer of MemoRepository and also receives the shared
          // sound effects.
          return (T) new PartViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.partRepositoryProvider.get(), singletonC.uomRepositoryProvider.get(), singletonC.customFieldRepositoryProvider.get(), singletonC.productRepositoryProvider.get(), singletonC.inventoryRepositoryProvider.get(), singletonC.memoRepositoryProvider.get(), singletonC.provideSoundEffectsProvider.get());

          case 5: // com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel 
          // Reads savedStateHandle from viewModelCImpl, so the view model gets the handle supplied
          // to the builder that created this component.
          return (T) new PurchaseOrderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle, singletonC.purchaseOrderRepositoryProvider.get(), singletonC.systemRepositoryProvider.get(), singletonC.currencyRepositoryProvider.get(), singletonC.paymentTermsRepositoryProvider.get(), singletonC.customFieldRepositoryProvider.get(), singletonC.userRepositoryProvider.get());

          case 6: // com.dortevia.mobile.ui.viewmodel.ScrapFragmentViewModel 
          // ScrapFragmentViewModel takes the connection with the inventory and UOM repositories.
          return (T) new ScrapFragmentViewModel(singletonC.fishbowlConnectionProvider.get(), singletonC.inventoryRepositoryProvider.get(), singletonC.uomRepositoryProvider.get());

          case 7: // com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel 
          // Fourteen arguments; the first construction can build the Shippo chain (cases 74 to
          // 76), TransferOrderRepository and CurrencyRepository if nothing requested them earlier.
          return (T) new ShipLabelEditViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle, singletonC.pluginRepositoryProvider.get(), singletonC.purchaseOrderRepositoryProvider.get(), singletonC.systemRepositoryProvider.get(), singletonC.shipRepositoryProvider.get(), singletonC.uomRepositoryProvider.get(), singletonC.stateRepositoryProvider.get(), singletonC.countryRepositoryProvider.get(), singletonC.systemPropertiesRepositoryProvider.get(), singletonC.currencyRepositoryProvider.get(), singletonC.salesOrderRepositoryProvider.get(), singletonC.transferOrderRepositoryProvider.get(), singletonC.shippoRepositoryProvider.get());

          case 8: // com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel 
          // ShipLabelViewModel needs only the Application and ShipRepository.
          return (T) new ShipLabelViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.shipRepositoryProvider.get());

          // Reachable only for an id outside 0 to 8.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service scope: keeps only singletonC and injects the two services from singleton bindings.
  private static final class ServiceCImpl extends FbGoApplication_HiltComponents.ServiceC {
    private final DaggerFbGoApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerFbGoApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }

    @Override
    public void injectFbGoWidgetIntentService(
        FbGoWidgetIntentService fbGoWidgetIntentService) {
      injectFbGoWidgetIntentService2(fbGoWidgetIntentService);
    }

    @Override
    public void injectLogoutJobIntentService(
        LogoutJobIntentService logoutJobIntentService) {
      injectLogoutJobIntentService2(logoutJobIntentService);
    }

    /**
     * Gives the widget service the same six repositories and connection that fbGoWidgetWorker()
     * passes to each worker, all cached, so service and worker share instances.
     */
    private FbGoWidgetIntentService injectFbGoWidgetIntentService2(
        FbGoWidgetIntentService instance) {
      FbGoWidgetIntentService_MembersInjector.injectPoRepository(instance, singletonC.purchaseOrderRepositoryProvider.get());
      FbGoWidgetIntentService_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      FbGoWidgetIntentService_MembersInjector.injectPickRepository(instance, singletonC.pickRepositoryProvider.get());
      FbGoWidgetIntentService_MembersInjector.injectShipRepository(instance, singletonC.shipRepositoryProvider.get());
      FbGoWidgetIntentService_MembersInjector.injectReceiptRepository(instance, singletonC.receiptRepositoryProvider.get());
      FbGoWidgetIntentService_MembersInjector.injectWorkOrderRepository(instance, singletonC.workOrderRepositoryProvider.get());
      FbGoWidgetIntentService_MembersInjector.injectSalesOrderRepository(instance, singletonC.salesOrderRepositoryProvider.get());
      return instance;
    }

    /**
     * Logout service receives the connection and FishbowlServerInterface.
     */
    private LogoutJobIntentService injectLogoutJobIntentService2(LogoutJobIntentService instance) {
      LogoutJobIntentService_MembersInjector.injectFishbowlConnection(instance, singletonC.fishbowlConnectionProvider.get());
      LogoutJobIntentService_MembersInjector.injectFishbowlServer(instance, singletonC.fishbowlServerInterfaceProvider.get());
      return instance;
    }
  }
}
