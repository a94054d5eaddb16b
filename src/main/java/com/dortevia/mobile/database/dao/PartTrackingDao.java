/*
 * Room queries over PartTracking rows, filtered by partId and ordered by sortOrder. The write
 * methods are inherited from FbDao.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.tracking.PartTracking;

import java.util.List;

@Dao
public interface PartTrackingDao extends FbDao<PartTracking> {

    /**
     * Rows with partId 0 form a set of their own, read here and cleared by deletePartTracking.
     */
    @Query("SELECT * FROM PartTracking WHERE partId = 0 ORDER BY sortOrder")
    List<PartTracking> findAllTracking();

    @Query("SELECT * FROM PartTracking WHERE partId = :partId ORDER BY sortOrder")
    List<PartTracking> findAll(int partId);

    @Query("DELETE FROM PartTracking WHERE partId = 0")
    void deletePartTracking();

    @Query("DELETE FROM PartTracking WHERE partId = :partId")
    void deleteByPartId(int partId);
}
