/*
 * A data row that wraps one InvQty. Only invQty is written to the Parcel, so the header links set
 * in HeaderListHelper are null after the item is rebuilt from a Parcel.
 */
package com.dortevia.mobile.helper

import android.os.Parcel
import android.os.Parcelable
import com.dortevia.mobile.objects.inventory.InvQty

class InvQtyItem() : ListItem() {
    var invQty: InvQty? = null

    override fun getType() = 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(invQty)
    }

    override fun describeContents() = 0

    private constructor(parcel: Parcel) : this() {
        // This reads back the single serializable value that writeToParcel wrote; a null invQty
        // comes back as null.
        invQty = parcel.readSerializable() as InvQty?
    }

    companion object CREATOR : Parcelable.Creator<InvQtyItem> {
        override fun createFromParcel(parcel: Parcel): InvQtyItem {
            return InvQtyItem(parcel)
        }

        override fun newArray(size: Int): Array<InvQtyItem?> {
            return arrayOfNulls(size)
        }
    }
}
