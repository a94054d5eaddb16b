/*
 * Builds FishbowlConnection objects for Dagger from six providers supplied once at construction.
 * Each get call asks every provider for a value, in argument order, and passes the results to
 * newInstance, which calls the FishbowlConnection constructor directly. As a result, every get
 * returns a new FishbowlConnection. Whether those objects share their dependencies depends on what
 * the providers hand back.
 */
package com.dortevia.mobile.fishbowl;

import android.content.Context;

import com.dortevia.mobile.database.GoPuffer;
import com.dortevia.mobile.database.dao.TicketDao;
import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FishbowlConnection_Factory implements Factory<FishbowlConnection> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SystemApiInterface> systemApiInterfaceProvider;

  private final Provider<LegacyApiInterface> legacyApiInterfaceProvider;

  private final Provider<TicketDao> ticketDaoProvider;

  private final Provider<GoPuffer> pufferProvider;

  public FishbowlConnection_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SystemApiInterface> systemApiInterfaceProvider,
      Provider<LegacyApiInterface> legacyApiInterfaceProvider,
      Provider<TicketDao> ticketDaoProvider, Provider<GoPuffer> pufferProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.systemApiInterfaceProvider = systemApiInterfaceProvider;
    this.legacyApiInterfaceProvider = legacyApiInterfaceProvider;
    this.ticketDaoProvider = ticketDaoProvider;
    this.pufferProvider = pufferProvider;
  }

  /**
   * Provider values are fetched on each call rather than in the constructor, so a provider that
   * cannot supply its value fails only when get runs.
   */
  @Override
  public FishbowlConnection get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get(),
        systemApiInterfaceProvider.get(), legacyApiInterfaceProvider.get(),
        ticketDaoProvider.get(), pufferProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling any
   * of them.
   */
  public static FishbowlConnection_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SystemApiInterface> systemApiInterfaceProvider,
      Provider<LegacyApiInterface> legacyApiInterfaceProvider,
      Provider<TicketDao> ticketDaoProvider, Provider<GoPuffer> pufferProvider) {
    return new FishbowlConnection_Factory(contextProvider, okHttpClientProvider, systemApiInterfaceProvider, legacyApiInterfaceProvider, ticketDaoProvider, pufferProvider);
  }

  /**
   * Takes already-resolved values, so a connection can be built without providers; the arguments
   * are passed through unchanged and in the same order.
   */
  public static FishbowlConnection newInstance(Context context, OkHttpClient okHttpClient,
      SystemApiInterface systemApiInterface, LegacyApiInterface legacyApiInterface, TicketDao ticketDao,
      GoPuffer puffer) {
    return new FishbowlConnection(context, okHttpClient, systemApiInterface, legacyApiInterface, ticketDao, puffer);
  }
}
