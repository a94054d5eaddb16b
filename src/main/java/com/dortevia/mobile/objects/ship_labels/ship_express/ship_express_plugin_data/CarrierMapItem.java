/*
 * Pairs two carrier services, the first of which is matched against a shipment's carrier and
 * service, and finds the pairing that applies to a given shipment. findCarrierMapping reads the
 * stored plugin settings, walks the carrier map rows in list order and returns the first row whose
 * first service matches the shipment, or null when none does.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import android.content.Context;

import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class CarrierMapItem {

    private ShippoCarrierService fishbowlCarrierService;
    private ShippoCarrierService shippoCarrierService;

    public ShippoCarrierService getFishbowlCarrierService() {
        return fishbowlCarrierService;
    }

    public void setFishbowlCarrierService(ShippoCarrierService fishbowlCarrierService) {
        this.fishbowlCarrierService = fishbowlCarrierService;
    }

    public ShippoCarrierService getShippoCarrierService() {
        return shippoCarrierService;
    }

    public void setShippoCarrierService(ShippoCarrierService shippoCarrierService) {
        this.shippoCarrierService = shippoCarrierService;
    }

    /**
     * Builds "carrier - service", or the carrier name alone when the service name is empty per
     * Util.isEmpty; for carrier "X" with service "Ground" it returns "X - Ground".
     */
    private String toDisplayString(ShippoCarrierService carrierService) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(carrierService.getCarrierName());
        if (!Util.isEmpty(carrierService.getServiceName())) {
            stringBuilder.append(" - ");
            stringBuilder.append(carrierService.getServiceName());
        }
        return stringBuilder.toString();
    }

    /**
     * Fetches the rows through ShipExpressPluginData.getSettings on every call, so nothing is
     * cached here, and rows earlier in the list take precedence over later ones.
     */
    public static CarrierMapItem findCarrierMapping(Context context, Ship ship) {

        List<CarrierMapItem> carrierMapItemList = ShipExpressPluginData.getSettings(context).getMainSettings().getCarrierMapSettings().getCarrierMapItemList();

        for (CarrierMapItem carrierMapItem : carrierMapItemList) {
            CarrierMapItem returnCarrierMapItem = findFishbowl(carrierMapItem, ship);
            if (returnCarrierMapItem != null)
                return returnCarrierMapItem;
        }
        return null;
    }

    /**
     * A row matches when its carrier name equals the shipment's carrier and either its service id
     * is set and equal to the shipment's service id, or it has no service id and the shipment's
     * service id is 0. For example, a row for carrier "X" with no service id matches a shipment on
     * "X" with service id 0 but not one with service id 5. The carrier name is dereferenced, so
     * each row must have one.
     */
    private static CarrierMapItem findFishbowl(CarrierMapItem carrierMapItem, Ship ship) {
        ShippoCarrierService fishbowlCarrierService =
                carrierMapItem.getFishbowlCarrierService();
        if (fishbowlCarrierService.getCarrierName()
                .equals(ship.getCarrier())
                && (
                (
                        fishbowlCarrierService.getServiceId() != null
                                && fishbowlCarrierService.getServiceId()
                                .equals(ship.getCarrierServiceId())
                )
                        ||
                        (
                                fishbowlCarrierService.getServiceId() == null
                                        && ship.getCarrierServiceId() == 0
                        )))
            return carrierMapItem;
        return null;
    }
}
