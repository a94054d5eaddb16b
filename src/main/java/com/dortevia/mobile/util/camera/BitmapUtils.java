package com.dortevia.mobile.util.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dortevia.mobile.util.Util;

/**
 * Bitmap helpers for pictures (camera, signature) and vector icons.
 */
public class BitmapUtils {

    private static final int BLUR_SCALE_DOWN = 8;

    private BitmapUtils() {
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, so that it fits in maxWidth x maxHeight.
     * A bitmap that already fits is returned as it is.
     */
    public static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        if (image == null || maxWidth <= 0 || maxHeight <= 0) {
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = Math.min((float) maxWidth / width, (float) maxHeight / height);
        if (ratio >= 1f) {
            return image;
        }
        int newWidth = Math.max(1, Math.round(width * ratio));
        int newHeight = Math.max(1, Math.round(height * ratio));
        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }

    /**
     * Decodes an image file, sampled down to about the requested size.
     *
     * @return the bitmap, or null when the file cannot be decoded
     */
    public static Bitmap decodeImageFile(String path, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Util.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A soft, blurred copy of the bitmap (used as a backdrop behind a picture).
     */
    public static Bitmap blur(Context context, Bitmap image) {
        if (image == null) {
            return null;
        }
        int width = Math.max(1, image.getWidth() / BLUR_SCALE_DOWN);
        int height = Math.max(1, image.getHeight() / BLUR_SCALE_DOWN);
        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);
        return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
    }

    /**
     * Draws a drawable resource (a vector or any other drawable) into a bitmap.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, @DrawableRes int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        return getBitmapFromVectorDrawable(drawable);
    }

    /**
     * Draws a drawable into a bitmap of its intrinsic size.
     */
    public static Bitmap getBitmapFromVectorDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        return drawToBitmap(drawable, width, height);
    }

    /**
     * Draws a drawable, tinted with the color, into a bitmap of the given size.
     */
    public static BitmapDrawable getScaledBitmapFromVectorDrawable(Context context, Drawable drawable, int color,
                                                                   int width, int height) {
        if (drawable == null) {
            return null;
        }
        Drawable tinted = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tinted, color);
        Bitmap bitmap = drawToBitmap(tinted, Math.max(1, width), Math.max(1, height));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap drawToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
