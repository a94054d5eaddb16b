package com.dortevia.mobile;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the module screens that take scanned input. A screen can ask to be shown in landscape (the signature
 * screen does); the activity's orientation is given back when the screen leaves.
 */
public abstract class ScanBarcodeFragment extends FbModuleFragment {

    private boolean landscape;
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public ScanBarcodeFragment() {
        super();
    }

    /**
     * Shows this screen in landscape.
     */
    public void setLandscape() {
        landscape = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (landscape && activity != null) {
            previousOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (landscape && activity != null && !activity.isChangingConfigurations()) {
            activity.setRequestedOrientation(previousOrientation);
        }
    }
}
