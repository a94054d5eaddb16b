/*
 * Fills a ReceiveActivity's two injected fields from providers. The server connection is set
 * through FbModuleActivity_MembersInjector's static setter rather than a setter of this class,
 * while the receipt repository is set by this class's own setter. Each injectMembers call asks
 * both providers again and assigns their values without checks.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveActivity_MembersInjector implements MembersInjector<ReceiveActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public ReceiveActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  public static MembersInjector<ReceiveActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new ReceiveActivity_MembersInjector(fishbowlConnectionProvider, receiptRepositoryProvider);
  }

  @Override
  public void injectMembers(ReceiveActivity instance) {
    // The connection is set first, then the repository; neither step reads the other.
    FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
  }

  public static void injectReceiptRepository(ReceiveActivity instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }
}
