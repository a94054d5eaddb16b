/*
 * Builds PluginRepository instances for Dagger from four javax.inject providers: a Context, a
 * CompositeDisposable, a PluginInfoApiInterface and the server connection. The constructor only
 * stores the providers and resolves nothing. get() then pulls one value from each provider and
 * passes them to newInstance in constructor order.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.retrofit.apiInterface.PluginInfoApiInterface;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PluginRepository_Factory implements Factory<PluginRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PluginInfoApiInterface> pluginInfoProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PluginRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PluginInfoApiInterface> pluginInfoProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.pluginInfoProvider = pluginInfoProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public PluginRepository get() {
    // Each call resolves all four providers again and constructs a new repository. This factory
    // keeps no instance, so reusing a single repository is left to whoever calls get().
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), pluginInfoProvider.get(), fishbowlConnectionProvider.get());
  }

  public static PluginRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PluginInfoApiInterface> pluginInfoProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PluginRepository_Factory(contextProvider, compositeDisposableProvider, pluginInfoProvider, fishbowlConnectionProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the four dependencies. The
   * argument order matches the PluginRepository constructor.
   */
  public static PluginRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, PluginInfoApiInterface pluginInfo,
      FishbowlConnection fishbowlConnection) {
    return new PluginRepository(context, compositeDisposable, pluginInfo, fishbowlConnection);
  }
}
