/*
 * Fills the injected uomRepository and fishbowlConnection fields of a QuantityEditText from Dagger
 * providers. injectMembers calls each provider's get once per injection, repository first and then
 * connection, and hands each value to a static setter. The setters assign the package-private
 * fields directly, which works because this class is in the same package as QuantityEditText.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuantityEditText_MembersInjector implements MembersInjector<QuantityEditText> {
  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public QuantityEditText_MembersInjector(Provider<UomRepository> uomRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<QuantityEditText> create(
      Provider<UomRepository> uomRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new QuantityEditText_MembersInjector(uomRepositoryProvider, fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(QuantityEditText instance) {
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  /**
   * The static setters let an instance be injected with values that do not come from the stored
   * providers.
   */
  public static void injectUomRepository(QuantityEditText instance, UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectFishbowlConnection(QuantityEditText instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}
