/*
 * Fills PurchaseOrderItemDetailsFragment's four @Inject fields from Dagger providers. The
 * constructor and create only store the providers; nothing is resolved until injectMembers, which
 * calls get on each provider once per injection in the fixed order parts, Uom, tax rates,
 * connection. Each value goes to a static helper that assigns the fragment's field directly, so
 * those fields must stay non-private and keep the names recorded in each @InjectedFieldSignature.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UomRepository;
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
    "rawtypes"
})
public final class PurchaseOrderItemDetailsFragment_MembersInjector implements MembersInjector<PurchaseOrderItemDetailsFragment> {
  // One provider per injected field, each final and set once in the constructor.
  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PurchaseOrderItemDetailsFragment_MembersInjector(
      Provider<PartRepository> partRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  // Static factory with the same effect as the constructor, for callers that hold only the four
  // providers.
  public static MembersInjector<PurchaseOrderItemDetailsFragment> create(
      Provider<PartRepository> partRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PurchaseOrderItemDetailsFragment_MembersInjector(partRepositoryProvider, uomRepositoryProvider, taxRateRepositoryProvider, fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderItemDetailsFragment instance) {
    // Each get happens here at injection time, so an unscoped binding yields a new object for
    // every fragment instance.
    injectPartRepository(instance, partRepositoryProvider.get());
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectTaxRateRepository(instance, taxRateRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  // Usable alone to set just this field, for example when a single dependency needs replacing.
  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderItemDetailsFragment.partRepository")
  public static void injectPartRepository(PurchaseOrderItemDetailsFragment instance,
      PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderItemDetailsFragment.uomRepository")
  public static void injectUomRepository(PurchaseOrderItemDetailsFragment instance,
      UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderItemDetailsFragment.taxRateRepository")
  public static void injectTaxRateRepository(PurchaseOrderItemDetailsFragment instance,
      TaxRateRepository taxRateRepository) {
    instance.taxRateRepository = taxRateRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderItemDetailsFragment.fishbowlConnection")
  public static void injectFishbowlConnection(PurchaseOrderItemDetailsFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}
