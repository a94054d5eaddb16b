/*
 * Room queries over CarrierService: every row, or only those with a given carrierId, each sorted
 * by name; a lookup by id; and removal of all rows, on top of FbDao's methods.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.general.CarrierService;

import java.util.List;

@Dao
public interface CarrierServiceDao extends FbDao<CarrierService> {

    @Query("SELECT * FROM CarrierService ORDER BY name")
    List<CarrierService> findAll();

    @Query("SELECT * FROM CarrierService WHERE carrierId = :carrierId ORDER BY name")
    List<CarrierService> findAllByCarrierId(int carrierId);

    @Query("SELECT * FROM CarrierService WHERE id = :id")
    CarrierService findById(int id);

    @Query("DELETE FROM CarrierService")
    void deleteAll();
}
