/*
 * Declares lookups on the tbl_ItemUom table: every active unit, and a single unit by its id, its
 * code or its name, each returning one row or none.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.uom.Uom;

import java.util.List;

@Dao
public interface UomDao extends FbDao<Uom> {

    @Query("SELECT * FROM tbl_ItemUom WHERE IsActive = 1")
    List<Uom> findAllActive();

    @Query("SELECT * FROM tbl_ItemUom WHERE ID = :id")
    Uom findById(int id);

    @Query("SELECT * FROM tbl_ItemUom WHERE Code = :code")
    Uom findByCode(String code);

    @Query("SELECT * FROM tbl_ItemUom WHERE Name = :name")
    Uom findByName(String name);
}
