/*
 * Builds small, non-interactive Material chips that show a label, a white-tinted icon and a
 * coloured background. makeChip does all the styling, and each of the other methods only chooses
 * the label, icon and colour resource for one kind of part attribute. Every chip is created with
 * the context passed to the constructor, and its size settings are fixed when the factory is
 * built.
 */
package com.dortevia.mobile.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dortevia.mobile.R
import com.google.android.material.chip.Chip

/**
 * iconSize and padding go through Util.convertDpToPx before use, while textSize goes straight to
 * setTextSize.
 */
class ChipFactory(
        private val context: Context,
        private val iconSize: Float = 18f,
        private val textSize: Float = 12f,
        private val padding: Float = 8f
) {

    fun makeChip(text: String, @DrawableRes icon: Int, @ColorRes color: Int): Chip = Chip(context).apply {
        this.text = text
        setTextSize(this@ChipFactory.textSize)
        chipStartPadding = Util.convertDpToPx(resources, padding).toFloat()
        setChipBackgroundColorResource(color)

        val whiteColor = ResourcesCompat.getColor(resources, R.color.white_color, context.theme)

        // The `!!` throws if the icon resource resolves to null, and mutate() makes sure the white
        // tint applies to this chip's drawable and not to the shared cached one.
        val drawable = ResourcesCompat.getDrawable(resources, icon, context.theme)!!.mutate()

        DrawableCompat.setTint(drawable, whiteColor)

        chipIcon = drawable

        setTextColor(whiteColor)
        chipIconSize = Util.convertDpToPx(resources, iconSize).toFloat()
        // Turning off clickable and enabled leaves the chip as a display-only label.
        isClickable = false
        isEnabled = false

    }

    fun makePartTypeChip(partType: String): Chip =
        makeChip(partType, R.drawable.ic_circle_dot, R.color.chip_light_blue)

    fun makeTrackingChip(): Chip =
            makeChip(context.getString(R.string.lbl_part_tracked), R.drawable.ic_tag, R.color.chip_blue)

    fun makeSerialChip(): Chip =
            makeChip(context.getString(R.string.lbl_part_serial), R.drawable.ic_baseline_format_list_numbered_24, R.color.chip_blue)

    fun makeBOMChip(): Chip =
            makeChip(context.getString(R.string.lbl_part_bom), R.drawable.ic_document, R.color.chip_green)

    /**
     * groups is passed twice: once to choose the plural form and once as the format argument. For
     * example, 1 selects the singular wording and 3 fills "3" into the plural wording.
     */
    fun makeGroupsChip(groups: Int): Chip =
            makeChip(context.resources.getQuantityString(R.plurals.lbl_amount_of_groups, groups, groups), R.drawable.chart_bar_stacked, R.color.light_yellow_color)
}
