/*
 * Unit-of-measure access: caching, by Completable or by observer, and a suspend lookup of units
 * for a main unit id.
 */
package com.dortevia.mobile.database.repository

import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.uom.Uom
import io.reactivex.rxjava3.core.Completable

interface IUomRepository {
    fun cache(): Completable

    fun cache(observer: FbDisposableCompletableObserver)

    suspend fun findAllConversions(mainUomId: Int): List<Uom>
}
