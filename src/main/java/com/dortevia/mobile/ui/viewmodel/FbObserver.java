/*
 * Observes LiveDataEvent values and turns each status into UI feedback: LOADING shows a progress
 * dialog, while SUCCESS and ERROR dismiss it and then call onSuccess or onError, which subclasses
 * override. When observeOnce is set, an event whose payload was already read is skipped, so a
 * redelivered event does not repeat its effect. The progress dialog is found by a tag built from
 * this observer's hash code and kept in a field so the later dismiss can reach it.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dortevia.mobile.ProcessingDialogFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.util.Util;

public abstract class FbObserver<T> implements Observer<LiveDataEvent<T>> {

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * When true, an event is acted on only the first time its data, message or throwable is read.
     */
    private final boolean observeOnce;

    private ProcessingDialogFragment processingDialogFragment;

    public FbObserver(Context context, FragmentManager fragmentManager, boolean observeOnce) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.observeOnce = observeOnce;
    }

    @Override
    public final void onChanged(LiveDataEvent<T> liveDataEvent) {
        switch (liveDataEvent.getStatus()) {
            case SUCCESS:
                dismissProcessingDialog();
                // The handled check runs before getData, which marks the event handled; with
                // observeOnce the first delivery calls onSuccess, and the same event delivered
                // again later is skipped but still closes the dialog.
                if (!observeOnce || !liveDataEvent.hasBeenHandled()) {
                    this.onSuccess(liveDataEvent.getData());
                    if (!Util.isEmpty(liveDataEvent.getMessage())) {
                        Util.showMessage(context, liveDataEvent.getMessage());
                    }
                }
                break;
            case LOADING:
                showProcessingDialog();
                break;
            // Only ERROR reaches this branch, since the enum has three statuses.
            default:
                dismissProcessingDialog();
                if (!observeOnce || !liveDataEvent.hasBeenHandled()) {
                    // Reading the message also marks the event handled; an event built from a
                    // Throwable carries no message, so the throwable path is taken.
                    if (!Util.isEmpty(liveDataEvent.getMessage())) {
                        onError(liveDataEvent.getMessage());
                    } else {
                        onError(liveDataEvent.getThrowable());
                    }
                }
                break;
        }
    }

    public void onError(String message) {
        Util.showAlertDialog(context, message);
    }

    public void onError(Throwable e) {
        // A null throwable shows nothing.
        if (e != null) {
            Util.showAlertDialog(context, e.getMessage());
        }
    }

    /**
     * Does nothing by default; subclasses override it to use the data.
     */
    public void onSuccess(T data) { }

    private void showProcessingDialog() {
        if (fragmentManager != null) {
            // use hash code of this observer as unique tag for processing dialog
            String tag = "dialog_loading" + hashCode();
            // Reusing a dialog already under this tag avoids stacking a second one when LOADING
            // arrives twice; a new dialog is shown only if none is found or the found one is not
            // attached.
            processingDialogFragment = (ProcessingDialogFragment) fragmentManager.findFragmentByTag(tag);
            if (processingDialogFragment == null || !processingDialogFragment.isAdded()) {
                processingDialogFragment = ProcessingDialogFragment.newInstance(context.getString(R.string.task_loading));
                processingDialogFragment.show(fragmentManager, tag);
            } else {
                processingDialogFragment.setTitle(context.getString(R.string.task_loading));
            }
        }
    }

    private void dismissProcessingDialog() {
        if (processingDialogFragment != null) {
            // State-loss dismissal lets this run even after the host has saved its state; clearing
            // the field makes a second dismiss a no-op.
            processingDialogFragment.dismissAllowingStateLoss();
            processingDialogFragment = null;
        }
    }
}
