/*
 * Room query contract for Location rows: a list ordered by group and then name, and single-row
 * lookups by id, by tag number, and by name within an optional group.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.setup.Location;

import java.util.List;

@Dao
public interface LocationDao extends FbDao<Location> {

    @Query("SELECT * FROM Location ORDER BY groupName, name")
    List<Location> findAll();

    @Query("SELECT * FROM Location WHERE id = :id")
    Location findById(int id);

    @Query("SELECT * FROM Location WHERE tagNum = :tagNum LIMIT 1")
    Location findByTagNum(String tagNum);

    /**
     * An empty parent makes the group test true for every row; a null parent makes it never true,
     * so nothing matches.
     */
    @Query("SELECT * FROM Location WHERE name = :name COLLATE NOCASE AND (:parent = '' OR groupName = :parent COLLATE NOCASE) LIMIT 1")
    Location findByName(String parent, String name);
}
