package com.dortevia.mobile.objects.ship

import com.dortevia.mobile.objects.FishbowlObject
import com.dortevia.mobile.objects.general.Address
import com.dortevia.mobile.util.GsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date
import java.util.Objects

/**
 * Fishbowl ship object.
 *
 * @property id Shipping ID
 * @property shipNum Ship number.
 * @property orderNum Order number.
 * @property orderType Order type.
 * @property dateLastModified Date of last modification for shipping object.
 * @property isService Indicates ship object has service items.
 * @property carrier Ship carrier.
 * @property carrierServiceId Carrier service.
 * @property contact Ship contact.
 * @property shipToAddress @Object [Address].
 * @property statusId Status ID.
 * @property cartons Parent object for object for listing Ship Cartons.
 */
class Ship : FishbowlObject() {
    init { jsonObjectName = "Shipping" }

    /**
     * Shipping ID
     */
    @SerializedName("ID")
    var id = 0

    /**
     * Ship number.
     */
    @SerializedName("ShipmentNumber")
    var shipNum: String? = null

    /**
     * Order number.
     */
    @SerializedName("OrderNumber")
    var orderNum: String? = null

    /**
     * Order type.
     */
    @SerializedName("OrderType")
    var orderType: String? = null

    /**
     * Date of last modification for shipping object.
     */
    @SerializedName("DateLastModified")
    var dateLastModified: Date? = null

    /**
     * Ship carrier.
     */
    @SerializedName("Carrier")
    var carrier: String? = null

    /**
     * Carrier service ID.
     */
    @SerializedName("CarrierServiceID")
    var carrierServiceId = 0

    /**
     * Carrier service name.
     */
    var carrierServiceName: String? = null

    /**
     * Ship contact.
     */
    @SerializedName("Contact")
    var contact: String? = null

    /**
     * Ship to address.
     */
    @SerializedName("Address")
    var shipToAddress: Address? = null

    /**
     * Status ID.
     */
    @SerializedName("Status")
    var statusId = 0

    /**
     * Indicates ship object has service items.
     */
    @SerializedName("ServiceItems")
    var isService = false

    /**
     * Parent object for object for listing Ship Cartons.
     */
    @SerializedName("Cartons")
    var cartons = ShipCarton.Cartons()

    /**
     * Gets the list of cartons for this ship.
     */
    val cartonList: List<ShipCarton>
        get() = cartons.cartonList

    /**
     * Gets the carton count for this ship.
     */
    val cartonCount: Int
        get() = cartons.cartonList.size

    /**
     * Location Group ID.
     */
    @Expose(deserialize = false, serialize = false)
    var locationGroupId = 0

    /**
     * Location Group name
     */
    @Expose(deserialize = false, serialize = false)
    var locationGroupName: String? = null

    /**
     * Sets the cartons on this ship.
     *
     * @param cartonList The list of cartons.
     */
    fun setCartonList(cartonList: List<ShipCarton>) {
        // The list is copied, so later changes to the caller's list do not reach the cartons.
        cartons.cartonList = cartonList.toMutableList()
    }

    /**
     * Adds a carton to the ship.
     *
     * @param shipCarton The carton to add.
     */
    fun addCarton(shipCarton: ShipCarton) {
        cartons.add(shipCarton)
    }

    /**
     * Removes a carton from the ship.
     *
     * @param shipCarton The carton to remove.
     */
    fun removeCarton(shipCarton: ShipCarton) {
        cartons.remove(shipCarton)
    }

    /**
    *  Merges ship items for each carton.
    */
    fun mergeShipItems() {
        for (carton in cartonList) {
            val map = HashMap<String, ShipItem>()
            for (shipItem in carton.itemList) {
                // Items share a key when the product number, id and every common tracking name and
                // value match. Serial numbers are left out of the key, so serial items that differ
                // only by serial merge.
                val key = StringBuilder()
                key.append(shipItem.productNum)
                key.append(shipItem.id)
                for (trackItem in shipItem.tracking.commonTrackingItems) {
                    key.append(trackItem.partTracking.name)
                    key.append(trackItem.trackValue)
                }
                // Merging must come before inserting. If the put ran first, the first item with a
                // key would be merged into itself and its quantity doubled.
                map.computeIfPresent(key.toString()) {_, currentShipItem ->
                    if (shipItem.tracking.isTrackingSerial) {
                        // For serial-tracked items, the serial boxes are appended so the merged
                        // item still lists every serial.
                        currentShipItem.tracking.serialTracking.serialBoxList.addAll(shipItem.tracking.serialTracking.serialBoxList)
                    }
                    // The first item seen for a key is changed in place and absorbs the rest. For
                    // example, three matching items with quantities 2, 3 and 1 become one item of
                    // 6.
                    currentShipItem.quantityShipped = currentShipItem.quantityShipped.add(shipItem.quantityShipped)
                    currentShipItem
                }
                map.putIfAbsent(key.toString(), shipItem)
            }
            // The list is rebuilt from a HashMap, so the original item order is not kept.
            carton.shipItems.itemList = ArrayList(map.values)
        }
    }

    override fun getJson(): String = GsonParser.getJson(this)
    override fun toString(): String = json

    /**
     * Equality leaves out carrierServiceName, the location group fields and jsonObjectName.
     * hashCode uses the same fields as equals, so keep the two in step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val ship = other as Ship
        return id == ship.id && carrierServiceId == ship.carrierServiceId && statusId == ship.statusId &&
                isService == ship.isService && shipNum == ship.shipNum && orderNum == ship.orderNum &&
                orderType == ship.orderType && dateLastModified == ship.dateLastModified &&
                carrier == ship.carrier && contact == ship.contact && shipToAddress == ship.shipToAddress &&
                cartons == ship.cartons
    }

    override fun hashCode(): Int = Objects.hash(id, shipNum, orderNum, orderType, dateLastModified,
            carrier, carrierServiceId, contact, shipToAddress, statusId, isService, cartons)

    /**
     * This deep copy goes through Java serialization. Every object reachable from this ship must
     * be Serializable, or writeObject throws.
     */
    public override fun clone(): Ship {
        val bos = ByteArrayOutputStream()
        val out = ObjectOutputStream(bos)
        out.writeObject(this)
        val bis = ByteArrayInputStream(bos.toByteArray())
        val ois = ObjectInputStream(bis)
        val copyShip = ois.readObject() as Ship
        // Deserialization does not run Ship's init block, so the name is set again here.
        copyShip.jsonObjectName = "Shipping"
        return copyShip
    }

    /**
     * Ship statuses with their IDs and display names.
     *
     * @property ENTERED Indicates all ships with Entered status.
     * @property PACKED Indicates all ships with Packed status.
     * @property SHIPPED Indicates all ships with Shipped status.
     */
    enum class Status(val id: Int, val displayName: String) {
        ALL(0, "All"),
        ALL_OPEN(5, "All Open"),
        ENTERED(10, "Entered"),
        PACKED(20, "Packed"),
        SHIPPED(30, "Shipped");

        companion object {
            /**
             * Unknown ids return null.
             */
            fun withId(id: Int) = values().firstOrNull { it.id == id }
            /**
             * Matching ignores case. A null or unmatched name returns null.
             */
            fun withDisplayName(name: String?) = values().firstOrNull { it.displayName.equals(name, ignoreCase = true) }
        }
    }
}
