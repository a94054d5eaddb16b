/*
 * Provides media helpers as singletons: a sound-effect player built on the application context,
 * and an ML Kit barcode scanner. The scanner is built from the options provider below, so changing
 * the accepted formats there changes what every injected scanner detects.
 */
package com.dortevia.mobile.application

import android.content.Context

import com.dortevia.mobile.util.FbSoundEffects
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MediaModule {

    @Provides
    @Singleton
    fun provideSoundEffects(@ApplicationContext context: Context) = FbSoundEffects(context)

    @Provides
    @Singleton
    fun provideBarcodeScannerOptions(): BarcodeScannerOptions {
        // Only these six symbologies are reported, so codes in any other format are ignored by the
        // scanner.
        return BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_QR_CODE
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideBarcodeScanner(options: BarcodeScannerOptions): BarcodeScanner {
        return BarcodeScanning.getClient(options)
    }
}
