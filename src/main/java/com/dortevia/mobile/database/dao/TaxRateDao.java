/*
 * Adds TaxRate reads to the FbDao write calls it inherits: every row by name, the active rows for
 * an order type, one row by exact name, and a delete of every row.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.general.TaxRate;

import java.util.List;

@Dao
public interface TaxRateDao extends FbDao<TaxRate> {

    @Query("SELECT * FROM TaxRate ORDER BY name")
    List<TaxRate> findAll();

    /**
     * A row with orderTypeId 0 matches every order type passed in.
     */
    @Query("SELECT * FROM TaxRate WHERE activeFlag = 1 AND (orderTypeId = :orderTypeId OR orderTypeId = 0) ORDER BY name")
    List<TaxRate> findAllByOrderType(int orderTypeId);

    @Query("SELECT * FROM TaxRate WHERE name = :name LIMIT 1")
    TaxRate findByName(String name);

    @Query("DELETE FROM TaxRate")
    void deleteAll();
}
