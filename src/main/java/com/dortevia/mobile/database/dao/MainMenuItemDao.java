/*
 * Room query for MainMenuItem rows ordered by sortOrder. The write methods are inherited from
 * FbDao.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.setup.MainMenuItem;

import java.util.List;

@Dao
public interface MainMenuItemDao extends FbDao<MainMenuItem> {

    @Query("SELECT * FROM MainMenuItem ORDER BY sortOrder")
    List<MainMenuItem> findAll();
}
