/*
 * Room queries on VendorPart rows by part id: delete all of a part's rows, or list its vendorNum
 * values in ascending order.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.part.VendorPart;

import java.util.List;

@Dao
public interface VendorPartDao extends FbDao<VendorPart> {

    @Query("DELETE FROM VendorPart WHERE partId = :partId")
    void deleteByPartId(int partId);

    @Query("SELECT vendorNum FROM VendorPart WHERE partId = :partId ORDER BY vendorNum ASC")
    List<String> findNames(int partId);
}
