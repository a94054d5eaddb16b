package com.dortevia.mobile.objects.scanner.googlevision;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.IOException;

import timber.log.Timber;

/**
 * The camera preview of the text scanner: a surface filling this view on which the back camera's picture is shown
 * while the scanner is open. Without a camera (or without the camera permission) it stays blank and
 * {@link #start(GraphicOverlay)} returns false.
 */
@SuppressWarnings("deprecation")
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private Camera camera;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Opens the camera and shows its picture as soon as the surface is ready.
     *
     * @return whether a camera could be opened
     */
    public boolean start(GraphicOverlay overlay) {
        this.overlay = overlay;
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Timber.e(e, "Unable to open the camera");
                camera = null;
            }
        }
        if (camera == null) {
            return false;
        }
        startRequested = true;
        startIfReady();
        return true;
    }

    public boolean isStarted() {
        return camera != null && startRequested;
    }

    public void stop() {
        startRequested = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void release() {
        stop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Takes a picture with the open camera; the callback gets the JPEG data.
     */
    public void takePicture(@NonNull Camera.PictureCallback callback) {
        if (camera != null && startRequested) {
            camera.takePicture(null, null, callback);
        }
    }

    private void startIfReady() {
        if (startRequested && surfaceAvailable && camera != null) {
            try {
                camera.setPreviewDisplay(surfaceView.getHolder());
                camera.startPreview();
                if (overlay != null) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    if (size != null) {
                        overlay.setCameraInfo(size.width, size.height);
                    }
                    overlay.clear();
                }
            } catch (IOException | RuntimeException e) {
                Timber.e(e, "Unable to start the camera preview");
            }
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder surface) {
            surfaceAvailable = true;
            startIfReady();
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        startIfReady();
    }
}
