/*
 * A data row showing one tracking value, with an optional serial-box label. Both strings go
 * through a Parcel; the inherited header links are not written.
 */
package com.dortevia.mobile.helper

import android.os.Parcel
import android.os.Parcelable

class PartTrackingItem() : ListItem() {
    var trackValue: String? = null
    var serialBox: String? = null

    override fun getType() = 1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackValue)
        dest.writeString(serialBox)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are read in the same order writeToParcel writes them, trackValue then serialBox,
     * and swapping the order would mix up the two values.
     */
    private constructor(parcel: Parcel) : this() {
        this.trackValue = parcel.readString()
        this.serialBox = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<PartTrackingItem> {
        override fun createFromParcel(parcel: Parcel): PartTrackingItem {
            return PartTrackingItem(parcel)
        }

        override fun newArray(size: Int): Array<PartTrackingItem?> {
            return arrayOfNulls(size)
        }
    }


}
