/*
 * Inventory quantities for one location: on hand, available and committed, plus optional tracking.
 * Gson fills it from the "InvQty" element, and it moves between Android components as a
 * Parcelable. The parcel holds only location and the three quantities, written and read in the
 * same order. Tracking is left out, so a copy restored from a parcel has tracking null. getJson
 * serializes the whole object through GsonParser.
 */
package com.dortevia.mobile.objects.inventory

import android.os.Parcel
import android.os.Parcelable
import com.dortevia.mobile.objects.FishbowlObject
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.tracking.Tracking
import com.dortevia.mobile.util.GsonParser
import com.dortevia.mobile.util.Quantity
import com.google.gson.annotations.SerializedName

/*
 * Object for handling inventory information
 */
class InvQty() : FishbowlObject(), Parcelable {
    @SerializedName("Location")
    lateinit var location: Location

    @SerializedName("QtyOnHand")
    lateinit var qtyOnHand: Quantity

    @SerializedName("QtyAvailable")
    lateinit var qtyAvailable: Quantity

    @SerializedName("QtyCommitted")
    lateinit var qtyCommitted: Quantity

    @SerializedName("Tracking")
    var tracking: Tracking? = null

    init {
        // Sets the inherited jsonObjectName for every instance, including ones rebuilt from a
        // parcel, since the parcel constructor delegates to this().
        jsonObjectName = "InvQty"
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Makes clone public; the copy itself comes from the superclass implementation.
        return super.clone()
    }

    constructor(parcel: Parcel) : this() {
        // The !! throws if a null was read at this position. Reads must follow writeToParcel's
        // order exactly.
        location = parcel.readParcelable(Location::class.java.classLoader)!!
        qtyOnHand = parcel.readParcelable(Quantity::class.java.classLoader)!!
        qtyAvailable = parcel.readParcelable(Quantity::class.java.classLoader)!!
        qtyCommitted = parcel.readParcelable(Quantity::class.java.classLoader)!!
    }

    override fun getJson(): String {
        return GsonParser.getJson(this)
    }

    override fun toString(): String {
        return json
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(qtyOnHand, flags)
        parcel.writeParcelable(qtyAvailable, flags)
        parcel.writeParcelable(qtyCommitted, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable framework looks up that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<InvQty> {
        override fun createFromParcel(parcel: Parcel): InvQty {
            return InvQty(parcel)
        }

        override fun newArray(size: Int): Array<InvQty?> {
            return arrayOfNulls(size)
        }
    }
}
