// Stand-in for com.budiyev.android.codescanner.ErrorCallback (code-scanner library, not served by the registry).
// Told when the camera fails.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {

    void onError(@NonNull Throwable thrown);
}
