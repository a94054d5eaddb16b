/*
 * Hilt entry point, installed in the activity component, through which the dependency graph
 * injects a PickActivity.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PickActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PickActivity_GeneratedInjector {
  void injectPickActivity(PickActivity pickActivity);
}
