package com.dortevia.mobile.ui.components;

import com.dortevia.mobile.database.repository.BiScriptRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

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
    "rawtypes"
})
public final class FbWebView_MembersInjector implements MembersInjector<FbWebView> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<BiScriptRepository> biScriptRepositoryProvider;

  public FbWebView_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<BiScriptRepository> biScriptRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.biScriptRepositoryProvider = biScriptRepositoryProvider;
  }

  public static MembersInjector<FbWebView> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<BiScriptRepository> biScriptRepositoryProvider) {
    return new FbWebView_MembersInjector(fishbowlConnectionProvider, biScriptRepositoryProvider);
  }

  @Override
  public void injectMembers(FbWebView instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectBiScriptRepository(instance, biScriptRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.components.FbWebView.fishbowlConnection")
  public static void injectFishbowlConnection(FbWebView instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.components.FbWebView.biScriptRepository")
  public static void injectBiScriptRepository(FbWebView instance,
      BiScriptRepository biScriptRepository) {
    instance.biScriptRepository = biScriptRepository;
  }
}
