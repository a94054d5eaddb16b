/*
 * Gives access to the disposeWith extension through an object method and returns the same Maybe
 * transformer for the observer and the optional CompositeDisposable.
 */
package com.dortevia.mobile.util

import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable

object RxJavaUtilKt {
    fun <T : Any> composeMaybe(
            observer: FbMaybeDisposableObserver<T>,
            compositeDisposable: CompositeDisposable?): MaybeTransformer<T, T> = observer.disposeWith(compositeDisposable)
}
