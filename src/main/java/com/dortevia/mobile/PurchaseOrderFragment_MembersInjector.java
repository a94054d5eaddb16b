/*
 * Fills PurchaseOrderFragment's two @Inject fields from Dagger providers. The constructor and
 * create only store the providers; injectMembers calls get on each one per injection, repository
 * first and then sound effects, and passes the values to static helpers that write the fields
 * directly. The helpers can also be called alone to set a single field.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseOrderFragment_MembersInjector implements MembersInjector<PurchaseOrderFragment> {
  private final Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  public PurchaseOrderFragment_MembersInjector(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.purchaseOrderRepositoryProvider = purchaseOrderRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  public static MembersInjector<PurchaseOrderFragment> create(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    return new PurchaseOrderFragment_MembersInjector(purchaseOrderRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderFragment instance) {
    // Providers are queried on each call, so the binding's scope decides whether fragments share
    // one instance.
    injectPurchaseOrderRepository(instance, purchaseOrderRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  // The signature names the field this helper writes; it must match the fragment's field name.
  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderFragment.purchaseOrderRepository")
  public static void injectPurchaseOrderRepository(PurchaseOrderFragment instance,
      PurchaseOrderRepository purchaseOrderRepository) {
    instance.purchaseOrderRepository = purchaseOrderRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderFragment.sfx")
  public static void injectSfx(PurchaseOrderFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}
