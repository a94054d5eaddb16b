/*
 * Builds FbGoWidgetWorker instances by merging two kinds of input. The Context and
 * WorkerParameters arrive with each call, while the six repositories and the FishbowlConnection
 * come from providers stored at construction. The assisted-factory adapter calls get for each new
 * worker, and get forwards everything to the static newInstance, which calls the worker's
 * constructor.
 */
package com.dortevia.mobile.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import javax.inject.Provider;

/**
 * The seven provider fields are set once and never reassigned, so the factory can be shared
 * between worker creations.
 */
public final class FbGoWidgetWorker_Factory {
  /**
   * The declaration order of these providers matches the worker constructor's parameter order, not
   * the order used by the intent service's injector.
   */
  private final Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  private final Provider<PickRepository> pickRepositoryProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  /**
   * Stores the providers as passed; any null provider only fails later, when get dereferences it.
   */
  public FbGoWidgetWorker_Factory(Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.purchaseOrderRepositoryProvider = purchaseOrderRepositoryProvider;
    this.pickRepositoryProvider = pickRepositoryProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  /**
   * Resolves all seven providers again on every call, so each worker receives whatever the
   * providers return at that moment. With two workers, for example, each provider's get() runs
   * twice and the results are shared only if that provider is scoped. The context and workerParams
   * are forwarded untouched as the first two constructor arguments.
   */
  public FbGoWidgetWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, purchaseOrderRepositoryProvider.get(), pickRepositoryProvider.get(), shipRepositoryProvider.get(), receiptRepositoryProvider.get(), workOrderRepositoryProvider.get(), salesOrderRepositoryProvider.get(), fishbowlConnectionProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter order, returning the
   * concrete factory rather than an interface.
   */
  public static FbGoWidgetWorker_Factory create(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new FbGoWidgetWorker_Factory(purchaseOrderRepositoryProvider, pickRepositoryProvider, shipRepositoryProvider, receiptRepositoryProvider, workOrderRepositoryProvider, salesOrderRepositoryProvider, fishbowlConnectionProvider);
  }

  /**
   * Lets callers build a worker from ready objects with no providers involved. Arguments are
   * passed positionally, so this order must stay aligned with FbGoWidgetWorker's constructor.
   */
  public static FbGoWidgetWorker newInstance(Context context, WorkerParameters workerParams,
      PurchaseOrderRepository purchaseOrderRepository, PickRepository pickRepository,
      ShipRepository shipRepository, ReceiptRepository receiptRepository,
      WorkOrderRepository workOrderRepository, SalesOrderRepository salesOrderRepository,
      FishbowlConnection fishbowlConnection) {
    return new FbGoWidgetWorker(context, workerParams, purchaseOrderRepository, pickRepository, shipRepository, receiptRepository, workOrderRepository, salesOrderRepository, fishbowlConnection);
  }
}
