/*
 * Fills the four injected fields of a ReceiveItemListFragment: the system, uom and location
 * repositories and the sound effects object. The constructor, or create, only stores the
 * providers. injectMembers then calls get() on each provider and passes the result to a static
 * setter that writes the field straight into the fragment. The fragment's view setup passes the
 * uom and location repositories into its adapter, so injection must finish before that view is
 * created.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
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
public final class ReceiveItemListFragment_MembersInjector implements MembersInjector<ReceiveItemListFragment> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  // Stores the providers only; none of them is asked for a value here.
  public ReceiveItemListFragment_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  public static MembersInjector<ReceiveItemListFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    return new ReceiveItemListFragment_MembersInjector(systemRepositoryProvider, uomRepositoryProvider, locationRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(ReceiveItemListFragment instance) {
    // Order is fixed as system, uom, location, then sfx; a throwing provider leaves the later
    // fields unset.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  public static void injectSystemRepository(ReceiveItemListFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectUomRepository(ReceiveItemListFragment instance,
      UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectLocationRepository(ReceiveItemListFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  // No null check: a null sfx is stored as is, and the fragment's validateData passes it to the
  // error display when no part matches.
  public static void injectSfx(ReceiveItemListFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}
