/*
 * Lets the user draw freehand strokes by touch and export them as a bitmap. Touch events extend a
 * single Path, which onDraw strokes in black. clearDrawing empties the path, and hasDrawing
 * reports whether a finger has moved since the last clear.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The panel a signature is drawn on with a finger (the ship signature screen).
 */
public class SignaturePanel extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only a move sets this, so a tap with no drag leaves it false and hasDrawing() reports
     * nothing drawn.
     */
    private boolean drawing = false;

    public SignaturePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Four density-independent pixels, for example 8 px at density 2.0.
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each down starts a new sub-path at the finger, so separate strokes are not joined by
            // a line.
            path.moveTo(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
            drawing = true;
        }
        invalidate();
        // Returning true claims the gesture, which is needed to keep receiving the move events
        // that follow a down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /** The signature as a bitmap; IllegalArgumentException while the panel has no size. */
    public Bitmap getDrawing() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fill white first so that undrawn areas of the ARGB bitmap are not transparent. draw()
        // then paints the view's background, if any, and the path on top.
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    public void clearDrawing() {
        path.reset();
        drawing = false;
        invalidate();
    }

    public boolean hasDrawing() {
        return drawing;
    }
}
