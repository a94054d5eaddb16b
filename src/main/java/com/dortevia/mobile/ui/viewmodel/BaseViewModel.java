/*
 * Base Android view model that owns one CompositeDisposable for subclasses to register their Rx
 * subscriptions in, and empties it when the view model is cleared.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public BaseViewModel(Application application) {
        super(application);
    }

    protected CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription held, cancelling work subclasses started, while
        // leaving the container itself usable.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
