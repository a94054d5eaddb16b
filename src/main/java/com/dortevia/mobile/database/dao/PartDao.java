/*
 * Room lookups for a single Part by num, by upc, or through a joined VendorPart row with a
 * matching vendorNum. The vendor lookup is limited to one result.
 */
package com.dortevia.mobile.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dortevia.mobile.objects.part.Part;

@Dao
public interface PartDao extends FbDao<Part> {

    @Query("SELECT * FROM Part WHERE num = :num")
    Part findByNum(String num);

    @Query("SELECT * FROM Part WHERE upc = :upc")
    Part findByUpc(String upc);

    @Query("SELECT Part.* FROM Part INNER JOIN VendorPart ON Part.id = VendorPart.partId WHERE VendorPart.vendorNum = :vendorPartNum LIMIT 1")
    Part findByVendorPartNum(String vendorPartNum);
}
