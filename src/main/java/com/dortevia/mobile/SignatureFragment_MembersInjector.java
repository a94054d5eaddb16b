/*
 * Fills the two injected fields of a SignatureFragment. The constructor, or create, stores one
 * Provider per field. Each injectMembers call asks each provider for a value and writes it through
 * the matching static setter, connection first and repository second. The setters assign the
 * fields directly, so those fields must stay visible within the package.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignatureFragment_MembersInjector implements MembersInjector<SignatureFragment> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  public SignatureFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<ShipRepository> shipRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
  }

  public static MembersInjector<SignatureFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<ShipRepository> shipRepositoryProvider) {
    return new SignatureFragment_MembersInjector(fishbowlConnectionProvider, shipRepositoryProvider);
  }

  @Override
  public void injectMembers(SignatureFragment instance) {
    // A value is fetched from its provider on every call and is never cached here.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectShipRepository(instance, shipRepositoryProvider.get());
  }

  // The annotation records which field this setter fills.
  @InjectedFieldSignature("com.dortevia.mobile.SignatureFragment.fishbowlConnection")
  public static void injectFishbowlConnection(SignatureFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.SignatureFragment.shipRepository")
  public static void injectShipRepository(SignatureFragment instance,
      ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }
}
