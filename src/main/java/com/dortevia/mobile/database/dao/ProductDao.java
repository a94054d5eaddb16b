/*
 * Declares Room lookups of one Product by num or by upc, and a query that empties the Product
 * table.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.sales.Product;

@Dao
public interface ProductDao extends FbDao<Product> {

    @Query("SELECT * FROM Product WHERE num = :num")
    Product findByNum(String num);

    @Query("SELECT * FROM Product WHERE upc = :upc")
    Product findByUpc(String upc);

    @Query("DELETE FROM Product")
    void clearTable();
}
