/*
 * Assigns six dependencies into a ScrapFragment by writing its fields directly. Providers are
 * stored at construction. Each injectMembers call asks every provider for a value once, in a fixed
 * order, and passes it to the matching static setter. The static setters can also be called alone
 * to set one field without any provider. Because another class assigns these fields, they cannot
 * be private in ScrapFragment.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.SystemRepositoryKt;
import com.dortevia.mobile.database.repository.UomConversionRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScrapFragment_MembersInjector implements MembersInjector<ScrapFragment> {
  // One provider per injected field. Provider.get may return a new or a shared object depending on
  // the binding's scope, so this class keeps providers, not instances.
  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<SystemRepositoryKt> mSystemRepositoryKtProvider;

  private final Provider<UomRepository> mUomRepositoryProvider;

  private final Provider<UomConversionRepository> mUomConversionRepositoryProvider;

  private final Provider<InventoryRepository> mInventoryRepositoryProvider;

  private final Provider<FbSoundEffects> mSfxProvider;

  public ScrapFragment_MembersInjector(
      Provider<SystemRepository> pSystemRepositoryProvider,
      Provider<SystemRepositoryKt> pSystemRepositoryKtProvider,
      Provider<UomRepository> pUomRepositoryProvider,
      Provider<UomConversionRepository> pUomConversionRepositoryProvider,
      Provider<InventoryRepository> pInventoryRepositoryProvider,
      Provider<FbSoundEffects> pSfxProvider) {
    this.mSystemRepositoryProvider = pSystemRepositoryProvider;
    this.mSystemRepositoryKtProvider = pSystemRepositoryKtProvider;
    this.mUomRepositoryProvider = pUomRepositoryProvider;
    this.mUomConversionRepositoryProvider = pUomConversionRepositoryProvider;
    this.mInventoryRepositoryProvider = pInventoryRepositoryProvider;
    this.mSfxProvider = pSfxProvider;
  }

  // Same as the constructor. The parameter order must match it, since each provider is stored by
  // position.
  public static MembersInjector<ScrapFragment> create(
      Provider<SystemRepository> pSystemRepositoryProvider,
      Provider<SystemRepositoryKt> pSystemRepositoryKtProvider,
      Provider<UomRepository> pUomRepositoryProvider,
      Provider<UomConversionRepository> pUomConversionRepositoryProvider,
      Provider<InventoryRepository> pInventoryRepositoryProvider,
      Provider<FbSoundEffects> pSfxProvider) {
    return new ScrapFragment_MembersInjector(pSystemRepositoryProvider, pSystemRepositoryKtProvider, pUomRepositoryProvider, pUomConversionRepositoryProvider, pInventoryRepositoryProvider, pSfxProvider);
  }

  // Calls get on every provider at each injection and writes the fields in this order. If a
  // provider throws, the fields before it are already set and those after it stay unset.
  @Override
  public void injectMembers(ScrapFragment instance) {
    injectSystemRepository(instance, mSystemRepositoryProvider.get());
    injectSystemRepositoryKt(instance, mSystemRepositoryKtProvider.get());
    injectUomRepository(instance, mUomRepositoryProvider.get());
    injectUomConversionRepository(instance, mUomConversionRepositoryProvider.get());
    injectInventoryRepository(instance, mInventoryRepositoryProvider.get());
    injectSfx(instance, mSfxProvider.get());
  }

  // Each static setter writes one field and nothing more. There is no null check, so a null
  // argument leaves the field null.
  public static void injectSystemRepository(ScrapFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectSystemRepositoryKt(ScrapFragment instance,
      SystemRepositoryKt systemRepositoryKt) {
    instance.systemRepositoryKt = systemRepositoryKt;
  }

  public static void injectUomRepository(ScrapFragment instance, UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectUomConversionRepository(ScrapFragment instance,
      UomConversionRepository uomConversionRepository) {
    instance.uomConversionRepository = uomConversionRepository;
  }

  public static void injectInventoryRepository(ScrapFragment instance,
      InventoryRepository inventoryRepository) {
    instance.inventoryRepository = inventoryRepository;
  }

  public static void injectSfx(ScrapFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}
