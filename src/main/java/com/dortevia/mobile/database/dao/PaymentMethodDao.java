/*
 * Declares Room queries on the PaymentMethod table: rows for one type id or a list of them,
 * ordered by name, and deletion of all rows; single-row writes come from FbDao.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.payment.PaymentMethod;

import java.util.List;

@Dao
public interface PaymentMethodDao extends FbDao<PaymentMethod> {

    @Query("SELECT * FROM PaymentMethod WHERE typeId IN (:typeIds) ORDER BY name")
    List<PaymentMethod> findAllByType(List<Integer> typeIds);

    @Query("SELECT * FROM PaymentMethod WHERE typeId = :typeId ORDER BY name")
    List<PaymentMethod> findAllByType(int typeId);

    @Query("DELETE FROM PaymentMethod")
    void deleteAll();
}
