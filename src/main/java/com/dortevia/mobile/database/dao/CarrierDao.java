/*
 * Room queries over the Carrier table: all rows ordered by name, lookup by id, and removal of
 * every row, besides what FbDao declares.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.general.Carrier;

import java.util.List;

@Dao
public interface CarrierDao extends FbDao<Carrier> {

    @Query("SELECT * FROM Carrier ORDER BY name")
    List<Carrier> findAll();

    @Query("SELECT * FROM Carrier WHERE id = :id")
    Carrier findById(int id);

    @Query("DELETE FROM Carrier")
    void deleteAll();
}
