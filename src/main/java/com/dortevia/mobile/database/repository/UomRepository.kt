/*
 * Keeps units of measure in step with the Fishbowl server and reads them back from the local
 * database. cacheCompletable asks the server for the unit list, puts each unit into the shared
 * uomMap, and writes the units and their conversions to the database. The read methods then attach
 * each unit's conversion rows before returning it. Most operations come in three forms: a blocking
 * call, an Rx Maybe or Completable, and an observer overload that applies the BaseRepository
 * compose helper and subscribes.
 */
package com.dortevia.mobile.database.repository

import android.content.Context

import com.dortevia.mobile.database.GoDatabase
import com.dortevia.mobile.database.dao.UomConversionDao
import com.dortevia.mobile.database.dao.UomDao
import com.dortevia.mobile.database.dao.UomDaoKt
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.fishbowl.FishbowlException
import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.request.UomListRequest
import com.dortevia.mobile.objects.response.UomListResponse
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.objects.uom.UomConversion
import com.dortevia.mobile.tasks.AsyncTaskResult
import com.dortevia.mobile.util.Util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Optional

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx3.rxMaybe

@Singleton
class UomRepository @Inject
constructor(
    context: Context,
    compositeDisposable: CompositeDisposable,
    private val fishbowlConnection: FishbowlConnection
) : BaseRepository(context, compositeDisposable) {
    private val uomDao: UomDao
    private val uomConversionDao: UomConversionDao
    private val uomDaoKt: UomDaoKt

    init {
        val appDatabase = GoDatabase.getDatabase(context)
        uomDao = appDatabase.getUomDao()
        uomConversionDao = appDatabase.uomConversionDao
        uomDaoKt = appDatabase.uomDaoKt
    }

    // Runs cacheCompletable inside a new Completable and blocks the subscribing thread until it
    // ends. If blockingAwait rethrows an error, Completable.create passes it on as onError.
    fun cache(): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            if (!emitter.isDisposed) {
                //run the cache completable and wait for it to finish
                cacheCompletable.blockingAwait()
                emitter.onComplete()
            }
        }
    }

    // Nothing runs until subscribe. Scheduling and disposal come from composeCompletable together
    // with the observer.
    fun cache(observer: FbDisposableCompletableObserver) {
        cacheCompletable
            .compose(composeCompletable(observer))
            .subscribe(observer)
    }

    // Each read of this property builds a new chain. If the fetch Maybe completes without a value,
    // flatMapCompletable completes without running the lambda, so neither uomMap nor the database
    // changes.
    val cacheCompletable: Completable
        get() {
            return uomListCompletable.flatMapCompletable { uomListResponse: UomListResponse ->
                //cache uoms in map and database
                val uomList = uomListResponse.uomList
                // Entries are keyed by code, so a unit with the same code as an earlier one
                // overwrites it in the map.
                uomList?.forEach { uom: Uom ->
                    uomMap[uom.code!!] = uom
                }
                if (!uomList.isNullOrEmpty()) {
                    uomDao.insert(*uomList.toTypedArray())
                }

                //replace uom conversions
                val uomConversionList = uomListResponse.conversionList
                // Stored conversions are replaced only when the response carries at least one. A
                // null or empty conversion list leaves the old rows in place.
                if (!uomConversionList.isNullOrEmpty()) {
                    uomConversionDao.deleteAll()
                    uomConversionDao.insert(
                        *uomConversionList.toTypedArray()
                    )
                }
                Completable.complete()
            }
        }

    // Emits the response only when its unit list is non-empty; otherwise it completes empty.
    // FishbowlException is routed to tryOnError.
    private val uomListCompletable: Maybe<UomListResponse>
        get() {
            return Maybe.create { emitter: MaybeEmitter<UomListResponse> ->
                if (!emitter.isDisposed) {
                    val json = FbiJson()
                    json.setUomListRequest(UomListRequest())
                    try {
                        val asyncTaskResult = AsyncTaskResult(
                            fishbowlConnection.processRequest(json, UomListResponse::class.java)
                        )
                        val uomListResponse = asyncTaskResult.result
                        // With an empty unit list the whole response is dropped, including any
                        // conversions it carries.
                        if (!Util.isEmpty(uomListResponse.uomList)) {
                            emitter.onSuccess(uomListResponse)
                        } else {
                            emitter.onComplete()
                        }
                    } catch (e: FishbowlException) {
                        emitter.tryOnError(e)
                    }
                }
            }
        }

    // Returns the rows as the DAO gives them. Unlike findAllActiveMaybe, it does not fill in
    // conversion lists.
    fun findAllActive(): List<Uom> {
        return uomDao.findAllActive()
    }

    fun findAllActive(observer: FbMaybeDisposableObserver<List<Uom>>) {
        findAllActiveMaybe()
            .compose(composeMaybe(observer))
            .subscribe(observer)
    }

    // Completes without a value when there are no active units. For example, if the DAO returns
    // two units, two findAll queries append each unit's conversions before onSuccess.
    fun findAllActiveMaybe(): Maybe<List<Uom>> {
        return Maybe.create { emitter: MaybeEmitter<List<Uom>> ->
            val uomList = uomDao.findAllActive()
            if (uomList.isNullOrEmpty()) {
                emitter.onComplete()
            } else {
                //add conversions to each uom record
                uomList.forEach { uom: Uom ->
                    uom
                        .conversionList
                        .addAll(
                            uomConversionDao.findAll(uom.id)
                        )
                }
                emitter.onSuccess(uomList)
            }
        }
    }

    // rxMaybe completes empty only when the block returns null. Because an Optional is never null,
    // this Maybe always emits a value, and Optional.empty() stands for no conversions.
    fun findAllConversionsMaybe(mainUomId: Int): Maybe<Optional<List<Uom>>> = rxMaybe {

        val conversionsFound =
            uomDaoKt
                .findAllConversions(mainUomId)

        if (conversionsFound.isEmpty()) {
            Optional.empty()
        } else {
            conversionsFound.forEach { uom: Uom ->
                val uomConversionList: MutableList<UomConversion>? =
                    uom.conversionList

                // A unit whose conversionList is null is returned without its conversions instead
                // of failing.
                if (uomConversionList != null) {
                    val list = uomConversionDao.findAll(uom.id)
                    uomConversionList.addAll(list);
                }
            }
            Optional.of(conversionsFound)
        }
    }

    // Suspending form that returns an empty list when nothing matches. It calls addAll directly on
    // each unit's conversionList.
    suspend fun findAllConversions(mainUomId: Int): List<Uom> {
        val conversionsFound =
            uomDaoKt
                .findAllConversions(mainUomId)

        conversionsFound.forEach { uom: Uom ->
            uom
                .conversionList
                .addAll(
                    uomConversionDao.findAll(uom.id)
                )
        }

        return conversionsFound
    }

    // The flatMap turns Optional.empty() into an empty Maybe, so the observer gets a completion
    // with no value. A present list arrives as a success.
    fun findAllConversions(mainUomId: Int, observer: FbMaybeDisposableObserver<List<Uom>>) {
        findAllConversionsMaybe(mainUomId)
            .flatMap { uoms: Optional<List<Uom>> ->
                uoms.map {
                    Maybe.just(it)
                }
                    .orElseGet {
                        Maybe.empty()
                    }
            }
            .compose(composeMaybe(observer))
            .subscribe(observer)
    }

    fun findById(id: Int): Uom {
        return uomDao.findById(id)
    }

    fun findByCode(code: String): Uom {
        return uomDao.findByCode(code)
    }

    // A missing code ends in onComplete rather than an error. Nothing is queried until subscribe.
    fun findByCode(code: String, observer: FbMaybeDisposableObserver<Uom>) {
        Maybe.create { emitter: MaybeEmitter<Uom> ->
            if (!emitter.isDisposed) {
                val uom = uomDao.findByCode(code)
                if (uom == null) {
                    emitter.onComplete()
                } else {
                    emitter.onSuccess(uom)
                }
            }
        }
            .compose(composeMaybe(observer))
            .subscribe(observer)
    }

    fun findByName(name: String): Uom {
        return uomDao.findByName(name)
    }

    // Blocks the calling thread until the DAO insert finishes.
    fun insert(uom: Uom) {
        val insertion = insertCompletable(uom)
        insertion.blockingAwait()
    }

    fun insert(uomList: List<Uom>) {
        // An empty list returns early, so the DAO is never called with zero units.
        if (uomList.isEmpty()) {
            return
        }
        val inserting = insertCompletable(
            *uomList.toTypedArray()
        )
        inserting.blockingAwait()
    }

    private fun insertCompletable(vararg uoms: Uom): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            if (!emitter.isDisposed) {
                uomDao.insert(*uoms)
                emitter.onComplete()
            }
        }
    }

    companion object {
        /**
         * Static, so every repository instance shares it. In this class only cacheCompletable
         * writes to it, and nothing here ever removes entries.
         */
        var uomMap = HashMap<String, Uom>() //cache of uoms by code
    }
}
