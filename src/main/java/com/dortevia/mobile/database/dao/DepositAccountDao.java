/*
 * Room query contract for DepositAccount rows: a name-ordered list, a lookup by id and a full
 * delete, along with the inherited writes.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.payment.DepositAccount;

import java.util.List;

@Dao
public interface DepositAccountDao extends FbDao<DepositAccount> {

    @Query("SELECT * FROM DepositAccount ORDER BY name")
    List<DepositAccount> findAll();

    @Query("SELECT * FROM DepositAccount WHERE id = :id")
    DepositAccount findById(int id);

    @Query("DELETE FROM DepositAccount")
    void deleteAll();
}
