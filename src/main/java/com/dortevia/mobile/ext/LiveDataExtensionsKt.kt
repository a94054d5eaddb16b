/*
 * Maps LiveData through a lambda, merges two sources into a stream of pairs, and flattens a nested
 * pair into a triple.
 */
package com.dortevia.mobile.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map as lifecycleMap

fun <T, S> LiveData<T>.map(body: (T) -> S): LiveData<S> {
    return lifecycleMap { body.invoke(it) }
}

infix fun <T, R> LiveData<T>.pairedWith(other: LiveData<R>): LiveData<Pair<T, R>> {
    val liveData = MediatorLiveData<Pair<T, R>>()

    // Whichever source emits, the pair takes the other source's current value, which is null until
    // that source has a value.
    liveData.addSource(this) { liveData.value = (it to other.value) as Pair<T, R> }
    liveData.addSource(other) { liveData.value = (this.value to it) as Pair<T, R> }

    return liveData
}

fun <T, R, S> Pair<Pair<T, R>, S>.flatten(): Triple<T, R, S> {
    return Triple(first.first, first.second, second)
}
