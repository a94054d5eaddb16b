/*
 * Adds State reads to the FbDao write calls it inherits: every row sorted by name, the first row
 * whose code or name matches regardless of case, and a delete of every row.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.general.State;

import java.util.List;

@Dao
public interface StateDao extends FbDao<State> {

    @Query("SELECT * FROM State ORDER BY name")
    List<State> findAll();

    @Query("SELECT * FROM State WHERE code = :codeOrName COLLATE NOCASE OR name = :codeOrName COLLATE NOCASE LIMIT 1")
    State findByCodeOrName(String codeOrName);

    @Query("DELETE FROM State")
    void deleteAll();
}
