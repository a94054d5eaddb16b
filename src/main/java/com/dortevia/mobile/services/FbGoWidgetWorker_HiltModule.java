package com.dortevia.mobile.services;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the worker's assisted factory into the map keyed by the worker's class name.
 */
@dagger.Module
public interface FbGoWidgetWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, so it has to change whenever the
   * worker class is renamed or moved.
   */
  @Binds
  @IntoMap
  @StringKey("com.dortevia.mobile.services.FbGoWidgetWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FbGoWidgetWorker_AssistedFactory factory
      );
}
