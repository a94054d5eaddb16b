/*
 * Fills the ShipRepository field of ShippoParcelEditDialog for Dagger, taking the value from a
 * Provider each time injectMembers runs.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ShipRepository;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ShippoParcelEditDialog_MembersInjector implements MembersInjector<ShippoParcelEditDialog> {
  // get is called on every injection rather than once at construction, so each dialog receives
  // whatever the provider supplies at that moment.
  private final Provider<ShipRepository> shipRepositoryProvider;

  public ShippoParcelEditDialog_MembersInjector(Provider<ShipRepository> shipRepositoryProvider) {
    this.shipRepositoryProvider = shipRepositoryProvider;
  }

  public static MembersInjector<ShippoParcelEditDialog> create(
      Provider<ShipRepository> shipRepositoryProvider) {
    return new ShippoParcelEditDialog_MembersInjector(shipRepositoryProvider);
  }

  @Override
  public void injectMembers(ShippoParcelEditDialog instance) {
    injectShipRepository(instance, shipRepositoryProvider.get());
  }

  // Static and in the same package as the dialog, so it can assign the package-private field
  // directly; the annotation names that target field.
  @InjectedFieldSignature("com.dortevia.mobile.ShippoParcelEditDialog.shipRepository")
  public static void injectShipRepository(ShippoParcelEditDialog instance,
      ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }
}
