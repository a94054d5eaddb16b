/*
 * Shared logic behind the RxJava observers: it shows and dismisses a processing dialog, turns a
 * failure into a user-facing message and keeps that message for later reads. An observer calls
 * showProcessingFragment when work starts, then onSuccess or onError, and both of those dismiss
 * the dialog. onError also maps network and HTTP failures to readable exceptions, records
 * unexpected ones with Crashlytics and alerts the user when the context can show a dialog.
 */
package com.dortevia.mobile.objects.rxjava;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.ProcessingDialogFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.ship_labels.shippo.error.ShippoException;
import com.dortevia.mobile.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class FbObserverController {
    private final Context context;
    /**
     * Null when built with the one-argument constructor, and then showProcessingFragment never
     * shows a dialog.
     */
    private FragmentManager fragmentManager;
    private ProcessingDialogFragment processingDialogFragment;
    private String title;
    private String errorMessage;

    public FbObserverController(Context context) {
        this.context = context;
        // Default dialog title until setTitle is called.
        this.title = context.getString(R.string.task_loading);
    }

    public FbObserverController(Context context, FragmentManager fragmentManager) {
        this(context);
        this.fragmentManager = fragmentManager;
    }

    public void onSuccess(String className, Object t) {
        dismissProcessingFragment();
    }

    public void onError(String className, Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();

            //A 404 is passed through without parsing the error body
            if (code != 404) {
                Response<?> response = ((HttpException) e).response();
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();

                    if (errorBody != null) {
                        try {
                            Gson gson = new GsonBuilder()
                                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                    .create();
                            // The parsed body replaces the HttpException so that the server's own
                            // error text is shown. On an empty body Gson returns null, and the
                            // null check below falls back to the general message. On an
                            // IOException, e stays the HttpException and is handled as unexpected.
                            e = gson.fromJson(errorBody.string(), HttpErrorResponse.class);
                        } catch (IOException ioException) {
                            //TODO Log exception
                        }
                    }
                }
            }
        } else if (e instanceof SocketTimeoutException) {
            e = new FishbowlException(FbiMessage.FBI_COMMUNICATION_ERROR.getMessage());
        } else if (e instanceof UnknownHostException) {
            e = new FishbowlException("Unable to make request, make sure you have an active internet connection and try again.");
        }

        if (processingDialogFragment != null) {
            processingDialogFragment.dismissAllowingStateLoss();
        }

        if (e == null) {
            e = new FishbowlException(FbiMessage.GENERAL);
        }

        // This RxJava null-value error is recorded but no alert is shown, and its text still
        // becomes the stored message.
        if ("onSuccess called with a null value. Null values are generally not allowed in 3.x operators and sources.".equals(e.getMessage())) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } else
            //Known exception types are shown as they are; anything else is recorded first
            if (!(e instanceof FishbowlException) && !(e instanceof ShippoException) && !(e instanceof HttpErrorResponse)) {
                FirebaseCrashlytics.getInstance().recordException(e);

                //Hide exception details when not in debug mode
                if (!FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_DEBUG_MESSAGES)) {
                    e = new FishbowlException(FbiMessage.GENERAL);
                }

                // An Application context has no window for a dialog, so the alert is skipped and
                // only the message is kept.
                if (!(context instanceof Application)) {
                    Util.showAlertDialog(context, e.getMessage());
                }
            } else if (!(context instanceof Application)) {
                Util.showAlertDialog(context, e.getMessage());
            }
        errorMessage = e.getMessage();
    }

    public void onComplete(String className) {

    }

    public void showProcessingFragment(ProcessingDialogFragment.ProcessingDialogFragmentListener listener) {
        if (fragmentManager != null) {
            // The tag includes this controller's hashCode, so each controller finds only its own
            // dialog. A second call while that dialog is added only updates its title and does not
            // stack another dialog.
            String tag = "dialog_loading" + hashCode();
            processingDialogFragment = (ProcessingDialogFragment) fragmentManager.findFragmentByTag(tag);
            if (processingDialogFragment != null && processingDialogFragment.isAdded()) {
                processingDialogFragment.setTitle(title);
            } else {
                processingDialogFragment = ProcessingDialogFragment.newInstance(title, listener);
                processingDialogFragment.show(fragmentManager, tag);
            }
        }
    }

    public void dismissProcessingFragment() {
        if (processingDialogFragment != null) {
            processingDialogFragment.dismissAllowingStateLoss();
            // Clearing the reference makes later dismiss calls, such as onError after onSuccess,
            // do nothing.
            processingDialogFragment = null;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getErrorMessage() {
        // A null or empty message is replaced by the general one and kept, so callers always get
        // text.
        if (Util.isEmpty(errorMessage)) {
            errorMessage = FbiMessage.GENERAL.getMessage();
        }

        return errorMessage;
    }
}
