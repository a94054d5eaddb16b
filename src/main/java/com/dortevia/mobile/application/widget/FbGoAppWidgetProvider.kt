/*
 * Keeps a home-screen widget refreshed by pairing a repeating AlarmManager broadcast with
 * WorkManager jobs. The alarm sends ACTION_REFRESH back to this provider, onReceive routes it to
 * onUpdate, and onUpdate re-checks the alarm and enqueues FbGoWidgetWorker with the widget ids as
 * input data. onEnabled and onDisabled bracket the widget's lifetime with a unique, long-delayed
 * work request, while deletion and disabling cancel the alarm. Resizing only swaps in a layout
 * scaled to the reported minimum width.
 */
package com.dortevia.mobile.application.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dortevia.mobile.R
import com.dortevia.mobile.ext.resize
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.services.FbGoWidgetWorker
import com.dortevia.mobile.util.Util
import java.util.concurrent.TimeUnit

class FbGoAppWidgetProvider : AppWidgetProvider() {

    companion object {
        const val ACTION_REFRESH = "actionRefresh"
        const val ACTION_SETTINGS = "actionSettings"

        /**
         * Schedules the refresh alarm unless one already exists, and passing true replaces an
         * existing alarm so a changed frequency takes effect. The setting is read as minutes, so a
         * value of 30 gives a first trigger and an interval of 30 * 60 * 1000 = 1,800,000 ms of
         * elapsed realtime.
         */
        @JvmStatic
        fun startSchedule(context: Context, forceUpdateInterval: Boolean) {
            val freq = FishbowlSettings.getInt(
                context,
                FishbowlSettings.FishbowlPref.KEY_WIDGET_UPDATE_FREQ
            )

            val alarmIntent = Intent(context, FbGoAppWidgetProvider::class.java)
            alarmIntent.action = ACTION_REFRESH

            // This FLAG_NO_CREATE lookup is a probe, and a non-null result is taken to mean the
            // alarm intent is already registered.
            val isAlarmUpdate = Util.getBroadCastPendingIntent(
                context,
                0,
                alarmIntent,
                PendingIntent.FLAG_NO_CREATE
            )

            if (isAlarmUpdate != null && !forceUpdateInterval) {
                return
            } else {
                val pendingIntent = Util.getBroadCastPendingIntent(
                    context,
                    0, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Cancelling first leaves only one repeating alarm tied to this intent before it
                // is set again.
                am.cancel(pendingIntent)
                am.setRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + (freq * 60 * 1000L),
                    (freq * 60 * 1000L),
                    pendingIntent
                )
            }
        }

        /**
         * Builds the same component, action and request code as startSchedule so that the
         * cancelled intent matches the scheduled one.
         */
        fun stopSchedule(context: Context) {
            val alarmIntent = Intent(context, FbGoAppWidgetProvider::class.java)
            alarmIntent.action = ACTION_REFRESH
            val pendingIntent = Util.getBroadCastPendingIntent(
                context,
                0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.cancel(pendingIntent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        startSchedule(context, false)
        // Each call enqueues a fresh request that is not unique, so repeated updates can queue
        // several worker runs.
        val uData: Data = Data.Builder().putIntArray("widget_id_array", appWidgetIds).build()

        val startupWork = OneTimeWorkRequest.Builder(FbGoWidgetWorker::class.java)
            .setInputData(uData)
            .build()

        WorkManager.getInstance(context).enqueue(startupWork)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The alarm intent carries no ids, so this is null for scheduled refreshes, while a sender
        // that does supply ids also forces the alarm to be rebuilt below.
        val appWidgetIds = intent.getIntArrayExtra("widget_id_array")

        if (intent.action == ACTION_REFRESH) {
            val mgr = AppWidgetManager.getInstance(context)
            // With no ids given, every placed instance of this widget is refreshed.
            if (appWidgetIds == null || appWidgetIds.isEmpty()) {
                val cn = ComponentName(context, FbGoAppWidgetProvider::class.java)
                val mAppWidgetIds = mgr.getAppWidgetIds(cn)
                onUpdate(context, mgr, mAppWidgetIds)
            } else {
                onUpdate(context, mgr, appWidgetIds)
                // onUpdate has already called startSchedule(false), and this second call with true
                // rebuilds the alarm from the current frequency.
                startSchedule(context, true)
            }
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val mgr = AppWidgetManager.getInstance(context)
        val cn = ComponentName(context, FbGoAppWidgetProvider::class.java)
        val appWidgetIds = mgr.getAppWidgetIds(cn)

        // Each instance is reset to a layout sized to its stored minimum width before the schedule
        // is dropped.
        for (appWidgetId in appWidgetIds) {
            val options = mgr.getAppWidgetOptions(appWidgetId)
            val rv = RemoteViews(context.packageName, R.layout.fb_go_widget)
                .resize(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH))
            mgr.updateAppWidget(appWidgetId, rv)

            stopSchedule(context)
        }
        WorkManager.getInstance(context).cancelUniqueWork("always_pending_work")
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // Every id cancels the same single alarm, so any deletion with at least one id stops
            // scheduled refreshes.
            stopSchedule(context)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Unique work that stays pending while the widget is enabled; cancelled in onDisabled
        val uData: Data = Data.Builder().putIntArray("widget_id_array", intArrayOf()).build()
        val startupWork = OneTimeWorkRequest.Builder(FbGoWidgetWorker::class.java)
            .setInitialDelay(5000, TimeUnit.DAYS)
            .setInputData(uData)
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            "always_pending_work",
            ExistingWorkPolicy.KEEP,
            startupWork
        )
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // A partial update applies only the resized layout and leaves other views set by the
        // worker as they are.
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetId,
            RemoteViews(context.packageName, R.layout.fb_go_widget)
                .resize(newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH))
        )
    }
}
