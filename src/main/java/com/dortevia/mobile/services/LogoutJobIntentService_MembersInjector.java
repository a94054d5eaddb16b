/*
 * Sets the FishbowlConnection and FishbowlServerInterface fields of a LogoutJobIntentService from
 * two providers. The fishbowlServer value must be present before onHandleWork runs, because that
 * method calls logoutOthers on it.
 */
package com.dortevia.mobile.services;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlServerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutJobIntentService_MembersInjector implements MembersInjector<LogoutJobIntentService> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<FishbowlServerInterface> fishbowlServerProvider;

  public LogoutJobIntentService_MembersInjector(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<FishbowlServerInterface> fishbowlServerProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.fishbowlServerProvider = fishbowlServerProvider;
  }

  public static MembersInjector<LogoutJobIntentService> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<FishbowlServerInterface> fishbowlServerProvider) {
    return new LogoutJobIntentService_MembersInjector(fishbowlConnectionProvider, fishbowlServerProvider);
  }

  @Override
  public void injectMembers(LogoutJobIntentService instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectFishbowlServer(instance, fishbowlServerProvider.get());
  }

  /**
   * Direct field writes with no null check, so a null argument leaves the field null.
   */
  public static void injectFishbowlConnection(LogoutJobIntentService instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectFishbowlServer(LogoutJobIntentService instance,
      FishbowlServerInterface fishbowlServer) {
    instance.fishbowlServer = fishbowlServer;
  }
}
