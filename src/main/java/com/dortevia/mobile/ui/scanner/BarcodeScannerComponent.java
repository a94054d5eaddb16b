/*
 * Wraps a camera barcode scanner in a sliding panel that writes each decoded value into whichever
 * text field has focus. init inflates the layout once and then wires the scanner in one of two
 * ways: setupScanner() targets the host activity's focus, and setupScanner(View, Activity) targets
 * a dialog view's focus. Both install a decode callback that tries GS1 parsing first, then fills
 * the focused field according to its type and reports to the ScannerListener. The scan button
 * switches the camera between preview-only and continuous decoding, while show, hide and animate
 * slide the panel and start or release the camera. scannerOpen gates every camera start made
 * through cameraStartPreview, and show(boolean), activateScanner and isActive use codeScanner
 * unchecked, so one of the setupScanner methods must have run first.
 */
package com.dortevia.mobile.ui.scanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ScanMode;
import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.ComponentBarcodeScannerBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.scanner.ScannerTypeConst;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.components.ScannerComponent;
import com.dortevia.mobile.util.ColorUtil;
import com.dortevia.mobile.util.GS1Util;
import com.dortevia.mobile.util.Util;
import com.google.zxing.common.BitSource;
import com.google.zxing.qrcode.decoder.Mode;

import java.util.Arrays;
import java.util.List;

/**
 * There are 3 ways to use this class:
 * <br>
 * 1) As a Base Activity derivative, and implement your own MenuItem
 * <br>
 * 2) As a Drop-in feature, wherein you simply call BarcodeScannerComponent#show(boolean)
 * - Also be sure to implement onRequestPermissionResult and call BarcodeScannerComponent#onRequestPermissionsResult()
 * <br>
 * 3) As an internal feature, meaning you have created a scanner instance separately from Base Activity
 * or from drop-in feature.
 * <br><br>
 * - In this case, be sure to call BarcodeScannerComponent#setupScanner(View, Activity) when a FbEditText is clicked.
 * - and BarcodeScannerComponent#cameraStartPreview(View, Activity) in onResume, while passing in the current focus
 * - This will ensure the editText is processed correctly
 * <p>
 * Note that the invokeScanMenuItem in Scan Listener must be overridden on
 * implementing activities if using options 2 or 3 listed above.
 */
public class BarcodeScannerComponent extends ConstraintLayout implements ScannerInterface {

    private static final String TAG = "BarcodeScannerComponent";

    /**
     * Request code matched in onRequestPermissionsResult; only a permission result carrying this
     * code reopens the scanner.
     */
    private final static int REQUEST_CAMERA = 55121;

    /**
     * Dialog view and activity recorded by setupScanner(View, Activity); the dialog decode
     * callback reads focus from dialogView, and switchScanner hands both on, so they are null when
     * only setupScanner() was used.
     */
    private View dialogView;
    private Activity dialogActivity;
    private ComponentBarcodeScannerBinding binding;
    /**
     * Created once by whichever setupScanner runs first and reused afterwards; its scan mode is
     * the only record of whether scanning is active.
     */
    private CodeScanner codeScanner;
    /**
     * True from show or init until hide; cameraStartPreview does nothing while it is false, so a
     * closed panel does not restart the camera.
     */
    private boolean scannerOpen;
    /**
     * Taken from the host activity in setupScanner() when it implements ScannerListener, or set
     * through setScanListener; when null, scanned values are still written to fields but not
     * reported.
     */
    private ScannerListener scanListener;
    private ScannerComponent.ScanComponentStateListener scanStateListener;
    /**
     * Receives the switchScanners call made when the text-scan button is pressed, so it must be
     * set through setSwitchScannerListener before that button is used.
     */
    private ScannerComponent.ScanComponentListener scanComponentListener;

    public BarcodeScannerComponent(Context context) {
        super(context);
    }

    public BarcodeScannerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeScannerComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Binds the layout only on the first call, so repeated calls reuse the same views. Non-dialog
     * use wires the scanner to the activity's focus at once; dialog use wires it only when show is
     * true. When showing, the view is made visible directly without the slide, and scannerOpen is
     * set before the preview start because cameraStartPreview checks it. Returns this for
     * chaining.
     */
    public ScannerInterface init(boolean dialog, boolean show, View view, Activity activity) {
        if (binding == null) {
            // With this as the root, inflate attaches the layout to this component and returns
            // this, which the binding then binds.
            binding = ComponentBarcodeScannerBinding.bind(inflate(getContext(), R.layout.component_barcode_scanner, this));
        }
        if (!dialog) {
            setupScanner();
        }
        if (show) {
            scannerOpen = true;
            setVisibility(VISIBLE);
            if (!dialog) {
                cameraStartPreview();
            } else {
                setupScanner(view, activity);
                cameraStartPreview(view, activity);
            }
        }
        return this;
    }

    /**
     * With toggle true a visible panel is hidden; in every other case, including toggle false on a
     * visible panel, show runs. The preview is started first without the scannerOpen check that
     * cameraStartPreview applies, and the method returns true on every path.
     */
    public boolean show(boolean toggle) {
        Util.hideKeyboardFrom(getContext(), binding.scannerView);
        codeScanner.startPreview();
        if (getVisibility() == View.VISIBLE && toggle) { // If we are currently showing, hide
            hide();
            return true;
        } else {
            show();
        }
        return true;
    }

    /**
     * Reacts only when the given view is an EditText, then flips visibility: a visible panel is
     * hidden and a hidden one shown. Returns true on every path.
     */
    public boolean show(View viewToCompare, Activity activity) {
        Util.hideKeyboardFrom(viewToCompare.getContext(), binding.scannerView);
        if (!(viewToCompare instanceof EditText)) {
            return true;
        }
        if (binding == null) { // Means we are not using a base activity
            return true;
        }
        if (getVisibility() == View.VISIBLE) {
            hide();
            return true;
        } else {
            show();
        }

        return true;
    }

    /**
     * Activity-wide wiring. The context is cast to Activity without a check, so this component
     * must live in an Activity; decoded values go to activity.getCurrentFocus() through
     * makeDecodeCallback. Starts in preview mode, so nothing is decoded until the scan button
     * turns on continuous mode.
     */
    public void setupScanner() {
        if (binding == null) { // Not necessary if not implementing base activity
            return;
        }
        Activity activity = ((Activity) getContext());
        if (activity instanceof ScannerListener) {
            scanListener = (ScannerListener) activity;
        }
        if (codeScanner == null) {
            codeScanner = new CodeScanner(getContext(), binding.scannerView);
        }
        // Camera errors are reported as a long toast posted on the activity's UI thread.
        codeScanner.setErrorCallback((error) -> activity.runOnUiThread(() ->
                Toast.makeText(activity, R.string.error_no_camera, Toast.LENGTH_LONG).show()));
        codeScanner.setScanMode(ScanMode.PREVIEW);
        codeScanner.setDecodeCallback(makeDecodeCallback(activity));
        setupListeners(null);
    }

    /**
     * Same camera set-up as setupScanner(), but it remembers the dialog's view and activity and
     * finds the target field with dialogView.findFocus(), so fields inside a dialog window are
     * filled. scanListener is not taken from the activity here.
     */
    public void setupScanner(View view, Activity activity) {
        if (binding == null) { // Not necessary if not implementing base activity
            return;
        }
        dialogView = view;
        dialogActivity = activity;
        if (codeScanner == null) {
            codeScanner = new CodeScanner(getContext(), binding.scannerView);
        }
        codeScanner.setErrorCallback((error) -> activity.runOnUiThread(() ->
                Toast.makeText(activity, R.string.error_no_camera, Toast.LENGTH_LONG).show()));
        codeScanner.setScanMode(ScanMode.PREVIEW);
        // Decoding results are moved to the activity's UI thread because every branch below
        // touches views.
        codeScanner.setDecodeCallback(result -> dialogActivity.runOnUiThread(() -> {
            // If our focus is now gone, return
            if (dialogView.findFocus() == null) {
                return;
            }
            List<String> aiData = null;
            boolean isGs1128 = true;
            boolean isUpc = false;

            // Java matches case labels regardless of their position, so DATA_MATRIX and QR_CODE
            // still reach their own branches even though they follow default; every other format,
            // UPC and EAN included, goes through GS1Util.parseCode128 on the raw bytes.
            switch (result.getBarcodeFormat()) { //Process depending on barcode type
                case UPC_A:
                case UPC_EAN_EXTENSION:
                case EAN_13:
                case EAN_8:
                case UPC_E:
                    isUpc = true;
                    // fall through
                case CODE_128:
                default:
                    aiData = GS1Util.splitStringList(GS1Util.parseCode128(result.getRawBytes()));
                    break;
                case DATA_MATRIX:
                    aiData = GS1Util.splitStringList(Arrays.asList(result.getText().split("")));
                    break;
                case QR_CODE:
                    // FNC1 in first position marks a GS1 QR Code
                    BitSource bitSource = new BitSource(result.getRawBytes());
                    int flag = bitSource.readBits(4);
                    Mode mode = Mode.forBits(flag);
                    if (mode == Mode.FNC1_FIRST_POSITION) {
                        aiData = GS1Util.splitStringList(Arrays.asList(result.getText().split("")));
                    }
                    // False for every QR code, GS1 or not; all other formats keep true.
                    isGs1128 = false;
                    break;
            }
            // A true result means scanGs1 applied the GS1 data, and nothing else runs; the
            // callback handed to it plays a tap and returns to preview mode. aiData is still null
            // for a QR code without FNC1 in the first position. This check reads focus from the
            // activity, not from dialogView.
            if (GS1Util.scanGs1(aiData, activity.getCurrentFocus(), isGs1128, () -> {
                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                activateScanner(false);
            })) {
                return;
            }
            //AutoComplete must be first cause it's a type (extended FbEditText)
            if (dialogView.findFocus() instanceof AutoCompleteTextView) {
                // Auto-complete fields are not written here; only the listener receives the
                // result, and continuous scanning is left running.
                if (scanListener != null) {
                    scanListener.onScanComplete(dialogView.findFocus(), result, isUpc, false);
                }
                return;
            } else if (dialogView.findFocus() instanceof QuantityEditText) {
                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                QuantityEditText itemNumberText = (QuantityEditText) dialogView.findFocus();
                // Quantity and FbEditText fields take the decoded text plus the UPC flag, and
                // scanning drops back to preview mode so one press yields one value.
                itemNumberText.setText(result.getText());
                itemNumberText.setIsUPC(isUpc);
                activateScanner(false);
            } else if (dialogView.findFocus() instanceof FbEditText) {
                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                FbEditText fbEditText = (FbEditText) dialogView.findFocus();
                fbEditText.setText(result.getText());
                fbEditText.setIsUPC(isUpc);
                activateScanner(false);
            } else if (dialogView.findFocus() instanceof EditText) {
                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                ((EditText) dialogView.findFocus()).setText(result.getText());
                // A plain EditText closes the whole panel instead of only leaving continuous mode.
                hide();
            } else {
                return;
            }

            // Reached only by the three field-filling branches; the listener gets whichever view
            // holds focus after the text was set.
            if (scanListener != null) {
                scanListener.onScanComplete(dialogView.findFocus(), result, isUpc, false);
            }
        }));
        setupListeners(dialogView);
    }

    public void setScanListener(ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    public ScannerListener getScanListener() {
        return scanListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners(View view) {
        // Tapping the camera view restarts the preview, subject to the scannerOpen check.
        binding.scannerView.setOnClickListener(clicked -> cameraStartPreview());
        binding.btnFocusUp.setHapticFeedbackEnabled(true);
        DrawableCompat.setTint(binding.btnFocusUp.getDrawable().mutate(),
                getResources().getColor((R.color.white_color)));

        // Each focus button vibrates for 50 ms and moves focus starting from the dialog view when
        // one was passed, otherwise from the activity's current focus.
        binding.btnFocusUp.setOnClickListener(clicked -> {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            if (view != null) {
                Util.moveFocus(view, 1);
            } else {
                Util.moveFocus(((Activity) getContext()).getCurrentFocus(), 1);
            }
        });

        binding.btnFocusDown.setHapticFeedbackEnabled(true);
        DrawableCompat.setTint(binding.btnFocusDown.getDrawable().mutate(),
                getResources().getColor((R.color.white_color)));
        binding.btnFocusDown.setOnClickListener(clicked -> {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            if (view != null) {
                Util.moveFocus(view, 2);
            } else {
                Util.moveFocus(((Activity) getContext()).getCurrentFocus(), 2);
            }
        });

        // ACTION_DOWN flips continuous scanning, and ACTION_UP turns it off again only in
        // hold-to-scan mode. Example: with hold-to-scan off, a first tap starts scanning and a
        // second tap stops it; with it on, pressing starts scanning and releasing stops it. Other
        // actions return false and are not consumed.
        binding.btnScan.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Set Scan to Active
                    activateScanner(!isActive());
                    break;
                case MotionEvent.ACTION_UP:
                    // Set Scan to Inactive if holdToScan
                    if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SCANNER_HOLD_TO_SCAN)) {
                        activateScanner(false);
                    }
                    break;
                default:
                    return false;
            }
            return true;
        });

        binding.switchHoldToScan.setChecked(FishbowlSettings.getBoolean(getContext(),
                FishbowlSettings.FishbowlPref.KEY_SCANNER_HOLD_TO_SCAN));
        // Changing the mode first stops any active scan, so a scan started under the old mode is
        // not left running, and then stores the setting that the touch handler above reads.
        binding.switchHoldToScan.setOnCheckedChangeListener((x, checked) -> {
            activateScanner(false);
            FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SCANNER_HOLD_TO_SCAN, checked);
        });

        DrawableCompat.setTint(binding.btnClose.getDrawable(),
                getResources().getColor((R.color.white_color)));
        // The button is disabled first so that repeated taps during the slide-down do nothing;
        // animate enables it again when the panel next slides up.
        binding.btnClose.setOnClickListener(clicked -> {
            binding.btnClose.setEnabled(false);
            hide();
            scanListener.invokeScanMenuItem();
        });

        binding.btnTextScan.setOnClickListener(onClick -> {
            switchScanner(ScannerTypeConst.TEXT);
        });
        DrawableCompat.setTint(binding.btnTextScan.getDrawable(),
                ColorUtil.getThemeColor(getContext(), R.attr.colorAccent));
    }

    /**
     * Hides this view at once without animation and frees the camera before asking the listener
     * for another scanner type; dialogView and dialogActivity are forwarded as they are, possibly
     * null.
     */
    public void switchScanner(ScannerTypeConst scannerType) {
        setVisibility(GONE);
        releaseResources();
        scanComponentListener.switchScanners(scannerType, dialogView, dialogActivity);
    }

    public void setSwitchScannerListener(ScannerComponent.ScanComponentListener listener) {
        this.scanComponentListener = listener;
    }

    /**
     * Continuous mode decodes frames until it is turned off, while preview mode shows the camera
     * without decoding. While scanning is active the button dims to half alpha, the frame turns
     * transparent and the overlay animation plays.
     */
    public void activateScanner(boolean activate) {
        if (activate) {
            binding.btnScan.setAlpha(0.5f);
            codeScanner.setScanMode(ScanMode.CONTINUOUS);
            binding.scannerView.setFrameColor(getResources().getColor(android.R.color.transparent));
            binding.scanEnableView.setVisibility(View.VISIBLE);
            binding.scanEnableView.playAnimation();
        } else {
            binding.btnScan.setAlpha(1.0f);
            codeScanner.setScanMode(ScanMode.PREVIEW);
            binding.scannerView.setFrameColor(getResources().getColor(R.color.white_color));
            binding.scanEnableView.setVisibility(View.GONE);
            binding.scanEnableView.cancelAnimation();
        }
    }

    // Public Methods ---------------------------------------------------------------------------------------------------------------

    public boolean isOpen() {
        return scannerOpen;
    }

    /**
     * Derives the active state from the scanner's mode, so it stays in step with activateScanner
     * and with the decode callbacks that end scanning.
     */
    public boolean isActive() {
        return codeScanner.getScanMode() == ScanMode.CONTINUOUS;
    }

    public void releaseResources() {
        if (codeScanner != null) {
            codeScanner.releaseResources();
        }
    }

    public void startPreview() {
        // Needs both an existing scanner and a visible scanner view; cameraStartPreview then adds
        // the scannerOpen check.
        if (codeScanner != null && binding.scannerView.getVisibility() == VISIBLE) {
            cameraStartPreview();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A first grant result of 0 is PackageManager.PERMISSION_GRANTED. show(true) toggles, so a
        // panel that is already visible is hidden instead.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == 0) {
            show(true);
        }
    }

    /**
     * The state listener is told open or closed before animate runs, even when animate then
     * returns early because the view already has that visibility.
     */
    public void animateScanner(boolean open) {
        if (open) {
            if (scanStateListener != null) {
                scanStateListener.onStateListener(ScannerState.OPEN);
            }
            animate(R.anim.slide_up, VISIBLE);
        } else {
            if (scanStateListener != null) {
                scanStateListener.onStateListener(ScannerState.CLOSED);
            }
            animate(R.anim.slide_down, GONE);
        }
    }

    public void animate(int anim, final int visibility) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), anim);

        // Returning when the view already has the target visibility prevents a second slide and a
        // second round of listener calls.
        if (animation == null || getVisibility() == visibility) {
            return;
        }

        // The view must be visible for the slide to be drawn, including a slide-down that ends in
        // GONE.
        setVisibility(VISIBLE);
        animation.reset();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (visibility == VISIBLE) {
                    BarcodeScannerComponent.this.setVisibility(VISIBLE);
                    cameraStartPreview();
                    binding.btnClose.setEnabled(true); // Re-enable our close button
                } else {
                    binding.btnClose.setEnabled(false);
                    scanListener.onDismissComplete(); // Notify our activity, dismiss completed
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The camera is released only after the slide-down has finished, so the preview
                // stays on screen during the animation.
                if (visibility == GONE) {
                    setVisibility(GONE);
                    codeScanner.releaseResources();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //ignore
            }
        });
        // Clearing first cancels any slide still running, so the new one starts from its
        // beginning.
        clearAnimation();
        startAnimation(animation);
    }

    public void cameraStartPreview() {
        // Skipped while the panel is closed, so clicks or resumes on a closed scanner leave the
        // camera off.
        if (scannerOpen) {
            codeScanner.startPreview();
        }
    }

    /**
     * The arguments are not used; this behaves exactly like cameraStartPreview().
     */
    public void cameraStartPreview(View view, Activity activity) {
        cameraStartPreview();
    }

    /**
     * Does nothing before init has bound the layout. scannerOpen is cleared first, so a preview
     * start during the slide-down is ignored.
     */
    public void hide() {
        if (binding != null) {
            scannerOpen = false;
            animateScanner(false);
        }
    }

    public void show() {
        // Needs a scanner from setupScanner; without one the call is ignored and scannerOpen is
        // left unchanged.
        if (codeScanner != null) {
            Util.hideKeyboardFrom(getContext(), binding.scannerView );
            scannerOpen = true;
            animateScanner(true);
        }
    }

    /**
     * Decides by current visibility: VISIBLE hides, and GONE or INVISIBLE shows.
     */
    public void toggle() {
        if (getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public ScannerTypeConst getScanType() {
        return ScannerTypeConst.BARCODE;
    }

    @Override
    public void setScanStateListener(ScannerComponent.ScanComponentStateListener scanComponentStateListener) {
        this.scanStateListener = scanComponentStateListener;
    }

    // Private Methods ---------------------------------------------------------------------------------------------------------------

    @org.jetbrains.annotations.NotNull
    private DecodeCallback makeDecodeCallback(Activity activity) {
        // Same steps as the dialog path in setupScanner(View, Activity), with the target taken
        // from activity.getCurrentFocus(). Differences: null raw bytes or a null parse result
        // leave aiData null instead of being parsed; the auto-complete branch leaves continuous
        // mode before notifying; and a QuantityEditText runs processScanEach and returns without
        // notifying the listener.
        return result -> activity.runOnUiThread(() -> {
            // If our focus is now gone, return
            if (activity.getCurrentFocus() == null) {
                return;
            }
            List<String> aiData = null;
            boolean primaryAiFinal = true;
            boolean isUpc = false;
            switch (result.getBarcodeFormat()) { //Process depending on barcode type
                case QR_CODE:
                    // FNC1 in first position marks a GS1 QR Code
                    BitSource bitSource = new BitSource(result.getRawBytes());
                    int mask = bitSource.readBits(4);
                    Mode mode = Mode.forBits(mask);
                    if (mode == Mode.FNC1_FIRST_POSITION) {
                        aiData = GS1Util.splitStringList(Arrays.asList(result.getText().split("")));
                    }
                    // False for every QR code and true for all other formats; it is passed
                    // unchanged to scanGs1.
                    primaryAiFinal = false;
                    break;
                case DATA_MATRIX:
                    aiData = GS1Util.splitStringList(Arrays.asList(result.getText().split("")));
                    break;
                case UPC_A:
                case UPC_EAN_EXTENSION:
                case EAN_13:
                case EAN_8:
                case UPC_E:
                    isUpc = true;
                    // fall through
                default:
                    // Formats without raw bytes, and bytes that parseCode128 returns no list for,
                    // leave aiData null, so scanGs1 receives no GS1 data.
                    byte[] rawBytes = result.getRawBytes();
                    if (rawBytes != null) {
                        List<String> list = GS1Util.parseCode128(rawBytes);
                        if (list != null) {
                            aiData = GS1Util.splitStringList(list);
                        }
                    }
                    break;
            }
            if (GS1Util.scanGs1(aiData, activity.getCurrentFocus(), primaryAiFinal, () -> {
                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                activateScanner(false);
            })) {
                return;
            }
            //AutoComplete must be first cause it's a type (extended FbEditText)
            if (activity.getCurrentFocus() instanceof AutoCompleteTextView) {
                if (scanListener != null) {
                    activateScanner(false);
                    scanListener.onScanComplete(activity.getCurrentFocus(), result, isUpc, false);
                }
                return;
            } else if (activity.getCurrentFocus() instanceof QuantityEditText) {

                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                QuantityEditText itemNumberText = (QuantityEditText) activity.getCurrentFocus();
                itemNumberText.setText(result.getText());
                itemNumberText.setIsUPC(isUpc);

                // processScanEach runs once both the text and the UPC flag are set; this branch
                // then returns, so the listener call below is skipped for quantity fields.
                itemNumberText.processScanEach();
                activateScanner(false);
                return;
            } else if (activity.getCurrentFocus() instanceof FbEditText) {
                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                FbEditText fbEditText = (FbEditText) activity.getCurrentFocus();
                fbEditText.setText(result.getText());
                fbEditText.setIsUPC(isUpc);

                activateScanner(false);
            } else if (activity.getCurrentFocus() instanceof EditText) {
                binding.scannerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                ((EditText) activity.getCurrentFocus()).setText(result.getText());
                // As in the dialog path, a plain EditText closes the panel rather than only ending
                // continuous mode.
                hide();
            } else {
                return;
            }

            if (scanListener != null) {
                scanListener.onScanComplete(activity.getCurrentFocus(), result, isUpc, false);
            }
        });

    }
}
