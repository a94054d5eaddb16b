/*
 * Room queries for LocationGroup rows: all rows sorted by name, one row by id, and a delete of
 * every row. The write methods are inherited from FbDao.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.setup.LocationGroup;

import java.util.List;

@Dao
public interface LocationGroupDao extends FbDao<LocationGroup> {

    @Query("SELECT * FROM LocationGroup ORDER BY name")
    List<LocationGroup> findAll();

    @Query("SELECT * FROM LocationGroup WHERE id = :id")
    LocationGroup findById(int id);

    @Query("DELETE FROM LocationGroup")
    void clear();
}
