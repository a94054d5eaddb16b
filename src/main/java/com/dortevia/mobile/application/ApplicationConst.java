/*
 * Holds shared index constants and cannot be instantiated.
 */
package com.dortevia.mobile.application;

public class ApplicationConst {

    // Positions in TextView.getCompoundDrawables()
    public static final int DRAWABLE_LEFT = 0;
    /**
     * Index 2 because getCompoundDrawables orders left, top, right, bottom.
     */
    public static final int DRAWABLE_RIGHT = 2;

    private ApplicationConst() {
    }
}
