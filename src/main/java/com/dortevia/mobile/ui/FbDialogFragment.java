/*
 * A DialogFragment base that hooks each dialog into the application's component lifecycle observer
 * and its DataWedge scanner, and sizes the dialog window. Constructors and both show overloads
 * register the fragment's lifecycle with the observer, and onDismiss unregisters it. onViewCreated
 * points the scanner at the dialog's view, and onDestroyView detaches it and clears the shared
 * disposables. onStart turns the full-screen flag and custom size units into window layout values
 * and picks a slide-in animation. Width, height and the full-screen flag survive recreation
 * through the saved-state bundle.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.ProcessingDialogFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.scanner.ScannerTypeConst;
import com.dortevia.mobile.ui.components.ScannerComponent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class FbDialogFragment extends DialogFragment {

    private static final String KEY_WIDTH = "key_width";
    private static final String KEY_HEIGHT = "key_height";
    private static final String KEY_FULL_SCREEN = "key_full_screen";

    /**
     * Only LEFT and BOTTOM select an animation in onStart. NONE and any other value keep the
     * theme's default.
     */
    private DirectionConst enterDirection = DirectionConst.NONE;
    private boolean fullScreen;
    /**
     * Sizes are in units: sevenths of the screen width and fifths of the screen height. Zero means
     * wrap content. A negative value is passed straight to the window as a layout constant.
     */
    private int customWidth = 0;
    private int customHeight = 0;
    /**
     * Set on the first key-down of a volume key and cleared on key-up, so auto-repeated key-downs
     * while the key is held do not toggle the scanner again.
     */
    private boolean volumeDownPressed;
    /**
     * Subclasses add their subscriptions here through getCompositeDisposable. They are cleared in
     * onDestroyView.
     */
    private final CompositeDisposable compositeDisposable;

    private boolean registerLifecycle = true;

    public FbDialogFragment() {
        compositeDisposable = new CompositeDisposable();
        // Every fragment will automatically register to receive our events
        FbGoApplication.Companion.getComponentLifecycleObserver().registerLifecycle(
                getLifecycle());
    }

    /**
     * Passing false skips registration here and in both show overloads. onDismiss still
     * unregisters.
     */
    public FbDialogFragment(boolean bRegisterLifeCycle) {
        compositeDisposable = new CompositeDisposable();
        registerLifecycle = bRegisterLifeCycle;
        if (registerLifecycle) {
            // Register to receive our events unless told otherwise
            FbGoApplication.Companion.getComponentLifecycleObserver().registerLifecycle(
                    getLifecycle());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Register to receive data wedge input
        if (!(this instanceof ProcessingDialogFragment)) {
            FbGoApplication.Companion.getZebraDataWedgeScanner(requireActivity().getApplicationContext()).setContext(getContext(), view);
        }
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // If a fragment with this tag already has a showing dialog, this call returns without
        // adding a second one. The cast assumes any fragment under the tag is a DialogFragment.
        DialogFragment f = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (f != null && (f.getDialog() != null) && (f.getDialog().isShowing())) {
            return;         // Don't show the same dialog twice with the same tag name
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        if (registerLifecycle) {
            // Register to receive our events unless told otherwise
            FbGoApplication.Companion.getComponentLifecycleObserver().registerLifecycle(
                    getLifecycle());
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        if (registerLifecycle) {
            // Register to receive our events unless told otherwise
            FbGoApplication.Companion.getComponentLifecycleObserver().registerLifecycle(
                    getLifecycle());
        }
        return transaction.add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create the fragment dialog using the customized theme and remove
        // the title unless the dialog is full screen.
        Dialog dialog = new android.app.Dialog(getActivity(), getTheme());

        // A full-screen dialog keeps its title feature.
        if (!fullScreen) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return dialog;
    }

    public void setDimensions(int width, int height) {
        this.customWidth = width;
        this.customHeight = height;
    }

    public void setCustomHeight(int customHeight) {
        this.customHeight = customHeight;
    }

    public void setCustomWidth(int customWidth) {
        this.customWidth = customWidth;
    }

    /**
     * Needs the dialog to exist, so it must be called after onCreateDialog has run. Before that it
     * does nothing. Volume keys act as the scan trigger only while the scanner is open. Other keys
     * return false and keep their normal handling.
     */
    public void bindScanner(final ScannerComponent scannerComponent) {
        if (getDialog() == null) {
            return;
        }

        getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (scannerComponent.getScanner().isOpen() && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
                    if (!volumeDownPressed) {
                        // A barcode scanner is toggled on each press. Other scan types pass the
                        // current active state unchanged.
                        if (scannerComponent.getScanner().getScanType() == ScannerTypeConst.BARCODE) {
                            scannerComponent.getScanner().activateScanner(!scannerComponent.getScanner().isActive());
                        } else {
                            scannerComponent.getScanner().activateScanner(scannerComponent.getScanner().isActive());
                        }
                    }
                    volumeDownPressed = true;
                    return true;
                } else {
                    return false;
                }
            } else {
                if (scannerComponent.getScanner().isOpen() && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
                    // With hold-to-scan enabled, releasing the key stops the scan. Otherwise the
                    // scanner stays as the press left it.
                    if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SCANNER_HOLD_TO_SCAN)) {
                        scannerComponent.getScanner().activateScanner(false);
                    }
                    volumeDownPressed = false;
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Skipped when the fragment is not attached, because getResources needs a host.
        if (!isAdded()) {
            return;
        }

        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();

            int displayWidth;
            int displayHeight;

            if (fullScreen) {
                displayWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                displayHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Only resize if custom sizes are given.
                if (customWidth > 0 && customHeight > 0) {
                    // For example, customWidth 5 on a 1080-pixel-wide screen gives 5 * 1080 / 7 =
                    // 771 pixels after integer division. customHeight 4 on a 2000-pixel-high
                    // screen gives 4 * 2000 / 5 = 1600 pixels.
                    displayWidth = (customWidth * metrics.widthPixels / 7);
                    displayHeight = (customHeight * metrics.heightPixels / 5);
                } else if (customWidth > 0) {
                    displayWidth = (customWidth * metrics.widthPixels / 7);
                    displayHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else if (customHeight > 0) {
                    displayWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                    displayHeight = (customHeight * metrics.heightPixels / 5);
                } else {
                    displayWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                    displayHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            // Negative values, such as ViewGroup.LayoutParams.MATCH_PARENT (-1) or WRAP_CONTENT
            // (-2), override the computed size even in full-screen mode.
            if (customWidth < 0) {
                displayWidth = customWidth;
            }

            if (customHeight < 0) {
                displayHeight = customHeight;
            }

            dialog.getWindow().setLayout(displayWidth, displayHeight);

            switch (enterDirection) {
                case LEFT:
                    dialog.getWindow().setWindowAnimations(R.style.SlideLeft);
                    break;
                case BOTTOM:
                    dialog.getWindow().setWindowAnimations(R.style.SlideUp);
                    break;
            }
        }
    }

    /**
     * Must be called before onCreateDialog, because that is where the title feature is chosen.
     */
    protected void setFullScreen() {
        fullScreen = true;
    }

    public void setEnterDirection(DirectionConst enterDirection) {
        this.enterDirection = enterDirection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the values written by onSaveInstanceState. enterDirection is not among them.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_WIDTH)) {
                customWidth = savedInstanceState.getInt(KEY_WIDTH);
            }
            if (savedInstanceState.containsKey(KEY_HEIGHT)) {
                customHeight = savedInstanceState.getInt(KEY_HEIGHT);
            }
            if (savedInstanceState.containsKey(KEY_FULL_SCREEN)) {
                fullScreen = savedInstanceState.getBoolean(KEY_FULL_SCREEN);
            }
        }

        // Adds the dialog's tag to the crash log as a breadcrumb.
        if (getTag() != null) {
            FirebaseCrashlytics.getInstance().log(getTag());
        } else {
            FirebaseCrashlytics.getInstance().log("Tag not available");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_WIDTH, customWidth);
        outState.putInt(KEY_HEIGHT, customHeight);
        outState.putBoolean(KEY_FULL_SCREEN, fullScreen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister the scanner
        if (!(this instanceof ProcessingDialogFragment)) {
            FbGoApplication.Companion.getZebraDataWedgeScanner(requireActivity().getApplicationContext()).setContext(getActivity(), null);
        }
        compositeDisposable.clear();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Stop our event listeners from executing upon events since this dialog was dismissed.
        FbGoApplication.Companion.getComponentLifecycleObserver().unRegisterLifecycle(
                getLifecycle());
        super.onDismiss(dialog);
    }

    protected CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
