/*
 * Dagger members injector for MainActivity. It keeps three providers, and injectMembers takes one
 * instance from each and writes it into the activity's connection, system repository and
 * FbAmplitude fields, in that order. The connection is set by this class's own setter, whose field
 * signature names MainActivity, rather than through the FbModuleActivity injector that the module
 * activities use. Each static setter is a single field assignment.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public MainActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  /**
   * Static factory that only stores the providers, so nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new MainActivity_MembersInjector(fishbowlConnectionProvider, systemRepositoryProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.dortevia.mobile.MainActivity.fishbowlConnection")
  public static void injectFishbowlConnection(MainActivity instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.MainActivity.systemRepository")
  public static void injectSystemRepository(MainActivity instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  /**
   * Same pattern as the two setters above: it assigns the given instance to the field and does
   * nothing else.
   */
  @InjectedFieldSignature("com.dortevia.mobile.MainActivity.fbAmplitude")
  public static void injectFbAmplitude(MainActivity instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}
