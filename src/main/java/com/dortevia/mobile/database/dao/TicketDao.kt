/*
 * Room access to tbl_Ticket: blocking and suspending reads capped at 500 rows, plus inserts either
 * through the inherited insert wrapped in a Completable or through a suspending Room insert.
 */
package com.dortevia.mobile.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dortevia.mobile.objects.general.Ticket

import io.reactivex.rxjava3.core.Completable

@Dao
interface TicketDao : FbDao<Ticket> {
    @Query(value = "SELECT * FROM tbl_Ticket LIMIT 500")
    fun findAll(): List<Ticket>?

    @Query(value = "SELECT * FROM tbl_Ticket LIMIT 500")
    suspend fun findAllSuspend(): List<Ticket>

    fun getInsertCompletable(ticket: Ticket): Completable {
        // The insert runs on each subscription and is skipped if the subscriber has already
        // disposed.
        return Completable.create { emitter ->
            if (!emitter.isDisposed) {
                insert(ticket)
                emitter.onComplete()
            }
        }
    }

    @Insert
    suspend fun insertSuspend(ticket: Ticket)
}
