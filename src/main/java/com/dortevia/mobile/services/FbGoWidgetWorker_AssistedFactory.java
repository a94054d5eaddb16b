/*
 * Assisted factory type that builds FbGoWidgetWorker from a Context and WorkerParameters.
 */
package com.dortevia.mobile.services;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FbGoWidgetWorker_AssistedFactory extends WorkerAssistedFactory<FbGoWidgetWorker> {
}
