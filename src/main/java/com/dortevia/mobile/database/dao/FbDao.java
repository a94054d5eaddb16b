/*
 * Generic write contract extended by each entity DAO here: inserts replace conflicting rows, while
 * delete and update find rows by primary key.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

public interface FbDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T dao);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T... dao);

    @Delete
    void delete(T dao);

    @Update
    void update(T dao);
}
