/*
 * Room data-access interface for QbClass rows: the inherited FbDao insert, update and delete, plus
 * a name-sorted listing, lookup by name or id, and clearing the table.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.setup.QbClass;

import java.util.List;

@Dao
public interface QbClassDao extends FbDao<QbClass> {

    @Query("SELECT * FROM QbClass ORDER BY name")
    List<QbClass> findAll();

    @Query("SELECT * FROM QbClass WHERE name = :name LIMIT 1")
    QbClass findByName(String name);

    @Query("SELECT * FROM QbClass WHERE id = :id")
    QbClass findById(int id);

    @Query("DELETE FROM QbClass")
    void deleteAllQbClasses();
}
