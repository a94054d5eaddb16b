package com.dortevia.mobile.services;

import android.content.Context;
import android.content.Intent;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlServerInterface;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * LogoutJobIntentService is a background service that handles its work on a background thread.
 *
 * It calls {@code logoutOthers} from the {@link FishbowlServerInterface}.
 */
public class LogoutJobIntentService extends Hilt_LogoutJobIntentService {

    /**
     * Job-ID for LogoutJobIntentService.
     */
    public static final int JOB_ID = 1000;

    @Inject
    FishbowlConnection fishbowlConnection;

    @Inject
    FishbowlServerInterface fishbowlServer;

    /**
     * Static method used to begin the LogoutJobIntentService from an application
     *
     * @param context a {@link Context}
     */
    public static void enqueueWork(final Context context, Intent work) {
        // All work for this service is queued under JOB_ID 1000. Calls with the same ID share one
        // job, so no other service may use this ID.
        enqueueWork(context, LogoutJobIntentService.class, JOB_ID, work);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onHandleWork(final Intent intent) {
        // Leaves a Crashlytics breadcrumb so that later crash reports show this service ran.
        FirebaseCrashlytics.getInstance().log("LogoutJobIntentService");
        fishbowlServer.logoutOthers(new CompositeDisposable());
    }
}
