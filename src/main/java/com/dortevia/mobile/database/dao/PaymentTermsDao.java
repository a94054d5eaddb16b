/*
 * Declares Room access to the PaymentTerms table: every row ordered by name, and removal of all
 * rows.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.setup.PaymentTerms;

import java.util.List;

@Dao
public interface PaymentTermsDao extends FbDao<PaymentTerms> {

    @Query("SELECT * FROM PaymentTerms ORDER BY name")
    List<PaymentTerms> findAll();

    @Query("DELETE FROM PaymentTerms")
    void deleteAll();
}
