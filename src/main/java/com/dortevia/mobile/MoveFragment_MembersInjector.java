package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UomConversionRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoveFragment_MembersInjector implements MembersInjector<MoveFragment> {
  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<UomConversionRepository> uomConversionRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  public MoveFragment_MembersInjector(Provider<UomRepository> uomRepositoryProvider,
      Provider<UomConversionRepository> uomConversionRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.uomConversionRepositoryProvider = uomConversionRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  public static MembersInjector<MoveFragment> create(
      Provider<UomRepository> uomRepositoryProvider,
      Provider<UomConversionRepository> uomConversionRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    return new MoveFragment_MembersInjector(uomRepositoryProvider, uomConversionRepositoryProvider, systemRepositoryProvider, inventoryRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(MoveFragment instance) {
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectUomConversionRepository(instance, uomConversionRepositoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectInventoryRepository(instance, inventoryRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.MoveFragment.uomRepository")
  public static void injectUomRepository(MoveFragment instance, UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.MoveFragment.uomConversionRepository")
  public static void injectUomConversionRepository(MoveFragment instance,
      UomConversionRepository uomConversionRepository) {
    instance.uomConversionRepository = uomConversionRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.MoveFragment.systemRepository")
  public static void injectSystemRepository(MoveFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.MoveFragment.inventoryRepository")
  public static void injectInventoryRepository(MoveFragment instance,
      InventoryRepository inventoryRepository) {
    instance.inventoryRepository = inventoryRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.MoveFragment.sfx")
  public static void injectSfx(MoveFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}
