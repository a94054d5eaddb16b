/*
 * Hilt entry point installed in the view component, through which a OneTapBarcodeScannerView
 * instance receives its injected members via injectOneTapBarcodeScannerView.
 */
package com.dortevia.mobile.ui.scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OneTapBarcodeScannerView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface OneTapBarcodeScannerView_GeneratedInjector {
  void injectOneTapBarcodeScannerView(OneTapBarcodeScannerView oneTapBarcodeScannerView);
}
