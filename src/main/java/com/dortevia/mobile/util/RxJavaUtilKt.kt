/*
 * Provides Rx transformers that subscribe on the io scheduler, deliver results on the Android main
 * thread and register each subscription in a CompositeDisposable. Clearing that
 * CompositeDisposable therefore cancels the work.
 */
package com.dortevia.mobile.util

import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Shows the observer's processing fragment when the Maybe is subscribed and dismisses it in
 * doFinally, which runs on success, empty, error or dispose. The callback passed to
 * showProcessingFragment disposes this observer.
 */
fun <T : Any> FbMaybeDisposableObserver<T>.disposeWith(compositeDisposable: CompositeDisposable?): MaybeTransformer<T, T> = MaybeTransformer {
    it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissProcessingFragment() }
            .doOnSubscribe { disposable ->
                showProcessingFragment { dispose() }

                // When compositeDisposable is null, the subscription is not tracked and only the
                // observer itself can cancel it.
                compositeDisposable?.add(disposable)
            }
}

fun CompositeDisposable.composeCompletableTransformer(): CompletableTransformer = CompletableTransformer {
    it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                this@composeCompletableTransformer.add(disposable)
            }
}
