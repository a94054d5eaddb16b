/*
 * Models a named system property and a list container for it, and both are turned into JSON text
 * through GsonParser. The container also works as a Gson deserializer. It reads the
 * "SystemProperty" member of a JSON object and returns a new SystemProperties whose list holds
 * every property found there.
 */
package com.dortevia.mobile.objects.setup

import com.dortevia.mobile.objects.FishbowlObject
import com.dortevia.mobile.util.GsonParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * Fishbowl System Properties.
 */
class SystemProperty : FishbowlObject() {
    init { jsonObjectName = "SystemProperty" }

    /**
     * System Property Name
     */
    @SerializedName("Name")
    var name: String? = null

    /**
     * System Property Value
     */
    @SerializedName("Value")
    var value: String? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun getJson(): String = GsonParser.getJson(this)
    override fun toString(): String = json

    class SystemProperties: FishbowlObject(), JsonDeserializer<SystemProperties> {
        init { jsonObjectName = "PropertyList" }

        /**
         * List of SystemProperty objects
         */
        @SerializedName("PropertyList")
        var sysPropertyList: MutableList<SystemProperty> = mutableListOf()

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any = super.clone()

        /**
         * Appends in call order and keeps duplicates.
         */
        fun add(instruction: SystemProperty) {
            sysPropertyList.add(instruction)
        }

        override fun getJson(): String = GsonParser.getJson(this)
        override fun toString(): String = json

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SystemProperties {
            // Each element is parsed with a Gson built from the shared GsonParser builder, so
            // property fields are read with those settings and their @SerializedName names.
            val gson = GsonParser.getGsonBuilder().create()
            val jsonPropertyObject = SystemProperties()

            // Input that is not a JSON object yields an empty container instead of an exception.
            if (!json.isJsonObject) return jsonPropertyObject

            val jsonObject = json.asJsonObject

            // A single property may arrive as a bare object rather than an array, and the else
            // branch wraps it, so {"SystemProperty":{"Name":"a","Value":"b"}} yields a list of
            // size one.
            if (jsonObject["SystemProperty"].isJsonArray) {
                for (item in jsonObject.getAsJsonArray("SystemProperty")) {
                    val sysProperty = gson.fromJson(item, SystemProperty::class.java)
                    jsonPropertyObject.add(sysProperty)
                }
            } else {
                val sysProperty = gson.fromJson(jsonObject["SystemProperty"], SystemProperty::class.java)
                jsonPropertyObject.add(sysProperty)
            }
            return jsonPropertyObject
        }
    }
}
