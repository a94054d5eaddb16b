/*
 * Models a serial-tracked item as a Gson-mapped object with an id, a tag id, a committed flag and
 * a nested list of serial numbers, each tied to a part tracking. Incoming JSON enters through
 * SerialBoxList's deserializer, which passes each box to SerialBox.deserialize, which in turn
 * registers the serial-number list adapter before mapping fields. checkDuplicates compares this
 * box's numbers with another box's, pairing them by tracking type and name. The accessors that
 * read serialNumberList assume it is set.
 */
package com.dortevia.mobile.objects.tracking

import com.dortevia.mobile.objects.FishbowlObject
import com.dortevia.mobile.util.GsonParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type
import java.util.ArrayList

class SerialBox : FishbowlObject(), JsonDeserializer<SerialBox> {
    @SerializedName("SerialID")
    var serialId = -1

    @SerializedName("Committed")
    var isCommitted = false

    @SerializedName("SerialNumList")
    var serialNumberList: SerialNumber.SerialNumberList? = null

    @SerializedName("TagID")
    var tagId = -1

    /**
     * deserialize builds and returns a new SerialBoxList instead of filling the instance
     * registered as the adapter, so a single adapter object can be reused.
     */
    class SerialBoxList : FishbowlObject(), JsonDeserializer<SerialBoxList> {
        @SerializedName("SerialBox")
        var serialBoxList: MutableList<SerialBox> = ArrayList()

        @Throws(CloneNotSupportedException::class)
        override fun clone(): Any {
            return super.clone()
        }

        init {
            jsonObjectName = "SerialBoxList"
        }

        fun add(serialBox: SerialBox) {
            serialBoxList.add(serialBox)
        }

        operator fun get(index: Int): SerialBox {
            return serialBoxList[index]
        }

        fun remove(serialBox: SerialBox) {
            serialBoxList.remove(serialBox)
        }

        fun remove(index: Int) {
            serialBoxList.removeAt(index)
        }

        override fun getJson(): String {
            return GsonParser.getJson(this)
        }

        override fun toString(): String {
            return json
        }

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): SerialBoxList {
            // Registering a SerialBox instance as the adapter sends each element through
            // SerialBox.deserialize below, which adds the serial-number list adapter.
            val gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(SerialBox::class.java, SerialBox())
                .create()
            val jsonObject = json.asJsonObject
            val retVal = SerialBoxList()
            // "SerialBox" may hold either a single box or an array of boxes
            if (jsonObject["SerialBox"].isJsonArray) {
                val array = jsonObject["SerialBox"].asJsonArray
                for (el in array) {
                    val sBox = gson.fromJson(el, SerialBox::class.java)
                    retVal.add(sBox)
                }
            } else {
                val el = jsonObject["SerialBox"]
                val sBox = gson.fromJson(el, SerialBox::class.java)
                retVal.add(sBox)
            }
            return retVal
        }
    }

    init {
        jsonObjectName = "SerialBox"
    }

    /**
     * Throws NullPointerException when serialNumberList was never set or parsed; header,
     * checkDuplicates and getNumber all read through this.
     */
    val serialNumbers: List<SerialNumber>
        get() = serialNumberList!!.serialNumber

    /**
     * Returns a message for the first shared number, or null if there is none. Example: this box
     * holds "ab1" and the other box holds "AB1" under a tracking with the same type and name, so
     * the case-blind match reports "(AB1)".
     */
    fun checkDuplicates(serialBox: SerialBox): String? {
        for (sn in serialNumbers) {
            val tracking = sn.partTracking
            val num = serialBox.getNumber(tracking!!)
            if (sn.number.equals(num, ignoreCase = true)) {
                return "Duplicate serial number ($num) found in the list."
            }
        }
        return null
    }

    /**
     * Both trackingType and name must match, and the first hit wins; null means the box has no
     * such tracking.
     */
    private fun getNumber(tracking: PartTracking): String? {
        for (sn in serialNumbers) {
            val cmpTrk = sn.partTracking
            if (cmpTrk!!.trackingType == tracking.trackingType && cmpTrk.name == tracking.name) {
                return sn.number
            }
        }
        return null
    }

    /**
     * Two boxes are equal when id, tag id, committed flag and serial list all match; two null
     * lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val serialBox = other as SerialBox
        if (serialId != serialBox.serialId) return false
        if (tagId != serialBox.tagId) return false
        if (isCommitted != serialBox.isCommitted) return false
        return if (serialNumberList != null) serialNumberList == serialBox.serialNumberList else serialBox.serialNumberList == null
    }

    /**
     * Uses the same four fields as equals. Example: id 2, tag 3, committed, no list gives
     * ((2*31+3)*31+1)*31 = 62496.
     */
    override fun hashCode(): Int {
        var result = serialId
        result = 31 * result + tagId
        result = 31 * result + if (isCommitted) 1 else 0
        result = 31 * result + if (serialNumberList != null) if (serialNumberList != null) serialNumberList.hashCode() else 0 else 0
        return result
    }

    /**
     * super.clone copies field references, so the serial list field is replaced with the result of
     * serialNumberList.clone() rather than left pointing at the same object.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): SerialBox {
        val retval: SerialBox = super.clone() as SerialBox
        if (serialNumberList != null) retval.serialNumberList = serialNumberList!!.clone()
        return retval
    }

    override fun getJson(): String {
        return GsonParser.getJson(this)
    }

    override fun toString(): String {
        return json
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SerialBox {
        // This builder registers only the SerialNumberList adapter. The nested "SerialNumList"
        // object goes to that adapter, and the other fields map by their SerializedName keys.
        val gson = GsonParser.getGsonBuilder()
            .registerTypeAdapter(SerialNumber.SerialNumberList::class.java, SerialNumber.SerialNumberList())
            .create()
        val jsonObject = json.asJsonObject
        return gson.fromJson(jsonObject, SerialBox::class.java)
    }

    /**
     * Gives one tracking name per serial number, in list order; throws if any serial number lacks
     * a partTracking.
     */
    val header: List<String>
        get() {
            val retval: MutableList<String> = ArrayList()
            for (sn in serialNumbers) {
                retval.add(sn.partTracking!!.name)
            }
            return retval
        }
}
