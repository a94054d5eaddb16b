/*
 * Implements Dagger's MembersInjector for AboutDialogFragment: it keeps one Provider per @Inject
 * field and, in injectMembers, asks each one for a value and assigns it to the fragment's
 * package-private field. The static inject methods set a single field, so they can also be called
 * without an injector instance.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.GoPuffer;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutDialogFragment_MembersInjector implements MembersInjector<AboutDialogFragment> {
  private final Provider<GoPuffer> pufferProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public AboutDialogFragment_MembersInjector(Provider<GoPuffer> pufferProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.pufferProvider = pufferProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  /**
   * Static factory that is the same as calling the constructor.
   */
  public static MembersInjector<AboutDialogFragment> create(
      Provider<GoPuffer> pufferProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new AboutDialogFragment_MembersInjector(pufferProvider, fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(AboutDialogFragment instance) {
    // Values are taken from the providers at injection time, in field order, not when the injector
    // is built.
    injectPuffer(instance, pufferProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  public static void injectPuffer(AboutDialogFragment instance, GoPuffer puffer) {
    instance.puffer = puffer;
  }

  public static void injectFishbowlConnection(AboutDialogFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}
