/*
 * Room query contract for Country rows, adding a name-sorted list, a case-insensitive lookup and a
 * bulk delete to the shared writes.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.general.Country;

import java.util.List;

@Dao
public interface CountryDao extends FbDao<Country> {

    @Query("SELECT * FROM Country ORDER BY name")
    List<Country> findAll();

    /**
     * Either column matches regardless of ASCII case; when several rows match, LIMIT 1 with no
     * ORDER BY returns whichever SQLite reads first.
     */
    @Query("SELECT * FROM Country WHERE code = :codeOrName COLLATE NOCASE OR name = :codeOrName COLLATE NOCASE LIMIT 1")
    Country findByCodeOrName(String codeOrName);

    @Query("DELETE FROM Country")
    void deleteAll();
}
