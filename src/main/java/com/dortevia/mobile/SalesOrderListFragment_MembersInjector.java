package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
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
public final class SalesOrderListFragment_MembersInjector implements MembersInjector<SalesOrderListFragment> {
  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public SalesOrderListFragment_MembersInjector(
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider, Provider<FbSoundEffects> sfxProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.sfxProvider = sfxProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  public static MembersInjector<SalesOrderListFragment> create(
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider, Provider<FbSoundEffects> sfxProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new SalesOrderListFragment_MembersInjector(salesOrderRepositoryProvider, fishbowlConnectionProvider, sfxProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(SalesOrderListFragment instance) {
    injectSalesOrderRepository(instance, salesOrderRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSfx(instance, sfxProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderListFragment.salesOrderRepository")
  public static void injectSalesOrderRepository(SalesOrderListFragment instance,
      SalesOrderRepository salesOrderRepository) {
    instance.salesOrderRepository = salesOrderRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderListFragment.fishbowlConnection")
  public static void injectFishbowlConnection(SalesOrderListFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderListFragment.sfx")
  public static void injectSfx(SalesOrderListFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }

  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderListFragment.fbAmplitude")
  public static void injectFbAmplitude(SalesOrderListFragment instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}
