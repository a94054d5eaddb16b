/*
 * Fills the seven injected fields of an FbGoWidgetIntentService with a purchase order repository,
 * a FishbowlConnection and five more repositories, using Dagger's MembersInjector contract. The
 * instance holds one Provider per dependency, and injectMembers asks each provider for a value at
 * the moment of injection. It then hands that value to a matching static setter, which writes the
 * service's package-visible field directly. Because those setters are static, other code in this
 * package can set a single field without building the injector.
 */
package com.dortevia.mobile.services;

import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state apart from the seven providers, which are final and set once in the constructor,
 * so one injector can be reused across many service instances.
 */
public final class FbGoWidgetIntentService_MembersInjector implements MembersInjector<FbGoWidgetIntentService> {
  /**
   * Each provider field is paired with exactly one service field; a provider added here without a
   * call in injectMembers would leave its field untouched.
   */
  private final Provider<PurchaseOrderRepository> poRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<PickRepository> pickRepositoryProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  /**
   * Takes the providers in the same order as create and stores them as given, without checking for
   * null.
   */
  public FbGoWidgetIntentService_MembersInjector(
      Provider<PurchaseOrderRepository> poRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider) {
    this.poRepositoryProvider = poRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.pickRepositoryProvider = pickRepositoryProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
  }

  /**
   * Static entry point that returns the injector typed as the MembersInjector interface, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<FbGoWidgetIntentService> create(
      Provider<PurchaseOrderRepository> poRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider) {
    return new FbGoWidgetIntentService_MembersInjector(poRepositoryProvider, fishbowlConnectionProvider, pickRepositoryProvider, shipRepositoryProvider, receiptRepositoryProvider, workOrderRepositoryProvider, salesOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(FbGoWidgetIntentService instance) {
    injectPoRepository(instance, poRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectPickRepository(instance, pickRepositoryProvider.get());
    injectShipRepository(instance, shipRepositoryProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectWorkOrderRepository(instance, workOrderRepositoryProvider.get());
    injectSalesOrderRepository(instance, salesOrderRepositoryProvider.get());
  }

  /**
   * Plain field assignment: it overwrites any earlier value and writes null if given null.
   */
  public static void injectPoRepository(FbGoWidgetIntentService instance,
      PurchaseOrderRepository poRepository) {
    instance.poRepository = poRepository;
  }

  public static void injectFishbowlConnection(FbGoWidgetIntentService instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectPickRepository(FbGoWidgetIntentService instance,
      PickRepository pickRepository) {
    instance.pickRepository = pickRepository;
  }

  public static void injectShipRepository(FbGoWidgetIntentService instance,
      ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }

  public static void injectReceiptRepository(FbGoWidgetIntentService instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectWorkOrderRepository(FbGoWidgetIntentService instance,
      WorkOrderRepository workOrderRepository) {
    instance.workOrderRepository = workOrderRepository;
  }

  public static void injectSalesOrderRepository(FbGoWidgetIntentService instance,
      SalesOrderRepository salesOrderRepository) {
    instance.salesOrderRepository = salesOrderRepository;
  }
}
