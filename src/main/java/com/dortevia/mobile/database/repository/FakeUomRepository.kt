package com.dortevia.mobile.database.repository

import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.uom.Uom
import io.reactivex.rxjava3.core.Completable

class FakeUomRepository : IUomRepository {
    override fun cache(): Completable {
        // The returned Completable never completes and never errors, so anything waiting on it
        // keeps waiting.
        return Completable.never()
    }

    override fun cache(observer: FbDisposableCompletableObserver) {
        // can be filled out as needed
    }

    override suspend fun findAllConversions(mainUomId: Int): List<Uom> {
        // Only the entry whose id equals mainUomId is returned. For example, 4 gives the Grams
        // unit and an unknown id gives an empty list.
        return fakeUomList.filter { it.id == mainUomId }
    }

    val fakeUomList = listOf(
            Uom(1, "Each", "ea", true, true, "count"),
            Uom(2, "Pair", "pr", true, true, "count"),
            Uom(3, "Pack", "pk", true, true, "count"),

            Uom(4, "Grams", "g", false, true, "weight"),

            Uom(5, "Hour", "hr", false, true, "time")
    )
}
