/*
 * Fills the three injected fields of a LoginFragment from providers. The constructor, or create,
 * stores one provider per field. injectMembers asks each provider for an instance in the order
 * repository, connection, server, and passes it to the matching static setter. Each setter assigns
 * the package-private field directly, so it can also be called alone to set a single field.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlServerInterface;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Each provider is queried on every injectMembers call, so what it returns decides whether
  // instances are shared.
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<FishbowlServerInterface> fishbowlServerProvider;

  public LoginFragment_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<FishbowlServerInterface> fishbowlServerProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.fishbowlServerProvider = fishbowlServerProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<LoginFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<FishbowlServerInterface> fishbowlServerProvider) {
    return new LoginFragment_MembersInjector(systemRepositoryProvider, fishbowlConnectionProvider, fishbowlServerProvider);
  }

  // Overwrites any values already in the three fields.
  @Override
  public void injectMembers(LoginFragment instance) {
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectFishbowlServer(instance, fishbowlServerProvider.get());
  }

  // The annotation names the field each setter writes; the other two setters follow the same
  // pattern.
  @InjectedFieldSignature("com.dortevia.mobile.LoginFragment.systemRepository")
  public static void injectSystemRepository(LoginFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.LoginFragment.fishbowlConnection")
  public static void injectFishbowlConnection(LoginFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.LoginFragment.fishbowlServer")
  public static void injectFishbowlServer(LoginFragment instance,
      FishbowlServerInterface fishbowlServer) {
    instance.fishbowlServer = fishbowlServer;
  }
}
