/*
 * A data row for one SerialBox with selection state and an id. Only the serialBox is parcelled, so
 * rows rebuilt from a Parcel lose isSelected and id.
 */
package com.dortevia.mobile.helper

import android.os.Parcel
import android.os.Parcelable
import com.dortevia.mobile.objects.tracking.SerialBox

class SerialBoxItem(var serialBox: SerialBox, var isSelected: Boolean, var id: Int) : ListItem() {
    override fun getType(): Int {
        return 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(serialBox)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isSelected and id are not in the Parcel, so they come back as false and -1; the cast fails
     * if the Parcel holds null.
     */
    private constructor(parcel: Parcel) : this(parcel.readSerializable() as SerialBox, false, -1)

    companion object CREATOR : Parcelable.Creator<SerialBoxItem> {
        override fun createFromParcel(parcel: Parcel): SerialBoxItem {
            return SerialBoxItem(parcel)
        }

        override fun newArray(size: Int): Array<SerialBoxItem?> {
            return arrayOfNulls(size)
        }
    }
}
