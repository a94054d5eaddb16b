/*
 * A camera panel for reading text into a form field, which slides in and out over its parent. init
 * inflates the layout and wires the buttons once, then records whether the panel runs inside a
 * dialog. show and hide set scannerOpen and call animateScanner, which tells the state listener
 * and runs a slide animation. That animation starts the camera when opening; when closing it tells
 * the scan listener and, at its end, hides the view and releases the camera. A capture takes a
 * picture and hands the result to onTextRecognized, which fills the focused EditText and reports
 * to the scan listener. scannerOpen must be true before the animation starts, because
 * cameraStartPreview starts nothing otherwise.
 */
package com.dortevia.mobile.objects.scanner.googlevision;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.TextScannerComponentBinding;
import com.dortevia.mobile.objects.scanner.ScannerTypeConst;
import com.dortevia.mobile.ui.components.ScannerComponent;
import com.dortevia.mobile.ui.scanner.ScannerInterface;
import com.dortevia.mobile.ui.scanner.ScannerListener;
import com.dortevia.mobile.util.Util;

/**
 * The text scanner: shows the camera picture and, on capture, reads the text in it (a whole line or a single word,
 * as chosen) into the focused field. Its buttons switch back to the barcode scanner or close it.
 * <p>
 * This build carries no text-recognition engine, so a capture finds no text and says so.
 */
public class TextScannerComponent extends ConstraintLayout implements ScannerInterface {

    // the request code the camera permission is asked with (the same as the barcode scanner's)
    private static final int REQUEST_CAMERA = 55121;

    /**
     * Null until the first init; the methods that touch views check it, so calls made before init
     * do nothing.
     */
    private TextScannerComponentBinding binding;
    /**
     * Set by show before the slide-up and cleared by hide and switchScanner; cameraStartPreview
     * starts the camera only while it is true.
     */
    private boolean scannerOpen;
    /**
     * In dialog mode getFocusedView searches dialogView instead of the activity, and init does not
     * take the scan listener from the activity.
     */
    private boolean dialog;
    /**
     * Passed on unchanged to the switch listener, so the next scanner gets the same dialog view
     * and activity.
     */
    private View dialogView;
    private Activity dialogActivity;
    private ScannerListener scanListener;
    private ScannerComponent.ScanComponentStateListener scanStateListener;
    private ScannerComponent.ScanComponentListener scanComponentListener;

    public TextScannerComponent(Context context) {
        super(context);
    }

    public TextScannerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextScannerComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public ScannerInterface init(boolean isDialog, boolean showScanner, View view, Activity activity) {
        // The layout and click listeners are set up only once; later init calls just update the
        // dialog mode, the listener and the visibility.
        if (binding == null) {
            binding = TextScannerComponentBinding.bind(inflate(getContext(), R.layout.text_scanner_component, this));
            // Whole-line mode is the default; word mode is read from binding.word at recognition
            // time.
            binding.line.setChecked(true);
            binding.btnCapture.setOnClickListener(clicked -> activateScanner(true));
            binding.btnBarcodeScan.setOnClickListener(clicked -> switchScanner(ScannerTypeConst.BARCODE));
            // The panel is hidden first, then the listener is asked to run its scan menu item.
            binding.btnClose.setOnClickListener(clicked -> {
                hide();
                if (scanListener != null) {
                    scanListener.invokeScanMenuItem();
                }
            });
        }
        dialog = isDialog;
        if (isDialog) {
            setupScanner(view, activity);
        } else if (activity instanceof ScannerListener) {
            scanListener = (ScannerListener) activity;
        }
        if (showScanner) {
            show();
        }
        return this;
    }

    @Override
    public void setupScanner(@NonNull View view, @NonNull Activity activity) {
        dialogView = view;
        dialogActivity = activity;
    }

    @Override
    public boolean isActive() {
        // isOpen can be true while the camera failed to start; this also requires the preview to
        // be running.
        return scannerOpen && binding != null && binding.preview.isStarted();
    }

    @Override
    public boolean isOpen() {
        return scannerOpen;
    }

    @NonNull
    @Override
    public ScannerTypeConst getScanType() {
        return ScannerTypeConst.TEXT;
    }

    @Override
    public ScannerListener getScanListener() {
        return scanListener;
    }

    @Override
    public void setScanListener(@NonNull ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void switchScanner(@NonNull ScannerTypeConst scannerTypeConst) {
        // The view goes at once, with no animation, and the camera is released before the listener
        // is asked to bring up the other scanner.
        setVisibility(GONE);
        scannerOpen = false;
        releaseResources();
        if (scanComponentListener != null) {
            scanComponentListener.switchScanners(scannerTypeConst, dialogView, dialogActivity);
        }
    }

    /**
     * Captures the camera picture and reads its text (activate), or does nothing (the capture is a single shot).
     */
    @Override
    public void activateScanner(boolean activate) {
        // activate false is a no-op, since a capture is a single shot.
        if (!activate || binding == null) {
            return;
        }
        // With no running preview, no picture is taken and only the error toast shows.
        if (!binding.preview.isStarted()) {
            Toast.makeText(getContext(), R.string.error_no_camera, Toast.LENGTH_LONG).show();
            return;
        }
        binding.preview.takePicture((data, camera) -> {
            onTextRecognized(null);
            // Restarts the live picture after the shot so the user can capture again.
            camera.startPreview();
        });
    }

    /**
     * Puts the recognized text into the focused field and tells the listener, as a text scan.
     */
    private void onTextRecognized(String text) {
        // The overlay is cleared first, so old graphics go even when nothing is recognized.
        binding.graphicOverlay.clear();
        if (Util.isEmpty(text)) {
            Toast.makeText(getContext(), "No text was recognized", Toast.LENGTH_SHORT).show();
            return;
        }
        // Word mode keeps the first whitespace-separated token: "  AB12 box 3" trims to "AB12 box
        // 3" and splits into "AB12".
        if (binding.word.isChecked()) {
            text = text.trim().split("\\s+")[0];
        }
        // May be null or not an EditText; then no field is filled, but the listener is still
        // called with that focus.
        View focus = getFocusedView();
        if (focus instanceof EditText) {
            ((EditText) focus).setText(text);
        }
        if (scanListener != null) {
            // The text is wrapped in a zxing Result with no raw bytes, points or format, so the
            // listener takes it like a barcode scan.
            scanListener.onScanComplete(focus, new com.google.zxing.Result(text, null, null, null), false, true);
        }
    }

    private View getFocusedView() {
        // Outside dialog mode the activity is dialogActivity if set, else the context when it is
        // an Activity; with neither, the result is null.
        if (dialog && dialogView != null) {
            return dialogView.findFocus();
        }
        Activity activity = dialogActivity != null ? dialogActivity : (getContext() instanceof Activity ? (Activity) getContext() : null);
        return activity == null ? null : activity.getCurrentFocus();
    }

    @Override
    public void animate(int animationId, int visibility) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animationId);
        // Returns early when the view already has the target visibility, so a repeated show or
        // hide does not replay the slide.
        if (animation == null || getVisibility() == visibility) {
            return;
        }
        // Made visible first so that a slide-down is also seen before the end callback hides the
        // view.
        setVisibility(VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Opening starts the camera as the slide begins; closing tells the listener of the
                // dismissal at the start, not the end.
                if (visibility == VISIBLE) {
                    cameraStartPreview();
                } else if (scanListener != null) {
                    scanListener.onDismissComplete();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a closing slide hides the view and frees the camera, after the animation
                // has finished.
                if (visibility == GONE) {
                    setVisibility(GONE);
                    releaseResources();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //ignore
            }
        });
        // Cancels any slide still running so the new one starts cleanly.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public void animateScanner(boolean expand) {
        // The state listener hears OPEN or CLOSED before the slide starts.
        if (scanStateListener != null) {
            scanStateListener.onStateListener(expand ? ScannerState.OPEN : ScannerState.CLOSED);
        }
        animate(expand ? R.anim.slide_up : R.anim.slide_down, expand ? VISIBLE : GONE);
    }

    @Override
    public void releaseResources() {
        if (binding != null) {
            binding.preview.release();
        }
    }

    @Override
    public void startPreview() {
        // Only a visible, initialized panel restarts the camera.
        if (binding != null && getVisibility() == VISIBLE) {
            cameraStartPreview();
        }
    }

    @Override
    public void cameraStartPreview() {
        if (scannerOpen && binding != null) {
            // Without the camera permission, start is never called; either that or a failed start
            // shows the error toast.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || !binding.preview.start(binding.graphicOverlay)) {
                Toast.makeText(getContext(), R.string.error_no_camera, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void cameraStartPreview(@NonNull View view, @NonNull Activity activity) {
        // The view and activity are ignored; this behaves like the no-argument form.
        cameraStartPreview();
    }

    @Override
    public void hide() {
        if (binding != null) {
            // Cleared before the slide so the camera is not restarted while the panel closes.
            scannerOpen = false;
            animateScanner(false);
        }
    }

    @Override
    public void show() {
        if (binding != null) {
            Util.hideKeyboardFrom(getContext(), this);
            scannerOpen = true;
            animateScanner(true);
        }
    }

    @Override
    public boolean show(boolean toggleScanner) {
        // Hides only when visible and toggling; in every other case it shows, and an already
        // visible panel then makes no animation.
        if (getVisibility() == VISIBLE && toggleScanner) {
            hide();
        } else {
            show();
        }
        return true;
    }

    @Override
    public boolean show(@NonNull View focusView, @NonNull Activity activity) {
        // Acts only for an EditText focus on an initialized panel, and returns true in every case.
        if (!(focusView instanceof EditText) || binding == null) {
            return true;
        }
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
        return true;
    }

    @Override
    public void toggle() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public void setScanStateListener(@NonNull ScannerComponent.ScanComponentStateListener listener) {
        this.scanStateListener = listener;
    }

    @Override
    public void setSwitchScannerListener(@NonNull ScannerComponent.ScanComponentListener scanComponentListener) {
        this.scanComponentListener = scanComponentListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a granted camera request this calls show(true), which opens the panel when it is not
        // visible.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            show(true);
        }
    }
}
