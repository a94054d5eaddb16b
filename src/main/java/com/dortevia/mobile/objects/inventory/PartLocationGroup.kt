/*
 * Bundles a list of PartLocation entries into one Parcelable record that holds their summed
 * quantity and the part details copied from the first entry. One constructor builds the record
 * from the entries. The other rebuilds it from a Parcel written by writeToParcel, so the two must
 * handle the same fields in the same order. Equality and hashing cover all nine fields, including
 * the entry list.
 */
package com.dortevia.mobile.objects.inventory

import android.os.Parcel
import android.os.Parcelable

import com.dortevia.mobile.util.Quantity

class PartLocationGroup : Parcelable {

    var cumulativeQty: Quantity? = Quantity.ZERO
    var groups: MutableList<PartLocation> = ArrayList()
    var locationId: Int? = null
    var partNum: String? = null
    var partDescription: String? = null
    var isSerialized: Boolean? = null
    var hasTracking: Boolean? = null
    var hasBom: Boolean? = null
    var uomCode: String? = null

    /**
     * Adds each entry's qty to a running total that starts at zero, so entries with qty 2 and 3
     * give 5. All other fields come from the first entry alone, and an empty list throws at
     * partLocations[0].
     */
    constructor(partLocations: List<PartLocation>) {
        partLocations.forEach { p -> cumulativeQty = cumulativeQty?.add(Quantity(p.qty)) }
        // The cast keeps the caller's own list object, so later changes to that list show up in
        // groups.
        groups = partLocations as MutableList<PartLocation>
        locationId = partLocations[0].locationId
        partNum = partLocations[0].partNum
        partDescription = partLocations[0].partDescription
        isSerialized = partLocations[0].isSerialized
        hasTracking = partLocations[0].isHasTracking
        hasBom = partLocations[0].isHasBom
        uomCode = partLocations[0].uomCode
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; groups is already an empty
     * ArrayList here, and readList fills it.
     */
    constructor(parcel: Parcel) {
        cumulativeQty = parcel.readParcelable(Quantity::class.java.classLoader)
        parcel.readList(groups, PartLocation::class.java.classLoader)
        locationId = parcel.readValue(Int::class.java.classLoader) as? Int
        partNum = parcel.readString()
        partDescription = parcel.readString()
        isSerialized = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasTracking = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasBom = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        uomCode = parcel.readString()
    }

    /**
     * Returns this list typed as List<T> when every element is a T, otherwise null; an empty list
     * always passes.
     */
    inline fun <reified T> List<*>.checkItemsAre(): List<T>? =
            if (all { it is T }) this as List<T> else null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cumulativeQty, flags)
        parcel.writeList(groups)
        parcel.writeValue(locationId)
        parcel.writeString(partNum)
        parcel.writeString(partDescription)
        parcel.writeValue(isSerialized)
        parcel.writeValue(hasTracking)
        parcel.writeValue(hasBom)
        parcel.writeString(uomCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartLocationGroup> {
        override fun createFromParcel(parcel: Parcel): PartLocationGroup {
            return PartLocationGroup(parcel)
        }

        override fun newArray(size: Int): Array<PartLocationGroup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all nine fields; groups matches only when both lists hold equal entries in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PartLocationGroup

        if (cumulativeQty != other.cumulativeQty) return false
        if (groups != other.groups) return false
        if (locationId != other.locationId) return false
        if (partNum != other.partNum) return false
        if (partDescription != other.partDescription) return false
        if (isSerialized != other.isSerialized) return false
        if (hasTracking != other.hasTracking) return false
        if (hasBom != other.hasBom) return false
        if (uomCode != other.uomCode) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, using factor 31 and treating null as 0, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cumulativeQty?.hashCode() ?: 0
        result = 31 * result + groups.hashCode()
        result = 31 * result + (locationId ?: 0)
        result = 31 * result + (partNum?.hashCode() ?: 0)
        result = 31 * result + (partDescription?.hashCode() ?: 0)
        result = 31 * result + (isSerialized?.hashCode() ?: 0)
        result = 31 * result + (hasTracking?.hashCode() ?: 0)
        result = 31 * result + (hasBom?.hashCode() ?: 0)
        result = 31 * result + (uomCode?.hashCode() ?: 0)
        return result
    }

}
