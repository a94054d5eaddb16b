/*
 * Room data-access interface for ShipTerms rows that adds a name-sorted listing and a full-table
 * delete to the inherited FbDao operations.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.setup.ShipTerms;

import java.util.List;

@Dao
public interface ShipTermsDao extends FbDao<ShipTerms> {

    @Query("SELECT * FROM ShipTerms ORDER BY name")
    List<ShipTerms> findAll();

    @Query("DELETE FROM ShipTerms")
    void deleteAll();
}
