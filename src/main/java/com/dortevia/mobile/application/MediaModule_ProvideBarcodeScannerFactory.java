/*
 * Supplies an ML Kit BarcodeScanner: get() pulls BarcodeScannerOptions from the injected provider
 * and passes them to MediaModule.INSTANCE.provideBarcodeScanner. Nothing is cached here, so every
 * get() asks for options again and runs the module method again.
 */
package com.dortevia.mobile.application;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideBarcodeScannerFactory implements Factory<BarcodeScanner> {
  private final Provider<BarcodeScannerOptions> optionsProvider;

  public MediaModule_ProvideBarcodeScannerFactory(Provider<BarcodeScannerOptions> optionsProvider) {
    this.optionsProvider = optionsProvider;
  }

  @Override
  public BarcodeScanner get() {
    return provideBarcodeScanner(optionsProvider.get());
  }

  public static MediaModule_ProvideBarcodeScannerFactory create(
      Provider<BarcodeScannerOptions> optionsProvider) {
    return new MediaModule_ProvideBarcodeScannerFactory(optionsProvider);
  }

  public static BarcodeScanner provideBarcodeScanner(BarcodeScannerOptions options) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // rather than handing null back to the caller.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideBarcodeScanner(options));
  }
}
