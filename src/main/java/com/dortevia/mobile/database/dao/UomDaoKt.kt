/*
 * Room lookups on tbl_ItemUom by ID, code or name, plus lists of active units or all units. The
 * conversion list holds the main unit and each unit that UomConversion maps it to, with active
 * ones first.
 */
package com.dortevia.mobile.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.dortevia.mobile.objects.uom.Uom

@Dao
interface UomDaoKt : FbDao<Uom> {
    /**
     * An inactive unit returns null here, while the lookups by code or name still return it.
     */
    @Query(value = "SELECT * FROM tbl_ItemUom where ID = :id AND IsActive = 1")
    suspend fun findById(id: Int): Uom?

    @Query(value = "SELECT * FROM tbl_ItemUom WHERE Code = :code")
    suspend fun findByCode(code: String): Uom?

    @Query(value = "SELECT * FROM tbl_ItemUom WHERE Name = :name")
    suspend fun findByName(name: String?): Uom?

    @Query(value = "SELECT * FROM tbl_ItemUom WHERE IsActive = 1")
    suspend fun findAllActive(): List<Uom?>?

    @Query(value = "SELECT * FROM tbl_ItemUom")
    suspend fun findAll(): List<Uom?>?

    @Query(value = "SELECT * FROM tbl_ItemUom WHERE ID = :mainUomId OR ID IN (SELECT toUomId FROM UomConversion WHERE fromUomId = :mainUomId) ORDER BY IsActive DESC")
    suspend fun findAllConversions(mainUomId: Int): List<Uom>
}
