/*
 * Lets a RecyclerView have its height capped by the android:maxHeight attribute in its layout.
 * init parses that attribute once at construction and converts it to pixels. onMeasure then turns
 * the parent's height spec into an AT_MOST limit whenever the cap is positive.
 */
package com.dortevia.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortevia.mobile.ext.applyZebraStriping

class FbRecyclerView : RecyclerView {
    /**
     * Maximum height for the list in pixels. A value <= 0 leaves the height unconstrained.
     */
    private var maxHeight = 0

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if(attrs == null) return
        if(isInEditMode) return

        // The raw attribute string is parsed by keeping the digits before the first period, so a
        // value such as "200.0dip" gives 200 dp, which becomes 400 px at density 2.0; a string
        // with no period, or starting with one, leaves the cap at 0.
        var maxHeightString = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "maxHeight");
        var maxHeight = 0
        if(!maxHeightString.isNullOrBlank()) {
            // Keep only the integer part before the decimal point.
            val periodIndex = maxHeightString.indexOf(".")
            if(periodIndex > 0)
                maxHeight = maxHeightString.substring(0, periodIndex).toInt()
        }
        this.maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeight.toFloat(),resources.displayMetrics).toInt()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val calculatedHeightSpec = if (maxHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, calculatedHeightSpec)
    }

    companion object {
        fun applyZebraStriping(position: Int, rootView: View) {
            rootView.applyZebraStriping(position)
        }
    }
}
