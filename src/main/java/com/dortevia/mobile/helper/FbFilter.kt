/*
 * A Filter whose filtering returns empty results and whose publishing does nothing. Its only
 * effect comes when a result is converted to text: if the context is an FbModuleActivity, the
 * scanner and keyboard are hidden before the default conversion.
 */
package com.dortevia.mobile.helper

import android.content.Context
import android.widget.Filter
import com.dortevia.mobile.FbModuleActivity
import com.dortevia.mobile.util.Util

open class FbFilter(private val context: Context?) : Filter() {

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        return FilterResults()
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
    }

    override fun convertResultToString(resultValue: Any): CharSequence {
        if(context is FbModuleActivity)  {
            (context as FbModuleActivity).hideScanner()
            Util.hideKeyboardFrom(context, (context as FbModuleActivity).currentFocus)
        }
        return super.convertResultToString(resultValue)
    }
}
