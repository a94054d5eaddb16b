/*
 * Supplies BarcodeScannerOptions from MediaModule.INSTANCE.provideBarcodeScannerOptions, which
 * takes no inputs, so the factory carries no state and create() gives every caller one shared
 * instance.
 */
package com.dortevia.mobile.application;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideBarcodeScannerOptionsFactory implements Factory<BarcodeScannerOptions> {
  @Override
  public BarcodeScannerOptions get() {
    return provideBarcodeScannerOptions();
  }

  public static MediaModule_ProvideBarcodeScannerOptionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeScannerOptions provideBarcodeScannerOptions() {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideBarcodeScannerOptions());
  }

  /**
   * The JVM initialises this holder, and so builds INSTANCE, on the first create() call only, and
   * does it once even when threads race.
   */
  private static final class InstanceHolder {
    private static final MediaModule_ProvideBarcodeScannerOptionsFactory INSTANCE = new MediaModule_ProvideBarcodeScannerOptionsFactory();
  }
}
