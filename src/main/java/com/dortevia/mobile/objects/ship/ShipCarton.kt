/*
 * Models one shipping carton: its ids, tracking number, freight cost, weight, dimensions and the
 * items packed in it, read and written as JSON through Gson under the annotated names. Item
 * changes go through the wrapped ShipItems list, and weight changes only when recalculateWeight or
 * subtractWeight is called. The nested Cartons class holds a list of cartons and parses it from a
 * JSON "Carton" member that may be one object or an array. It can also rearrange that list for
 * packing, so that a carton numbered 0 receives the items and the cartons come out ordered by
 * number.
 */
package com.dortevia.mobile.objects.ship

import com.dortevia.mobile.objects.FishbowlObject
import com.dortevia.mobile.objects.setup.CountryConst
import com.dortevia.mobile.objects.setup.UomConst
import com.dortevia.mobile.objects.setup.UomTypeConst
import com.dortevia.mobile.objects.ship.ShipItem.ShipItems
import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.objects.uom.UomConversion
import com.dortevia.mobile.objects.uom.UomConversion.UomConversions
import com.dortevia.mobile.util.CountryConstGsonParser
import com.dortevia.mobile.util.GsonParser
import com.dortevia.mobile.util.Money
import com.dortevia.mobile.util.MoneyGsonParser
import com.dortevia.mobile.util.Percent
import com.dortevia.mobile.util.PercentGsonParser
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.QuantityGsonParser
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Objects

class ShipCarton : FishbowlObject() {

    @SerializedName("ShipID")
    var shipId = 0

    @SerializedName("CartonNum")
    var number = 0

    @SerializedName("TrackingNum")
    var trackingNum: String? = null

    @SerializedName("FreightAmount")
    var cost: Money? = null

    /**
     * Has no SerializedName, so Gson maps it under its own field name; the packing code below sets
     * it from the display weight UOM of an item.
     */
    var weightUom: Uom? = null

    @SerializedName("FreightWeight")
    var weight = Quantity.ZERO!!

    @SerializedName("NewFlag")
    var isNew = false

    @SerializedName("ID")
    var id = 0

    @SerializedName("ShippingItems")
    var shipItems = ShipItems()

    @SerializedName("Length")
    var length = Quantity.ZERO!!

    @SerializedName("Width")
    var width = Quantity.ZERO!!

    @SerializedName("Height")
    var height = Quantity.ZERO!!

    /**
     * Defaults to inches; getDimensionString prints its code after the three dimensions.
     */
    var lengthUom: Uom = UomConst.getUom(UomConst.INCH)


    init {
        jsonObjectName = "Carton"
    }

    /**
     * Returns the list held by shipItems itself, so adding to it or clearing it changes this
     * carton's items; the packing code uses this to move items between cartons.
     */
    val itemList: MutableList<ShipItem>
        get() = shipItems.itemList


    /**
     * Rebuilds weight from scratch rather than adjusting it. For an item whose UOM type is weight,
     * its displayWeight is added as it is; for any other item, per-unit weight times quantity
     * shipped is added, e.g. weight 2 with 3 shipped adds 6.
     */
    fun recalculateWeight() {
        var weight = Quantity.ZERO

        for (shipItem in shipItems.itemList) {
            val itemWeight = shipItem.weight
            val quantity = shipItem.quantityShipped

            val weightTab = shipItem.uom.type == UomTypeConst.WEIGHT.getName()

            if (weightTab)
                weight = weight.add(shipItem.displayWeight)
            else
                weight = weight.add(itemWeight.multiply(quantity))
        }
        this.weight = weight
    }

    /**
     * Lowers the stored weight by the given amount without looking at the items, so a later
     * recalculateWeight replaces the result.
     */
    fun subtractWeight(subWeight: Quantity?) {
        this.weight = weight.subtract(subWeight)
    }

    fun hasLength(): Boolean {
        // Quantity equality decides this, so a length equal to ZERO counts as not set; the same
        // holds for width and height below.
        if (length == Quantity.ZERO)
            return false
        return true
    }

    fun hasWidth(): Boolean {
        if (width == Quantity.ZERO)
            return false
        return true
    }

    fun hasHeight(): Boolean {
        if (height == Quantity.ZERO)
            return false
        return true
    }

    /**
     * Replaces the items without touching weight, so call recalculateWeight afterwards if the
     * total must match the items.
     */
    fun setCartonList(itemList: List<ShipItem>?) {
        this.shipItems.itemList = itemList
    }

    fun addToCarton(shipItem: ShipItem?) {
        shipItems.add(shipItem)
    }

    fun removeFromCarton(shipItem: ShipItem?) {
        shipItems.remove(shipItem)
    }

    override fun getJson(): String {
        return GsonParser.getJson(this)
    }

    /**
     * Cartons are equal when id, ship id, number, new flag, tracking number, cost and items all
     * match; weight and dimensions are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ShipCarton
        if (id != other.id) return false
        if (shipId != other.shipId) return false
        if (number != other.number) return false
        if (isNew != other.isNew) return false
        if (trackingNum != other.trackingNum) return false
        if (cost != other.cost) return false
        if (shipItems != other.shipItems) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(id, shipId, number, trackingNum, weight, cost, isNew, shipItems)
    }

    override fun toString(): String {
        return json
    }

    /**
     * Copies the carton by a Java serialization round trip in memory; writeObject throws
     * NotSerializableException if any object reachable from the carton is not Serializable.
     */
    public override fun clone(): ShipCarton {
        val baos = ByteArrayOutputStream()
        val oos: ObjectOutputStream
        oos = ObjectOutputStream(baos)
        oos.writeObject(this)
        val bais = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bais)
        return ois.readObject() as ShipCarton
    }

    /***********************************************************************************************
     *
     * Cartons
     *
     */
    class Cartons : FishbowlObject() {


        /**
         * Serialized under "Carton"; the deserializers below fill it one element at a time.
         */
        @SerializedName("Carton")
        var cartonList: MutableList<ShipCarton> = mutableListOf()

        init {
            jsonObjectName = "Cartons"
        }

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

        fun add(shipCarton: ShipCarton) {
            cartonList.add(shipCarton)
        }

        fun remove(shipCarton: ShipCarton) {
            cartonList.remove(shipCarton)
        }

        fun size(): Int {
            return cartonList.size
        }

        override fun getJson(): String {
            return GsonParser.getJson(this)
        }

        override fun toString(): String {
            return json
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as Cartons
            if (cartonList != other.cartonList) return false
            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(cartonList)
        }

        /**
         * Returns a new Cartons whose list holds the same carton objects. The loop only finds the
         * first carton with items and returns there; if no carton has items, an empty list
         * included, it throws NoSuchElementException. Only a list of exactly one carton changes
         * shape.
         */
        fun asPackPrep(): Cartons {

            for (carton in cartonList) {
                // Weight UOM comes from the first carton that holds items
                if (carton.shipItems.itemList.isEmpty()) continue
                val weightUom = carton.itemList.first().displayWeightUom.uom
                // Checks the whole list, not just the current carton, for a carton numbered 0.
                val isMiscPacked = cartonList.any { it.number == 0 }

                val packCartons = Cartons()
                // The copy shares carton objects with this list, so clearing a carton below also
                // clears it in the receiver.
                packCartons.cartonList.addAll(cartonList)

                if (cartonList.size == 1) {
                    // One carton
                    if (isMiscPacked) {
                        // Add first carton if carton 0 exists
                        val firstCarton = ShipCarton()
                        // A lone carton 0 gets an empty new carton numbered 1 beside it, so
                        // sorting gives the order 0, 1.
                        firstCarton.isNew = true
                        firstCarton.weightUom = weightUom
                        firstCarton.number = 1
                        packCartons.add(firstCarton)
                    } else {
                        // Move first carton to carton 0 if not exist
                        val firstCarton = cartonList[0]
                        // Example: a lone carton numbered 3 holding A and B becomes a new carton 0
                        // holding A and B, followed by carton 3 empty with weight zero; the new
                        // carton keeps the default number 0.
                        val miscCarton = ShipCarton()
                        miscCarton.isNew = true
                        miscCarton.weightUom = weightUom
                        miscCarton.itemList.addAll(firstCarton.itemList)

                        packCartons.cartonList.add(0, miscCarton)
                        firstCarton.itemList.clear()
                        // Only the emptied carton's weight is set; the new carton 0 keeps its
                        // default zero weight and is not recalculated.
                        firstCarton.weight = Quantity.ZERO
                    }
                }
                // Sort cartons
                if (packCartons.cartonList.size > 1) {
                    // sortBy is stable, so cartons sharing a number keep their relative order.
                    packCartons.cartonList.sortBy { it.number }
                }
                return packCartons
            }
            // Reached only when no carton holds any items.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

        companion object {

            /**
             * A getter, so each read builds a new deserializer. Each run also builds its own Gson
             * with the custom adapters and parses the nested cartons with it, not with the given
             * context.
             */
            val jsonDeserializer: JsonDeserializer<Cartons>
                get() = JsonDeserializer { json, type, context ->
                    val jsonObject = json.asJsonObject

                    val gson = GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .registerTypeAdapter(Quantity::class.java, QuantityGsonParser())
                            .registerTypeAdapter(Percent::class.java, PercentGsonParser())
                            .registerTypeAdapter(Money::class.java, MoneyGsonParser())
                            .registerTypeAdapter(UomConversions::class.java, UomConversion.UomConversions())
                            .registerTypeAdapter(CountryConst::class.java, CountryConstGsonParser())
                            .registerTypeAdapter(ShipItems::class.java, ShipItems())
                            .create()

                    val cartons = Cartons()

                    // getAsJsonArray throws ClassCastException when "Carton" is a single object,
                    // so that object is wrapped in a one-element array and both shapes parse the
                    // same way.
                    val jsonArray: JsonArray = try {
                        jsonObject.getAsJsonArray("Carton")
                    } catch (e: ClassCastException) {
                        val singleArray = JsonArray()
                        singleArray.add(jsonObject.get("Carton"))
                        singleArray
                    }

                    for (cartonEle in jsonArray) {
                        val carton = gson.fromJson(cartonEle, ShipCarton::class.java)
                        cartons.add(carton)
                    }
                    cartons
                }


            /**
             * Parses like jsonDeserializer and does the carton 0 rearrangement in the same pass,
             * treating the array case and the single-object case separately.
             */
            @Deprecated("Use default deserializer, then call .asPackPrep after")
            val jsonDeserializerForPacking: JsonDeserializer<Cartons>
                get() = JsonDeserializer { json, type, context ->
                    val jsonObject = json.asJsonObject

                    val gson = GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .registerTypeAdapter(Quantity::class.java, QuantityGsonParser())
                            .registerTypeAdapter(Percent::class.java, PercentGsonParser())
                            .registerTypeAdapter(Money::class.java, MoneyGsonParser())
                            .registerTypeAdapter(UomConversions::class.java, UomConversion.UomConversions())
                            .registerTypeAdapter(CountryConst::class.java, CountryConstGsonParser())
                            .registerTypeAdapter(ShipItems::class.java, ShipItems())
                            .create()

                    val cartons = Cartons()

                    try {
                        // Multiple cartons exist

                        //create carton 0 if it's not present
                        val firstCarton = ShipCarton()
                        firstCarton.isNew = true
                        // Turns true once a carton numbered 0 has been read and stays true.
                        var isCarton0Present = false
                        var weightUom: Uom? = null

                        val jsonArray = jsonObject.getAsJsonArray("Carton")
                        for (cartonEle in jsonArray) {
                            val carton = gson.fromJson(cartonEle, ShipCarton::class.java)

                            if (carton.number == 0) {
                                isCarton0Present = true
                            }

                            // Takes the display weight UOM of the first item of the first carton
                            // with items; cartons read before that one get null here, and the loop
                            // after the array sets them all again.
                            if (weightUom == null && carton.shipItems.itemList.isNotEmpty()) {
                                weightUom = carton.shipItems.itemList[0].displayWeightUom.uom
                            }

                            carton.weightUom = weightUom
                            // Each carton read while no carton 0 has been seen hands its items to
                            // the new carton and drops to zero weight.
                            if (!isCarton0Present) {
                                firstCarton.itemList.addAll(carton.itemList)
                                carton.itemList.clear()
                                carton.weight = Quantity.ZERO
                            }
                            cartons.add(carton)
                        }

                        //insert carton 0 only if needed
                        if (!isCarton0Present) {
                            // Put in front so the new carton, whose number stays 0, comes first.
                            cartons.cartonList.add(0, firstCarton)
                        }

                        // Gives every carton, the inserted one included, the final weight UOM.
                        for (carton in cartons.cartonList) {
                            carton.weightUom = weightUom
                        }
                    } catch (e: ClassCastException) {
                        // Only one carton exists if we're here
                        var carton = gson.fromJson(jsonObject.get("Carton"), ShipCarton::class.java)
                        // if there is only item, add all of the items to the first carton and remove them from the current carton.
                        val weightUom = carton.shipItems.itemList[0].displayWeightUom.uom
                        // The UOM above is taken from item 0, so a lone carton with no items
                        // throws before this point. A carton 0 gets a new empty carton 1; any
                        // other number hands its items to a new carton 0 put in front.
                        if (carton.number == 0) {
                            // only add one carton
                            val firstCarton = ShipCarton()
                            firstCarton.isNew = true
                            firstCarton.weightUom = weightUom
                            firstCarton.number = 1
                            cartons.add(firstCarton)
                        } else {
                            //add the carton 0 and reset it
                            val firstCarton = ShipCarton()
                            firstCarton.isNew = true
                            firstCarton.weightUom = weightUom

                            firstCarton.itemList.addAll(carton.itemList)
                            cartons.cartonList.add(0, firstCarton)

                            carton.itemList.clear()
                            carton.weight = Quantity.ZERO
                        }
                        // put carton in cartons array
                        carton.weightUom = weightUom
                        cartons.add(carton)
                        // Sorting by number places carton 0 before carton 1 in the first branch.
                        cartons.cartonList.sortBy { it.number }
                    }
                    cartons
                }
        }
    }

}
