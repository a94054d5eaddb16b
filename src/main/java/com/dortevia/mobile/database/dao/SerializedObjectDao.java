/*
 * Room access to SerializedObject rows beyond FbDao: findById returns a row only when both id and
 * typeId match, and deleteAll empties the table.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.SerializedObject;

@Dao
public interface SerializedObjectDao extends FbDao<SerializedObject> {

    @Query("SELECT * FROM SerializedObject WHERE id = :id AND typeId = :typeId")
    SerializedObject findById(int id, int typeId);

    @Query("DELETE FROM SerializedObject")
    void deleteAll();
}
