/*
 * Reads colors from the current Android theme.
 */
package com.dortevia.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ColorUtil {

    public static void setDebugColor(Activity activity) {
    }

    public static int getThemeColor(Context context, int themeColorType) {
        final TypedValue value = new TypedValue();
        final int[] attribute = new int[]{themeColorType};
        final TypedArray array = context.obtainStyledAttributes(value.data, attribute);
        // Index 0 is the single requested attribute, and 0 comes back when the theme lacks it.
        int color = array.getColor(0, 0);
        // Recycle only after the color is read.
        array.recycle();
        return color;
    }
}
