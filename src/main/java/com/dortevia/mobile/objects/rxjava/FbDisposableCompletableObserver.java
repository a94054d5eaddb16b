/*
 * Completable observer that passes every callback and dialog request to its own
 * FbObserverController, along with its runtime class name. An error dismisses the dialog, shows an
 * alert and stores a message that getErrorMessage reads back. Completion leaves any processing
 * dialog showing.
 */
package com.dortevia.mobile.objects.rxjava;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.ProcessingDialogFragment;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

public abstract class FbDisposableCompletableObserver extends DisposableCompletableObserver {
    private FbObserverController fbObserverController;

    public FbDisposableCompletableObserver(Context context) {
        super();
        fbObserverController = new FbObserverController(context);
    }

    public FbDisposableCompletableObserver(Context context, FragmentManager fragmentManager) {
        this(context);
        // The controller built by this(context) is replaced by one that also holds the
        // FragmentManager, which the controller needs before it can show a processing dialog.
        fbObserverController = new FbObserverController(context, fragmentManager);
    }

    @Override
    public void onComplete() {
        // The controller's onComplete does nothing, so a caller that showed a dialog must call
        // dismissProcessingFragment itself.
        fbObserverController.onComplete(getClass().getName());
    }

    @Override
    public void onError(Throwable e) {
        fbObserverController.onError(getClass().getName(), e);
    }

    public void showProcessingFragment(ProcessingDialogFragment.ProcessingDialogFragmentListener listener) {
        fbObserverController.showProcessingFragment(listener);
    }

    public void dismissProcessingFragment() {
        fbObserverController.dismissProcessingFragment();
    }

    /**
     * Takes effect on the next showProcessingFragment call, which reads the title when it creates
     * or retitles the dialog.
     */
    public void setTitle(String title) {
        fbObserverController.setTitle(title);
    }

    public String getErrorMessage() {
        return fbObserverController.getErrorMessage();
    }
}
