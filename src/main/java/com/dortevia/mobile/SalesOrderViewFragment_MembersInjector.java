/*
 * Fills the fragment's two injected fields from providers. The constructor and create keep one
 * provider for each dependency. injectMembers asks each provider for an instance on every call and
 * passes it to static setters, the connection first and then the repository. The setters assign
 * the package-private fields directly, which works because this class is in the fragment's
 * package.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SalesOrderViewFragment_MembersInjector implements MembersInjector<SalesOrderViewFragment> {
  // Providers are stored rather than instances, so each injectMembers call gets its values at
  // injection time.
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  public SalesOrderViewFragment_MembersInjector(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
  }

  public static MembersInjector<SalesOrderViewFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider) {
    return new SalesOrderViewFragment_MembersInjector(fishbowlConnectionProvider, salesOrderRepositoryProvider);
  }

  // The fields are set in this order, so both are available once the call returns.
  @Override
  public void injectMembers(SalesOrderViewFragment instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSalesOrderRepository(instance, salesOrderRepositoryProvider.get());
  }

  // The annotation records the name of the target field this setter writes.
  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderViewFragment.fishbowlConnection")
  public static void injectFishbowlConnection(SalesOrderViewFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderViewFragment.salesOrderRepository")
  public static void injectSalesOrderRepository(SalesOrderViewFragment instance,
      SalesOrderRepository salesOrderRepository) {
    instance.salesOrderRepository = salesOrderRepository;
  }
}
