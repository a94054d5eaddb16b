/*
 * Object wrappers that forward RemoteViews calls to the matching extension functions.
 */
package com.dortevia.mobile.ext

import android.widget.RemoteViews

object ViewExtensions {
    fun setAsLoading(views: RemoteViews)  = views.setAsLoading()

    fun resize(views: RemoteViews, minWidth: Int) = views.resize(minWidth)
}
