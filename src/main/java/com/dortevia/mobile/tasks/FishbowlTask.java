/*
 * Base class for background server tasks. A subclass implements doInBackground and returns its
 * response or exception wrapped in an AsyncTaskResult. onPreExecute runs on the UI thread, logs
 * the task to Crashlytics and may show a processing dialog. onPostExecute then dismisses that
 * dialog and either shows the error message in an alert or passes the result to the
 * ResultListener. Listeners and the dialog flag must be set before the task is executed to take
 * effect.
 */
package com.dortevia.mobile.tasks;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.ProcessingDialogFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public abstract class FishbowlTask<X, T extends FishbowlObject> extends AsyncTask<X, Void, AsyncTaskResult<T>> {
    /**
     * Simple class name of the concrete subclass, used to label Crashlytics log entries.
     */
    private final String TAG;
    /**
     * Dialog title. The context-only constructor leaves it null and also leaves fragmentManager
     * null, so no dialog is ever shown.
     */
    private String title;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Created lazily by getProcessingDialogFragment and null until a dialog is requested;
     * dismissProcessingFragment relies on this.
     */
    protected ProcessingDialogFragment processingDialogFragment;

    private ResultListener<T> resultListener;
    private ErrorListener errorListener;
    /**
     * Defaults to true, but showing the dialog also needs a non-null fragmentManager.
     */
    private boolean showProcessingDialog = true;

    public FishbowlTask(Context context) {
        this.TAG = getClass().getSimpleName();
        this.context = context;
    }

    public FishbowlTask(Context context, FragmentManager fragmentManager) {
        this.TAG = getClass().getSimpleName();
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Uses the default processing text as the dialog title.
        this.title = context.getResources().getString(R.string.task_processing);
    }

    public FishbowlTask(Context context, FragmentManager fragmentManager, String title) {
        this.TAG = getClass().getSimpleName();
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.title = title;
    }

    public ResultListener<T> getResultListener() {
        return resultListener;
    }

    public void setResultListener(ResultListener<T> resultListener) {
        this.resultListener = resultListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public Context getContext() {
        return context;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Creates the dialog with the current title on the first call and returns the same instance
     * afterwards.
     */
    public ProcessingDialogFragment getProcessingDialogFragment() {
        if (processingDialogFragment == null) {
            processingDialogFragment = ProcessingDialogFragment.newInstance(title);
        }
        return processingDialogFragment;
    }

    public void setShowProcessingDialog(boolean showProcessingDialog) {
        this.showProcessingDialog = showProcessingDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        FirebaseCrashlytics.getInstance().log(TAG + " onPreExecute Task");

        if (showProcessingDialog) {
            // The tag is unique per task instance, so the lookup below finds only this task's own
            // dialog and stops it from being shown twice.
            String dialogTag = "dialog" + this.hashCode();
            if (getProcessingDialogFragment() != null && fragmentManager != null && fragmentManager.findFragmentByTag(dialogTag) == null) {
                getProcessingDialogFragment().show(fragmentManager, dialogTag);
            }
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<T> tAsyncTaskResult) {
        // The dialog is dismissed before any alert or listener call so it never stays over the
        // outcome.
        dismissProcessingFragment();

        FishbowlException error = tAsyncTaskResult.getError();
        // An error takes precedence: its message goes to an alert and the result listener is not
        // called. With no error and no listener, the result is dropped.
        if (error != null) {
            Util.showAlertDialog(getContext(), error.getMessage());
        } else if (resultListener != null) {
            resultListener.onResult(tAsyncTaskResult.getResult());
        }
    }

    public void dismissProcessingFragment() {
        // Reads the field directly so that a dialog that was never created is not created just to
        // be dismissed. The fragment-manager check skips a dialog that was never attached.
        if (processingDialogFragment != null && getProcessingDialogFragment().getFragmentManager() != null) {
            try {
                getProcessingDialogFragment().dismiss();
            } catch (IllegalStateException e) {
                // A failed dismissal is logged as a warning instead of propagating, so
                // onPostExecute still goes on to deliver the outcome.
                Timber.tag("Processing Dialog").w(e, "Unable to dismiss processing dialog. %s", e.getMessage());
            }
        }
    }


    public interface ResultListener<Y extends FishbowlObject> {
        void onResult(Y result);
    }

    public interface ErrorListener {
        void onError(FishbowlException exception);
    }
}
