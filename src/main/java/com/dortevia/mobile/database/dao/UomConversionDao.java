/*
 * Declares the queries for conversion rows keyed by a source and a target unit id: all rows for
 * one source, the single row for one source-target pair, and removal of every row.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.uom.UomConversion;

import java.util.List;

@Dao
public interface UomConversionDao extends FbDao<UomConversion> {

    @Query("SELECT * FROM UomConversion WHERE fromUomId = :fromUomId")
    List<UomConversion> findAll(int fromUomId);

    @Query("SELECT * FROM UomConversion WHERE fromUomId = :fromUomId AND toUomId = :toUomId")
    UomConversion find(int fromUomId, int toUomId);

    @Query("DELETE FROM UomConversion")
    void deleteAll();
}
