package com.dortevia.mobile.util;

import android.content.Context;
import android.os.Build;

import androidx.biometric.BiometricManager;

/**
 * Checks for the fingerprint login.
 */
public class BiometricUtils {

    private BiometricUtils() {
    }

    /**
     * @return whether this Android version supports fingerprint authentication (Android 6.0 and later)
     */
    public static boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * @return whether the device has a biometric sensor with at least one enrolled fingerprint
     */
    public static boolean isFingerprintAvailable(Context context) {
        if (context == null || !isSdkVersionSupported()) {
            return false;
        }
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * @return whether the device has a biometric sensor, enrolled or not
     */
    public static boolean isHardwareSupported(Context context) {
        if (context == null || !isSdkVersionSupported()) {
            return false;
        }
        int result = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return result != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && result != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED;
    }
}
