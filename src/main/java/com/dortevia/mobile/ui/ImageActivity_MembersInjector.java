/*
 * Sets an ImageActivity's fishbowlConnection and partRepository fields: injectMembers pulls one
 * value from each provider, connection first, and hands it to the matching static setter. The
 * setters write the fields directly, so those fields cannot be private in ImageActivity, and each
 * setter can also be called alone with a ready value.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageActivity_MembersInjector implements MembersInjector<ImageActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  public ImageActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PartRepository> partRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.partRepositoryProvider = partRepositoryProvider;
  }

  public static MembersInjector<ImageActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PartRepository> partRepositoryProvider) {
    return new ImageActivity_MembersInjector(fishbowlConnectionProvider, partRepositoryProvider);
  }

  @Override
  public void injectMembers(ImageActivity instance) {
    // Provider.get runs on every injection; whether it returns a shared or a new object depends on
    // the binding's scope.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
  }

  public static void injectFishbowlConnection(ImageActivity instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectPartRepository(ImageActivity instance, PartRepository partRepository) {
    instance.partRepository = partRepository;
  }
}
