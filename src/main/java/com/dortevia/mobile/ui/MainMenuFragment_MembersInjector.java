/*
 * Dagger member injector for MainMenuFragment that fills its two injected fields from providers,
 * first the system repository and then the connection.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  // Each provider is asked for a value every time injectMembers runs.
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public MainMenuFragment_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<MainMenuFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new MainMenuFragment_MembersInjector(systemRepositoryProvider, fishbowlConnectionProvider);
  }

  // The fragment is assumed to be constructed already; its fields are assigned in declaration
  // order.
  @Override
  public void injectMembers(MainMenuFragment instance) {
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  // These static setters write the fragment's package-private fields directly, which works because
  // both classes share a package.
  public static void injectSystemRepository(MainMenuFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectFishbowlConnection(MainMenuFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}
