/*
 * Names the four shipment states as bare constants with no attached data.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

public enum ShippoShipmentStatusConst {

    WAITING,

    QUEUED,

    SUCCESS,

    ERROR
}
