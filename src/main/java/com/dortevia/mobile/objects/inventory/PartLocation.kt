/*
 * Flat record of a part at a location, passed between Android components as a Parcelable. It holds
 * names, quantity and unit as strings, tracking flags, tag ids and the part type. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: booleans as one byte
 * each and the tag list as a string list. equals and hashCode both cover all thirteen fields.
 * Changing any field after an instance is placed in a hash set or used as a map key therefore
 * changes its hash.
 */
package com.dortevia.mobile.objects.inventory

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Object for handling quick access to commonly used part and location information.
 */
class PartLocation() : Parcelable {
    var locationId: Int = 0
    var locationName: String? = null
    var partNum: String? = null
    var partDescription: String? = null
    var qty: String? = null
    var uomCode: String? = null
    var isHasTracking: Boolean = false
    /**
     * Stays null until addTagId first runs, or a parcel restores it. createStringArrayList gives
     * back null when a null list was written.
     */
    var tagIdList: MutableList<String?>? = null
    var trackValue: String? = null
    var tagId: Int = 0
    var isSerialized: Boolean = false
    var isHasBom: Boolean = false
    var partTypeId: Int = 0

    constructor(parcel: Parcel) : this() {
        locationId = parcel.readInt()
        locationName = parcel.readString()
        partNum = parcel.readString()
        partDescription = parcel.readString()
        qty = parcel.readString()
        uomCode = parcel.readString()
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads as
        // true.
        isHasTracking = parcel.readByte().toInt() != 0
        tagIdList = parcel.createStringArrayList()
        trackValue = parcel.readString()
        tagId = parcel.readInt()
        isSerialized = parcel.readByte().toInt() != 0
        isHasBom = parcel.readByte().toInt() != 0
        partTypeId = parcel.readInt()
    }

    /**
     * Creates the list on the first call, then appends. Duplicates are kept, so adding "A" twice
     * gives [A, A].
     */
    fun addTagId(tagId: String) {
        if (tagIdList == null) {
            tagIdList = ArrayList()
        }

        tagIdList!!.add(tagId)
    }

    /**
     * Lists the fields in declaration order. The tag list prints through its own toString, for
     * example [A, B].
     */
    override fun toString(): String {
        return "PartLocation{" +
                "locationId=" + locationId +
                ", locationName='" + locationName +  '\''.toString() +
                ", partNum='" + partNum +  '\''.toString() +
                ", partDescription='" + partDescription +  '\''.toString() +
                ", qty='" + qty +  '\''.toString() +
                ", uomCode='" + uomCode +  '\''.toString() +
                ", hasTracking=" + isHasTracking +
                ", tagId='" + tagIdList +  '\''.toString() +
                ", trackValue='" + trackValue +  '\''.toString() +
                ", tagId='" + tagId +  '\''.toString() +
                ", isSerialized='" + isSerialized +  '\''.toString() +
                ", hasBom='" + isHasBom +  '\''.toString() +
                ", partType='" + partTypeId +  '\''.toString() +
                '}'.toString()
    }

    /**
     * This write order is the parcel format. Adding or moving a field needs the same change in the
     * Parcel constructor, or every later field reads a shifted value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locationId)
        parcel.writeString(locationName)
        parcel.writeString(partNum)
        parcel.writeString(partDescription)
        parcel.writeString(qty)
        parcel.writeString(uomCode)
        parcel.writeByte((if (isHasTracking) 1 else 0).toByte())
        parcel.writeStringList(tagIdList)
        parcel.writeString(trackValue)
        parcel.writeInt(tagId)
        parcel.writeByte((if (isSerialized) 1 else 0).toByte())
        parcel.writeByte((if (isHasBom) 1 else 0).toByte())
        parcel.writeInt(partTypeId)
    }

    override fun equals(other: Any?): Boolean {
        // Identity returns true at once. A null other gives null from other?.javaClass, so it
        // fails the class check and returns false.
        if (this !== other) {
            if (this.javaClass != other?.javaClass) {
                return false
            } else if (other == null) {
                throw NullPointerException("null cannot be cast to non-null type com.dortevia.mobile.objects.inventory.PartLocation")
            } else {
                // Fields are checked in declaration order, and the first difference returns false.
                // Strings and the tag list compare by content, so two lists with the same elements
                // in the same order match.
                val location = other as PartLocation
                if (this.locationId != location.locationId) {
                    return false
                } else if (this.locationName != location.locationName) {
                    return false
                } else if (this.partNum != location.partNum) {
                    return false
                } else if (this.partDescription != location.partDescription) {
                    return false
                } else if (this.qty != location.qty) {
                    return false
                } else if (this.uomCode != location.uomCode) {
                    return false
                } else if (this.isHasTracking != location.isHasTracking) {
                    return false
                } else if (this.tagIdList != location.tagIdList) {
                    return false
                } else if (this.trackValue != location.trackValue) {
                    return false
                } else if (this.tagId != location.tagId) {
                    return false
                } else if (this.isSerialized != location.isSerialized) {
                    return false
                } else if (this.isHasBom != location.isHasBom) {
                    return false
                } else {
                    return this.partTypeId == location.partTypeId
                }
            }
        } else {
            return true
        }
    }

    /**
     * Folds the same fields equals checks with multiplier 31, so equal objects hash equally, and
     * Int overflow simply wraps. Example: locationId 2 with locationName null gives 31*2+0 = 62
     * after the second step. Booleans add 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = this.locationId
        result = (31 * result + (this.locationName?.hashCode() ?: 0))
        result = (31 * result + (this.partNum?.hashCode() ?: 0))
        result = (31 * result + (this.partDescription?.hashCode() ?: 0))
        result = (31 * result + (this.qty?.hashCode() ?: 0))
        result = (31 * result + (this.uomCode?.hashCode() ?: 0))
        result = (31 * result + this.isHasTracking.hashCode())
        result = (31 * result + (this.tagIdList?.hashCode() ?: 0))
        result = (31 * result + (this.trackValue?.hashCode() ?: 0))
        result = (31 * result + this.tagId)
        result = (31 * result + this.isSerialized.hashCode())
        result = (31 * result + this.isHasBom.hashCode())
        result = (31 * result + this.partTypeId)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this companion by the name CREATOR. newArray returns an array of nulls
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PartLocation> {
        override fun createFromParcel(parcel: Parcel): PartLocation {
            return PartLocation(parcel)
        }

        override fun newArray(size: Int): Array<PartLocation?> {
            return arrayOfNulls(size)
        }
    }
}
