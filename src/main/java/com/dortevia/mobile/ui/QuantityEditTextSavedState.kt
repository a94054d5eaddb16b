/*
 * Saves and restores a quantity field's view state across recreation: original and scanned
 * quantities, a part and a ship item, each written as a string in a fixed order. Absent values are
 * written as empty strings, and any blank string read back leaves its property null. The read
 * order in the parcel constructor must match the write order in writeToParcel, or values land in
 * the wrong properties.
 */
package com.dortevia.mobile.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.ship.ShipItem
import com.dortevia.mobile.util.Quantity

class QuantityEditTextSavedState: View.BaseSavedState {

    var qtyOriginal: Quantity? = null
    var part: Part? = null
    var shipItem: ShipItem? = null
    var qtyScanned: Quantity? = null

    constructor(superState: Parcelable): super(superState) {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; being private, it is
     * reached only through CREATOR.
     */
    private constructor(source: Parcel): super(source) {
        source.readString()?.let {
            if (it.isNotBlank())
                qtyOriginal = Quantity(it)
        }
        source.readString()?.let {
            if (it.isNotBlank())
                part = Part.deserialize(it)
        }
        source.readString()?.let {
            if (it.isNotBlank())
                shipItem = ShipItem.deserialize(it)
        }
        source.readString()?.let {
            if (it.isNotBlank())
                qtyScanned = Quantity(it)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The superclass state goes first, matching the super(source) call that starts the read.
        super.writeToParcel(out, flags)
        out.writeString(qtyOriginal?.toStringStorageValue() ?: "")
        out.writeString(part?.let { Part.serialize(it) } ?: "")
        out.writeString(shipItem?.let { ShipItem.serialize(it) } ?: "")
        out.writeString(qtyScanned?.toStringStorageValue() ?: "")
    }

    /**
     * Named CREATOR so the Android parcel framework can find it; newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<QuantityEditTextSavedState> {
        override fun createFromParcel(parcel: Parcel): QuantityEditTextSavedState {
            return QuantityEditTextSavedState(parcel)
        }

        override fun newArray(size: Int): Array<QuantityEditTextSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
