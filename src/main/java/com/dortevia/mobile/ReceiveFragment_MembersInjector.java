/*
 * Fills the two @Inject fields of ReceiveFragment, a ReceiptRepository and an FbSoundEffects, from
 * Dagger providers. injectMembers calls get() on each provider for every fragment it injects,
 * repository first, and hands the results to the static setters, which assign the package-private
 * fields directly.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveFragment_MembersInjector implements MembersInjector<ReceiveFragment> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  public ReceiveFragment_MembersInjector(Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  public static MembersInjector<ReceiveFragment> create(
      Provider<ReceiptRepository> receiptRepositoryProvider, Provider<FbSoundEffects> sfxProvider) {
    return new ReceiveFragment_MembersInjector(receiptRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(ReceiveFragment instance) {
    // Whether a fresh or shared instance is returned depends on the provider, not on this class.
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  public static void injectReceiptRepository(ReceiveFragment instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectSfx(ReceiveFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}
