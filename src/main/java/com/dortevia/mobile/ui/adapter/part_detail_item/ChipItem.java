package com.dortevia.mobile.ui.adapter.part_detail_item;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * A small label (icon and text in one colour) shown under a part detail row, e.g. "Default" or "Active".
 */
public class ChipItem {
    private final String text;
    @ColorRes
    private final int colorRes;
    @DrawableRes
    private final int iconDrawableRes;

    public ChipItem(String text, @ColorRes int colorRes, @DrawableRes int iconDrawableRes) {
        this.text = text;
        this.colorRes = colorRes;
        this.iconDrawableRes = iconDrawableRes;
    }

    public String getText() {
        return text;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    @DrawableRes
    public int getIconDrawableRes() {
        return iconDrawableRes;
    }
}
