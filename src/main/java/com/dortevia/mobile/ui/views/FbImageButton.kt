/*
 * An image button whose long press shows its content description in a short toast. The listener
 * returns true, so the press is consumed.
 */
package com.dortevia.mobile.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.dortevia.mobile.toastShort

class FbImageButton(context: Context, attrs: AttributeSet? = null) : AppCompatImageButton(context, attrs) {
    init {
        isLongClickable = true
        setOnLongClickListener {
            context.toastShort(it.contentDescription)
            true
        }
    }
}
