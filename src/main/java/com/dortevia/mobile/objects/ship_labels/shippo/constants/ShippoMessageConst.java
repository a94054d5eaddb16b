/*
 * Names the single message kind, an address error, as a bare constant.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

public enum ShippoMessageConst {

    ADDRESS_ERROR
}
