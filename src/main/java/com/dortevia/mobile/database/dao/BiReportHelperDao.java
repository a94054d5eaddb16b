/*
 * Room data access for BiReportHelper rows: a bulk insert that skips conflicting rows, updates,
 * lookups, and an upsert that runs insert then update in one transaction.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dortevia.mobile.objects.bireport.BiReportHelper;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class BiReportHelperDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insert(List<BiReportHelper> dao);

    @Update
    public abstract void update(List<BiReportHelper> biReportHelperList);

    @Update
    public abstract void update(BiReportHelper dao);

    /**
     * Inserts the new helpers and updates those that are already stored
     */
    @Transaction
    public void upsert(List<BiReportHelper> biReportHelperList) {
        List<Long> insertResult = insert(biReportHelperList);
        List<BiReportHelper> updateList = new ArrayList<>();
        for (int i = 0; i < insertResult.size(); i++) {
            // The IGNORE insert reports -1 at each position whose row conflicted, so index i lines
            // up with biReportHelperList.get(i); those items already exist and are updated
            // instead.
            if (insertResult.get(i) == -1) {
                updateList.add(biReportHelperList.get(i));
            }
        }
        if (!updateList.isEmpty()) {
            update(updateList);
        }
    }

    @Query("SELECT * FROM BiReportHelper")
    public abstract List<BiReportHelper> findAll();

    @Query("SELECT * FROM BiReportHelper WHERE biReportId = :id")
    public abstract BiReportHelper findByBiReportId(int id);

    /**
     * Returns the largest sortOrder currently stored.
     */
    @Query("SELECT MAX(sortOrder) FROM BiReportHelper")
    public abstract int findNextSortOrderNum();
}
