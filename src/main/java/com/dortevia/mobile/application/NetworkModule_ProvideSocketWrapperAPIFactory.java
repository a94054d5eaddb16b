/*
 * Supplies a LegacyApiInterface to Dagger's object graph: get() takes a Retrofit from the injected
 * provider and passes it to the static provideSocketWrapperAPI, which builds the interface proxy
 * with Retrofit.create.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSocketWrapperAPIFactory implements Factory<LegacyApiInterface> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideSocketWrapperAPIFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LegacyApiInterface get() {
        // Each call builds a new proxy, because this factory keeps no cached instance.
        return provideSocketWrapperAPI(this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideSocketWrapperAPIFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideSocketWrapperAPIFactory(retrofitProvider);
    }

    public static LegacyApiInterface provideSocketWrapperAPI(Retrofit retrofit) {
        // checkNotNullFromProvides throws if create returns null, so injection fails here rather
        // than later.
        return Preconditions.checkNotNullFromProvides(retrofit.create(LegacyApiInterface.class));
    }
}
