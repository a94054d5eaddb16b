/*
 * Hilt entry point in the view component whose single method sets the injected repository field of
 * DepositAccountComponent.
 */
package com.dortevia.mobile.ui.components;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DepositAccountComponent.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface DepositAccountComponent_GeneratedInjector {
  void injectDepositAccountComponent(DepositAccountComponent depositAccountComponent);
}
