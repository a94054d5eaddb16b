package com.dortevia.mobile.util;

import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxJavaUtil {

    /**
     * Completable transformer used when observing Complete objects. This basically configures
     * the RxJava thread management and registers the subscription with the given composite disposable.
     * It should be appended to the end of an RxJava connector using the {@link io.reactivex.rxjava3.core.Completable#compose(CompletableTransformer)}
     * method.
     */
    public static CompletableTransformer composeCompletable(CompositeDisposable compositeDisposable) {
        return completable -> completable
                // Work on the io scheduler, deliver results on the main thread.
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Track the subscription so it can be disposed later.
                .doOnSubscribe(disposable -> {
                    // A null composite is allowed. The subscription is then not tracked, and the
                    // caller has to dispose it.
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * Single transformer used when observing Single Objects. This basically configures
     * the RxJava thread management as well as displaying/hiding the processing dialog.
     * It should be appended to the end of an RxJava connector using the {@link io.reactivex.rxjava3.core.Single#compose(SingleTransformer)}
     * method.
     *
     * @param observer Observer to use with RxJava for doing processing.
     */
    public static <T> SingleTransformer<T, T> composeSingle(FbSingleDisposableObserver<T> observer, CompositeDisposable compositeDisposable) {
        // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls subscribe.
        // doFinally runs on the main thread for terminal events, and on the disposing thread when
        // disposed.
        return single -> single
                // Work on the io scheduler, deliver results on the main thread.
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Dismiss the processing dialog when the single terminates or is disposed.
                .doFinally(observer::dismissProcessingFragment)
                // Show the processing dialog (cancelling it disposes the observer) and track the subscription.
                .doOnSubscribe(disposable -> {
                    // Cancelling the processing dialog disposes the observer, which in turn
                    // triggers doFinally to dismiss it.
                    observer.showProcessingFragment(observer::dispose);
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                });
    }
}
