/*
 * Gives repositories a shared context and a CompositeDisposable, plus RxJava transformers that run
 * work on the IO scheduler and deliver results on the Android main thread. Each subscription is
 * added to the composite so its owner can cancel all pending work at once. Some variants take an
 * observer and show its processing view on subscribe, wired so that cancelling the view disposes
 * the observer. They hide the view when the stream ends by success, error or disposal.
 * checkLocationGroup is a synchronous database lookup.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.LocationGroup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.MaybeTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRepository {

    private final Context context;

    /**
     * This field is not final: setCompositeDisposable can replace it, each transformer reads the
     * current value at subscribe time, and it may be null.
     */
    private CompositeDisposable compositeDisposable;

    public BaseRepository(Context context, CompositeDisposable compositeDisposable) {
        this.context = context;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Queries all location groups on the calling thread and returns true if any has the given id.
     * A null result from the DAO counts as no groups and gives false.
     */
    protected boolean checkLocationGroup(int locationGroupId) {
        List<LocationGroup> locationGroups = GoDatabase.getDatabase(getContext()).getLocationGroupDao().findAll();
        if (locationGroups == null) {
            locationGroups = new ArrayList<>();
        }
        for (LocationGroup locationGroup : locationGroups) {
            if (locationGroup.getId() == locationGroupId) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    public <T> SingleTransformer<T, T> composeSingle(FbSingleDisposableObserver<T> fbSingleDisposableObserver) {
        // doFinally hides the processing view on success, error or dispose. doOnSubscribe shows
        // the view with dispose as its cancel action, so cancelling it ends the subscription and
        // then fires doFinally.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(fbSingleDisposableObserver::dismissProcessingFragment)
                .doOnSubscribe(disposable -> {
                    fbSingleDisposableObserver.showProcessingFragment(fbSingleDisposableObserver::dispose);
                    // With a null composite the subscription is left untracked, so only the
                    // observer itself can dispose it.
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * Same threading and tracking as the observer variant, but with no processing view.
     */
    public <T> SingleTransformer<T, T> composeSingle() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    public CompletableTransformer composeCompletable(FbDisposableCompletableObserver fbDisposableCompletableObserver) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(fbDisposableCompletableObserver::dismissProcessingFragment)
                .doOnSubscribe(disposable -> {
                    fbDisposableCompletableObserver.showProcessingFragment(fbDisposableCompletableObserver::dispose);
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    public <T> MaybeTransformer<T, T> composeMaybe() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    public <T> MaybeTransformer<T, T> composeMaybe(FbMaybeDisposableObserver<T> fbMaybeDisposableObserver) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(fbMaybeDisposableObserver::dismissProcessingFragment)
                .doOnSubscribe(disposable -> {
                    fbMaybeDisposableObserver.showProcessingFragment(fbMaybeDisposableObserver::dispose);
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * Behaves like composeMaybe(): the observer argument is never read, so no processing view is
     * shown or dismissed.
     */
    public <T> MaybeTransformer<T, T> composeMaybeNoProcessingDialog(FbMaybeDisposableObserver<T> fbMaybeDisposableObserver) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    public CompletableTransformer composeCompletable() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    public Context getContext() {
        return context;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Only streams subscribed after this call use the new composite, and streams already
     * subscribed stay registered in the old one.
     */
    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

}
