/*
 * Declares the CartonType queries Room implements: every carton type sorted by name, the first row
 * flagged default, and removal of all rows.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.ship.CartonType;

import java.util.List;

@Dao
public interface CartonTypeDao extends FbDao<CartonType> {

    @Query("SELECT * FROM CartonType ORDER BY name")
    List<CartonType> findAll();

    @Query("SELECT * FROM CartonType WHERE defaultFlag = 1 LIMIT 1")
    CartonType findDefault();

    @Query("DELETE FROM CartonType")
    void deleteCartonType();
}
