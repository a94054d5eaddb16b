/*
 * Sets up app-wide services when the process starts: multidex in attachBaseContext, then the
 * database, PDF loader, card-payment endpoint, RxJava error handler, shared scanner, lifecycle
 * observer and voice service in onCreate. The application also observes the whole process
 * lifecycle and logs an analytics event each time the app comes to or leaves the foreground.
 * WorkManager gets its workers through the Hilt worker factory. An activity callback keeps the
 * last started activity, so the RxJava handler can show a FishbowlException in a dialog there.
 */
package com.dortevia.mobile.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.bolt.consumersdk.CCConsumer
import com.dortevia.mobile.FbAmplitude
import com.dortevia.mobile.R
import com.dortevia.mobile.database.GoDatabase
import com.dortevia.mobile.fishbowl.FishbowlException
import com.dortevia.mobile.objects.scanner.zebra.ZebraDataWedgeScanner
import com.dortevia.mobile.objects.voice.VoiceService
import com.dortevia.mobile.services.ComponentLifecycleObserver
import com.dortevia.mobile.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import timber.log.Timber

@HiltAndroidApp
open class FbGoApplication : Hilt_FbGoApplication(), Configuration.Provider, DefaultLifecycleObserver {
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var fbAmplitude: FbAmplitude
    var interceptors: ArrayList<Interceptor> = ArrayList()
    /**
     * Set on each onActivityStarted and never cleared, so it holds the most recently started
     * activity, even after that activity stops or is destroyed.
     */
    private var currentActivity: Activity? = null
    /**
     * Created once as a field so a single Consumer is registered in onCreate; it hands this
     * application instance to the companion's handler, which needs currentActivity.
     */
    private val rxJavaErrorHandler = Consumer { t: Throwable -> handleRxJavaError(this, t) }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) { currentActivity = activity }
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super<Hilt_FbGoApplication>.onCreate()

        // Observing ProcessLifecycleOwner means onStart and onStop below fire when the app as a
        // whole enters or leaves the foreground, not once for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // this allows vector drawables to be loaded from xml resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // reference the database on app start
        GoDatabase.getDatabase(this)

        // initialize the pdfbox resource loader
        PDFBoxResourceLoader.init(applicationContext)

        // initialize the cardconnect api
        initCardConnectAPI(false)

        // handle errors that RxJava could not deliver
        RxJavaPlugins.setErrorHandler(rxJavaErrorHandler)

        // global initializations
        zebraDataWedgeScanner = ZebraDataWedgeScanner(this)
        componentLifecycleObserver = ComponentLifecycleObserver()
        VoiceService.init(this)

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        // fbAmplitude is injected by super.onCreate, which runs before the observer is added, so
        // it is set by the time this fires.
        fbAmplitude.log(FbAmplitude.Event.APP_STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        fbAmplitude.log(FbAmplitude.Event.APP_SHUT_DOWN)
    }

    private fun initCardConnectAPI(debug: Boolean) {
        // onCreate passes false, so the production URL string resource is the one used.
        val endPoint = getString(if (debug) {
                R.string.cardconnect_debug_post_url
            } else {
                R.string.cardconnect_prod_post_url
            }
        )
        CCConsumer.getInstance().api.setEndPoint(endPoint)
    }

    /**
     * Records the throwable in Crashlytics and logs it with Timber; nothing is rethrown, so the
     * error is only reported.
     */
    private fun throwRxJavaPluginError(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
        Timber.e(t, "RxJavaPlugin Error: ")
    }

    override fun getWorkManagerConfiguration() = Configuration.Builder()
        .setWorkerFactory(workerFactory)
        .build()

    companion object {
        // global object singletons
        var zebraDataWedgeScanner: ZebraDataWedgeScanner? = null
            // Only this class can assign it, which onCreate does once.
            private set
        // Returns the instance built in onCreate, or, if that has not happened yet, a new scanner
        // for the given context that is not stored, so repeated calls each build another one.
        fun getZebraDataWedgeScanner(context: Context) = zebraDataWedgeScanner ?: ZebraDataWedgeScanner(context)

        var componentLifecycleObserver: ComponentLifecycleObserver? = null
            private set

        private fun handleRxJavaError(app: FbGoApplication, throwable: Throwable) {
            // Undeliverable errors are unwrapped to their cause; if that cause is null, no branch
            // below matches and nothing is reported.
            val e = if (throwable is UndeliverableException) throwable.cause else throwable
            if (e is IOException) {
                // ignored: I/O errors
                return
            }
            if (e is InterruptedException) {
                // ignored: interrupted blocking code
                return
            }
            if (e is NullPointerException || e is IllegalArgumentException) {
                app.throwRxJavaPluginError(e)
                return
            }
            if (e is IllegalStateException) {
                app.throwRxJavaPluginError(e)
            }
            // Nothing is recorded for these; the cause's message goes to a dialog on the last
            // started activity, and if no activity has started yet the error is dropped.
            if (e is FishbowlException) {
                // show the error cause in a dialog on the current activity
                app.currentActivity?.let {context ->
                    Util.showAlertDialog(context, e.cause?.message)
                }
                return
            }
            // Any remaining throwable is reported; e is null only when an UndeliverableException
            // carried no cause.
            if (e != null){
                app.throwRxJavaPluginError(e)
            }
        }
    }
}
