/*
 * Adapts FbGoWidgetWorker_Factory to the assisted-factory interface, so WorkManager's runtime
 * arguments pass straight through.
 */
package com.dortevia.mobile.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FbGoWidgetWorker_AssistedFactory_Impl implements FbGoWidgetWorker_AssistedFactory {
  private final FbGoWidgetWorker_Factory delegateFactory;

  FbGoWidgetWorker_AssistedFactory_Impl(FbGoWidgetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FbGoWidgetWorker create(Context context, WorkerParameters parameters) {
    // Every call builds a new worker through the delegate.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FbGoWidgetWorker_AssistedFactory> create(
      FbGoWidgetWorker_Factory delegateFactory) {
    // Wraps one adapter in a Provider that returns that same adapter on each get().
    return InstanceFactory.create(new FbGoWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }
}
