/*
 * Fills the barcodeScanner field of a OneTapBarcodeScannerView for Dagger. create wraps a
 * provider, and each injectMembers call asks that provider for a scanner and writes it into the
 * field through injectBarcodeScanner.
 */
package com.dortevia.mobile.ui.scanner;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneTapBarcodeScannerView_MembersInjector implements MembersInjector<OneTapBarcodeScannerView> {
  private final Provider<BarcodeScanner> barcodeScannerProvider;

  public OneTapBarcodeScannerView_MembersInjector(Provider<BarcodeScanner> barcodeScannerProvider) {
    this.barcodeScannerProvider = barcodeScannerProvider;
  }

  public static MembersInjector<OneTapBarcodeScannerView> create(
      Provider<BarcodeScanner> barcodeScannerProvider) {
    return new OneTapBarcodeScannerView_MembersInjector(barcodeScannerProvider);
  }

  @Override
  public void injectMembers(OneTapBarcodeScannerView instance) {
    injectBarcodeScanner(instance, barcodeScannerProvider.get());
  }

  // Static, so the field can be set without an injector instance; it assigns the field directly,
  // which is why that field cannot be private to the view class.
  @InjectedFieldSignature("com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView.barcodeScanner")
  public static void injectBarcodeScanner(OneTapBarcodeScannerView instance,
      BarcodeScanner barcodeScanner) {
    instance.barcodeScanner = barcodeScanner;
  }
}
