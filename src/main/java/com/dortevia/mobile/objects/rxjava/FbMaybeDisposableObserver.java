/*
 * Maybe observer that forwards success, completion, errors and dialog calls to an owned
 * FbObserverController, tagged with its runtime class name. Success dismisses any processing
 * dialog and an empty completion leaves it showing. An error dismisses it, alerts the user and
 * stores a message that getErrorMessage reads back.
 */
package com.dortevia.mobile.objects.rxjava;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.ProcessingDialogFragment;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;

public abstract class FbMaybeDisposableObserver<T> extends DisposableMaybeObserver<T> {
    private FbObserverController fbObserverController;

    public FbMaybeDisposableObserver(Context context) {
        fbObserverController = new FbObserverController(context);
    }

    public FbMaybeDisposableObserver(Context context, FragmentManager fragmentManager) {
        this(context);
        // Replaces the controller made by this(context) with one holding the FragmentManager,
        // without which showProcessingFragment does nothing.
        fbObserverController = new FbObserverController(context, fragmentManager);
    }

    @Override
    public void onSuccess(T t) {
        fbObserverController.onSuccess(getClass().getName(), t);
    }

    @Override
    public void onComplete() {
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

    public void setTitle(String title) {
        fbObserverController.setTitle(title);
    }

    /**
     * Final, so subclasses keep the controller's fallback to the general message when no error
     * text was stored.
     */
    public final String getErrorMessage() {
        return fbObserverController.getErrorMessage();
    }
}
