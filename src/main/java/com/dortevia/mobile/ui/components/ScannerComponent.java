package com.dortevia.mobile.ui.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.ComponentScannerBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.scanner.ScannerTypeConst;
import com.dortevia.mobile.ui.scanner.ScannerInterface;
import com.dortevia.mobile.ui.scanner.ScannerListener;

/**
 * The camera scanner of a screen: holds the barcode scanner and the text scanner and shows one of them at a time.
 * The user switches between them from the scanners' own buttons; the last one used is kept in the scanner type
 * setting.
 * <p>
 * In an activity that is a {@link ScannerListener} the scanner is wired to it at once; in a dialog the dialog calls
 * {@code getScanner().setupScanner(view, activity)} and sets its own listener.
 */
public class ScannerComponent extends ConstraintLayout {

    /**
     * Told when the shown scanner opens or closes.
     */
    public interface ScanComponentStateListener {
        void onStateListener(ScannerInterface.ScannerState state);
    }

    /**
     * Told when a scanner asks to hand over to the other kind of scanner.
     */
    public interface ScanComponentListener {
        void switchScanners(ScannerTypeConst scannerType, View view, Activity activity);
    }

    private ComponentScannerBinding binding;
    private ScannerInterface scanner;
    private ScanComponentStateListener scanStateListener;

    public ScannerComponent(@NonNull Context context) {
        super(context);
    }

    public ScannerComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return the scanner currently in use, set up on first use.
     */
    public ScannerInterface getScanner() {
        if (scanner == null) {
            if (binding == null) {
                binding = ComponentScannerBinding.bind(inflate(getContext(), R.layout.component_scanner, this));
                binding.barcodeScannerComponent.setVisibility(GONE);
                binding.textScannerComponent.setVisibility(GONE);
            }
            ScannerTypeConst type = ScannerTypeConst.getConst(
                    FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_SCANNER_TYPE));
            scanner = getScanner(type);
            Activity activity = getActivity();
            scanner.init(activity == null, false, this, activity);
            scanner.setSwitchScannerListener(this::switchScanners);
            scanner.setScanStateListener(scanStateListener);
        }
        return scanner;
    }

    public boolean isOpen() {
        return scanner != null && scanner.isOpen();
    }

    public void setScanStateListener(ScanComponentStateListener scanStateListener) {
        this.scanStateListener = scanStateListener;
        if (scanner != null) {
            scanner.setScanStateListener(scanStateListener);
        }
    }

    private ScannerInterface getScanner(ScannerTypeConst type) {
        return type == ScannerTypeConst.TEXT ? binding.textScannerComponent : binding.barcodeScannerComponent;
    }

    private void switchScanners(ScannerTypeConst scannerType, View view, Activity activity) {
        ScannerInterface previous = getScanner();
        ScannerListener listener = previous.getScanListener();
        scanner = getScanner(scannerType);
        FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SCANNER_TYPE, scannerType.getId());

        boolean dialog = getActivity() == null;
        scanner.setSwitchScannerListener(this::switchScanners);
        scanner.setScanStateListener(scanStateListener);
        if (dialog) {
            scanner.init(true, false, view, activity);
            scanner.setupScanner(view, activity);
        } else {
            scanner.init(false, false, this, getActivity());
        }
        if (listener != null) {
            scanner.setScanListener(listener);
        }
        scanner.show();
    }

    /**
     * @return the activity this component is shown in directly, or null when it is shown in a dialog.
     */
    @Nullable
    private Activity getActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }
}
